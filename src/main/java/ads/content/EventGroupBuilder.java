/*
 * A mutable builder that collects an AnalyticsEvent's fields one by one. build requires type, name
 * and time and passes the rest, including the params list, to the AnalyticsEvent constructor, with
 * null in each slot that has no field here.
 */
package ads.content;

import proto.MessageBuilder;

/** Builder for {@link AnalyticsEvent} objects. */
public final class EventGroupBuilder extends MessageBuilder {

  public final CopyOnWriteList params = androidx.appcompat.app.b_2.d();
  public Long elapsedRealtime;
  public DeviceInfo deviceInfo;
  public AppInfo appInfo;
  public UserData userData;
  public Integer sessionSeq;
  public EventGroup group;
  public Long startTime;
  public Long time;
  public String tag;
  public Long sessionId;
  public String name;
  public CampaignType type;
  public String eventPrev;
  public Meta meta;

  /** Creates a builder for {@link AnalyticsEvent} objects. */
  public EventGroupBuilder() {
    super(6);
  }

  /** Constructs a new {@link AnalyticsEvent}. */
  public final AnalyticsEvent build() {

    // When type, name or time is null, this branch ends in a throw, so build never returns an
    // event missing any of them.
    if (!(type != null && name != null && time != null)) {
      androidx.appcompat.app.b_2.h(
        type, "type", name, "name", time, "time");
      throw null;
    }
    // Arguments are positional, so a new field must be placed in the matching constructor slot,
    // not just appended.
    return new AnalyticsEvent(
      type,
      name,
      time,
      startTime,
      tag,
      sessionId,
      elapsedRealtime,
      deviceInfo,
      appInfo,
      userData,
      null,
      sessionSeq,
      group,
      null,
      null,
      eventPrev,
      meta,
      null,
      null,
      null,
      params,
      null,
      null,
      null,
      null,
      buildUnknownFields());
  }
}
