package ads.content;

/**
 * Simple tuple that holds a pair of strings.
 */
public final class StringPair extends DataValue implements JsonValue {

  /** The pair's key. */
  public final String key;
  /** The pair's value. */
  public final String value;

  /**
   * Both fields are final; null values are stored as given.
   */
  public StringPair(String key, String value) {
    this.key = key;
    this.value = value;
  }
}
