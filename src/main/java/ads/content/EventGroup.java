/*
 * A value type that adds a campaign type, a name and an optional category to DeviceInfoBase.
 * Equality compares unknown fields, type, name and category, and the hash is computed lazily and
 * cached.
 */
package ads.content;

import text.TextUtil;

/** Groups related {@link AnalyticsEvent analytics events} into logical collections. */
public final class EventGroup extends DeviceInfoBase {
  /** The default {@link MessageTypeAdapter}. */
  public static final MessageTypeAdapter DEFAULT_OPTIONS = new MessageTypeAdapter(1);

  /** The {@link CampaignType} for this group. */
  public final CampaignType type;
  /** The name for this group. */
  public final String name;
  /** The category for this group. */
  public final String category;

  public EventGroup(CampaignType type, String name, String category, DataRecord output) {
    super(output);
    this.type = type;
    this.name = name;
    this.category = category;
  }

  /** {@inheritDoc} */
  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof EventGroup)) {
      return false;
    }
    EventGroup other = (EventGroup) obj;
    return unknownFields().equals(other.unknownFields())
      && type.equals(other.type)
      && name.equals(other.name)
      && androidx.appcompat.app.b_2.i(category, other.category);
  }

  /** {@inheritDoc} */
  @Override
  public int hashCode() {
    // A cached value of 0 means not yet computed, so a hash that really is 0 is recomputed on each
    // call, with the same result.
    int result = cachedHashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + type.hashCode();
      result = result * 37 + name.hashCode();
      // Only category may be null, where it adds 0; a null type or name would throw here.
      result = result * 37 + ((category != null) ? category.hashCode() : 0);
      cachedHashCode = result;
    }
    return result;
  }

  /** {@inheritDoc} */
  @Override
  public String toString() {
    StringBuilder builder = TextUtil.newBuilder(", type=");
    builder.append(type);
    builder.append(", name=");
    builder.append(name);
    if (category != null) {
      builder.append(", category=");
      builder.append(category);
    }
    // Overwrites the leading two characters, the ", " of the ", type=" prefix, so a group with a
    // null category prints as "EventGroup{type=T, name=n}".
    builder.replace(0, 2, "EventGroup{");
    builder.append('}');
    return builder.toString();
  }
}
