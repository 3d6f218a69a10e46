/*
 * Thrown for an unrecognised enum tag; the message names the value and the enum's canonical name.
 */
package ads.content;

public final class UnknownEnumTagException extends IllegalArgumentException {
  public final int tag;

  public UnknownEnumTagException(int value, Class<?> enumType) {
    super("Unknown enum tag " + value + " for " + enumType.getCanonicalName());
    tag = value;
  }
}
