/*
 * On click, releases and detaches each overlay view that is present from the container, then takes
 * the button's action. If an action id is set, it goes through the controller's launcher and marks
 * the controller clicked. Otherwise a non-empty URL is opened with an ACTION_VIEW intent. The
 * listener is then told of the click with the controller's placement, and the controller is closed
 * when the parsed button asks for it.
 */
package ads.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import app.data.Converters;
import common.ClickBinding;

/** Removes the overlay views and performs the button's action when clicked. */
public final class ClickHandler implements View.OnClickListener {
  public final RelativeLayout container;
  public final ButtonParser adInfo;
  public final PromoViewHolder owner;
  public final OverlayView firstView;
  public final OverlayView secondView;

  public ClickHandler(PromoViewHolder owner, OverlayView firstView,
                      RelativeLayout container, OverlayView secondView, ButtonParser adInfo) {
    this.owner = owner;
    this.firstView = firstView;
    this.container = container;
    this.secondView = secondView;
    this.adInfo = adInfo;
  }

  @Override
  public final void onClick(View v) {
    // Either overlay may be null, so each one is released and removed on its own.
    if (firstView != null) {
      firstView.release();
      container.removeView(firstView);
    }
    if (secondView != null) {
      secondView.release();
      container.removeView(secondView);
    }
    ClickBinding binding = owner.binding;
    // A non-empty action id wins over the URL; when both are empty, nothing is launched but the
    // listener is still notified.
    if (!TextUtils.isEmpty(adInfo.actionId)) {
      ((PromoController) binding.controller).launcher.launch(
          (Activity) binding.activity, adInfo.actionId, Converters.convert(adInfo.actionData));
      ((PromoController) binding.controller).clicked = true;
    } else {
      String url = adInfo.url;
      if (!TextUtils.isEmpty(url)) {
        Context context = (Activity) binding.activity;
        // Any failure to start the activity, such as no app handling the URL, is swallowed so the
        // click is still reported below.
        try {
          context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception ignored) {
        }
      }
    }
    ((PromoListener) binding.listener).onClicked(((PromoController) binding.controller).placement, null);
    // Closing happens only after the listener has been notified.
    if (adInfo.closeOnClick) {
      PromoController.close((PromoController) binding.controller);
    }
  }
}
