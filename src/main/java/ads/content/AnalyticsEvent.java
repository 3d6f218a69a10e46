/*
 * Holds one immutable analytics record: an event type, name and time, plus optional device, app,
 * user, sequence, purchase, error and metadata fields and a values list. The constructor stores
 * each argument as given, except values, which passes through a helper first, and it hands the
 * data record to the DeviceInfoBase superclass. equals, hashCode and toString all walk the fields
 * in the same order, and equals and hashCode start from the superclass's commonFields(). hashCode
 * saves its result in the inherited cachedHash field, so later calls skip the walk.
 */
package ads.content;

import java.util.List;

import hashing.HashUtils;
import text.StringBuilders;

/**
 * Declared final, so equals can test with instanceof without a subclass breaking symmetry.
 */
public final class AnalyticsEvent extends DeviceInfoBase {

    public static final MessageTypeAdapter DEFAULT_INSTANCE = new MessageTypeAdapter(0);

    /**
     * Required: equals and hashCode call methods on type, name and time directly, so a null in any
     * of these three throws NullPointerException there.
     */
    public final CampaignType type;

    public final String name;

    public final Long time;

    public final Long systemTime;

    public final String instanceId;

    public final Long elapsedRealtime;

    public final Long duration;

    public final DeviceInfo info;

    public final AppInfo app;

    public final UserData user;

    /**
     * toString prints this under the label xxx_session_seq rather than the field name, so text
     * matching on logged events must use that label.
     */
    public final Integer sessionSeq;

    public final Integer eventSeq;

    public final EventGroup eventPrev;

    public final Purchase2 purchase;

    public final String exception;

    public final String metaBase;

    public final Meta meta;

    public final String category;

    public final String p1;

    public final String p2;

    /**
     * equals and hashCode use this without a null check, and toString calls isEmpty on it, so it
     * must be non-null. An empty list is left out of toString.
     */
    public final List values;

    public final String dimensions;

    public final Integer count;

    public final Long firstTime;

    public final Long lastTime;

    /**
     * The argument order matches the field order. A new field has to be added here and in equals,
     * hashCode and toString at the same position to keep the three consistent.
     */
    public AnalyticsEvent(CampaignType type, String name, Long time, Long systemTime,
            String instanceId, Long elapsedRealtime, Long duration, DeviceInfo info, AppInfo app, UserData user,
            Integer sessionSeq, Integer eventSeq, EventGroup eventPrev, Purchase2 purchase,
            String exception, String metaBase, Meta meta, String category, String p1, String p2,
            CopyOnWriteList values, String dimensions, Integer count, Long firstTime, Long lastTime,
            DataRecord dataRecord) {
        super(dataRecord);

        this.type = type;
        this.name = name;
        this.time = time;
        this.systemTime = systemTime;
        this.instanceId = instanceId;
        this.elapsedRealtime = elapsedRealtime;
        this.duration = duration;
        this.info = info;
        this.app = app;
        this.user = user;
        this.sessionSeq = sessionSeq;
        this.eventSeq = eventSeq;
        this.eventPrev = eventPrev;
        this.purchase = purchase;
        this.exception = exception;
        this.metaBase = metaBase;
        this.meta = meta;
        this.category = category;
        this.p1 = p1;
        this.p2 = p2;
        // Of all the arguments, only values goes through this helper, called with its field name.
        // Every other argument is stored unchanged.
        this.values = androidx.appcompat.app.b_2.c("values", values);
        this.dimensions = dimensions;
        this.count = count;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity shortcut skips the field-by-field walk when an event is compared with
        // itself.
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without touching any field.
        if (!(obj instanceof AnalyticsEvent)) {
            return false;
        }

        AnalyticsEvent event = (AnalyticsEvent) obj;
        // The inherited common fields are compared first, and the && chain stops at the first
        // mismatch. type, name, time and values use their own equals, while the other fields are
        // passed to the b_2.i helper.
        return commonFields().equals(event.commonFields())
                && type.equals(event.type)
                && name.equals(event.name)
                && time.equals(event.time)
                && androidx.appcompat.app.b_2.i(systemTime, event.systemTime)
                && androidx.appcompat.app.b_2.i(instanceId, event.instanceId)
                && androidx.appcompat.app.b_2.i(elapsedRealtime, event.elapsedRealtime)
                && androidx.appcompat.app.b_2.i(duration, event.duration)
                && androidx.appcompat.app.b_2.i(info, event.info)
                && androidx.appcompat.app.b_2.i(app, event.app)
                && androidx.appcompat.app.b_2.i(user, event.user)
                && androidx.appcompat.app.b_2.i(sessionSeq, event.sessionSeq)
                && androidx.appcompat.app.b_2.i(eventSeq, event.eventSeq)
                && androidx.appcompat.app.b_2.i(eventPrev, event.eventPrev)
                && androidx.appcompat.app.b_2.i(purchase, event.purchase)
                && androidx.appcompat.app.b_2.i(exception, event.exception)
                && androidx.appcompat.app.b_2.i(metaBase, event.metaBase)
                && androidx.appcompat.app.b_2.i(meta, event.meta)
                && androidx.appcompat.app.b_2.i(category, event.category)
                && androidx.appcompat.app.b_2.i(p1, event.p1)
                && androidx.appcompat.app.b_2.i(p2, event.p2)
                && values.equals(event.values)
                && androidx.appcompat.app.b_2.i(dimensions, event.dimensions)
                && androidx.appcompat.app.b_2.i(count, event.count)
                && androidx.appcompat.app.b_2.i(firstTime, event.firstTime)
                && androidx.appcompat.app.b_2.i(lastTime, event.lastTime);
    }
    @Override
    public final int hashCode() {

        // A stored 0 means the hash has not been computed yet. An event whose hash really comes
        // out as 0 is recomputed on every call, which costs time but gives the same value each
        // time.
        int cachedHash = this.cachedHash;
        if (cachedHash == 0) {
            // Each field's hash is added and the sum multiplied by 37. For example, a commonFields
            // hash of 1 gives 37 here, and a type hash of 2 then gives (37 + 2) * 37 = 1443.
            // Overflow wraps silently, as int arithmetic does.
            cachedHash = 37 *  commonFields().hashCode();
            cachedHash = (cachedHash + type.hashCode()) * 37;
            cachedHash = HashUtils.combine(name, cachedHash, 37);
            cachedHash = (cachedHash + time.hashCode()) * 37;
            // A null optional field adds 0 but is still multiplied, so each field's position keeps
            // shaping the final hash.
            cachedHash = (cachedHash + (systemTime != null ? systemTime.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (instanceId != null ? instanceId.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (elapsedRealtime != null ? elapsedRealtime.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (duration != null ? duration.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (info != null ? info.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (app != null ? app.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (user != null ? user.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (sessionSeq != null ? sessionSeq.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (eventSeq != null ? eventSeq.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (eventPrev != null ? eventPrev.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (purchase != null ? purchase.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (exception != null ? exception.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (metaBase != null ? metaBase.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (meta != null ? meta.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (category != null ? category.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (p1 != null ? p1.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (p2 != null ? p2.hashCode() : 0)) * 37;
            // values is hashed with no null guard, like in equals.
            cachedHash = (cachedHash + values.hashCode()) * 37;
            cachedHash = (cachedHash + (dimensions != null ? dimensions.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (count != null ? count.hashCode() : 0)) * 37;
            cachedHash = (cachedHash + (firstTime != null ? firstTime.hashCode() : 0)) * 37;
            // The last field gets no trailing multiply. The result goes into both the cache field
            // and the local in one assignment, so the first call returns the same value that later
            // calls read back.
            this.cachedHash = cachedHash = cachedHash + (lastTime != null ? lastTime.hashCode() : 0);
        }
        return cachedHash;
    }

    @Override
    public final String toString() {
        // The builder starts with a separator, so every field, required or optional, is appended
        // the same way behind a ", label=" prefix. For example, with type A, name n and time 5 and
        // nothing else set, the result is Event{type=A, name=n, time=5}.
        StringBuilder sb = StringBuilders.startingWith(", type=").append(type)
                .append(", name=").append(name)
                .append(", time=").append(time);
        // Each optional field is read into a local once and appended only when it is non-null, so
        // an absent field leaves nothing in the output.
        Long systemTime = this.systemTime;
        if (systemTime != null) {
            sb.append(", systemTime=").append(systemTime);
        }
        String instanceId = this.instanceId;
        if (instanceId != null) {
            sb.append(", instanceId=").append(instanceId);
        }
        Long elapsedRealtime = this.elapsedRealtime;
        if (elapsedRealtime != null) {
            sb.append(", elapsedRealtime=").append(elapsedRealtime);
        }
        Long duration = this.duration;
        if (duration != null) {
            sb.append(", duration=").append(duration);
        }
        DeviceInfo info = this.info;
        if (info != null) {
            sb.append(", info=").append(info);
        }
        AppInfo app = this.app;
        if (app != null) {
            sb.append(", app=").append(app);
        }
        UserData user = this.user;
        if (user != null) {
            sb.append(", user=").append(user);
        }
        Integer sessionSeq = this.sessionSeq;
        if (sessionSeq != null) {
            // The label here differs from the field name sessionSeq. Anything that parses this
            // text depends on the label exactly as written.
            sb.append(", xxx_session_seq=").append(sessionSeq);
        }
        Integer eventSeq = this.eventSeq;
        if (eventSeq != null) {
            sb.append(", eventSeq=").append(eventSeq);
        }
        EventGroup eventPrev = this.eventPrev;
        if (eventPrev != null) {
            sb.append(", eventPrev=").append(eventPrev);
        }
        Purchase2 purchase = this.purchase;
        if (purchase != null) {
            sb.append(", purchase=").append(purchase);
        }
        String exception = this.exception;
        if (exception != null) {
            sb.append(", exception=").append(exception);
        }
        String metaBase = this.metaBase;
        if (metaBase != null) {
            sb.append(", metaBase=").append(metaBase);
        }
        Meta meta = this.meta;
        if (meta != null) {
            sb.append(", meta=").append(meta);
        }
        String category = this.category;
        if (category != null) {
            sb.append(", category=").append(category);
        }
        String p1 = this.p1;
        if (p1 != null) {
            sb.append(", p1=").append(p1);
        }
        String p2 = this.p2;
        if (p2 != null) {
            sb.append(", p2=").append(p2);
        }
        List values = this.values;
        // values is tested for emptiness rather than null, so an empty list is omitted the same
        // way a null optional field is.
        if (!values.isEmpty()) {
            sb.append(", values=").append(values);
        }
        String dimensions = this.dimensions;
        if (dimensions != null) {
            sb.append(", dimensions=").append(dimensions);
        }
        Integer count = this.count;
        if (count != null) {
            sb.append(", count=").append(count);
        }
        Long firstTime = this.firstTime;
        if (firstTime != null) {
            sb.append(", firstTime=").append(firstTime);
        }
        // lastTime is appended last, just before the closing brace is added.
        Long lastTime = this.lastTime;
        if (lastTime != null) {
            sb.append(", lastTime=").append(lastTime);
        }
        // Swap the leading ", " for the class prefix.
        return sb.replace(0, 2, "Event{").append('}').toString();
    }
}
