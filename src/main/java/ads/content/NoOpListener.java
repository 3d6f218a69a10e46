package ads.content;

/** An empty implementation of {@link PromoListener}. */
public final class NoOpListener extends PromoListener {
  /** {@inheritDoc} */
  @Override
  public final void onClosed(String placement) {
    // This space is intentionally left blank
  }

  /** {@inheritDoc} */
  @Override
  public final void onFailed(String placement, String reason, DataValue extra) {
    // This space is intentionally left blank
  }

  /** {@inheritDoc} */
  @Override
  public final void onClicked(String placement, DataValue extra) {
    // This space is intentionally left blank
  }

  /** {@inheritDoc} */
  @Override
  public final void onShown(String placement) {
    // This space is intentionally left blank
  }
}
