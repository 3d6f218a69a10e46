/*
 * Value type holding device, app and user info plus the unknown fields kept by DeviceInfoBase. It
 * offers value equality, a hash cached after first use, and a toString that lists only the
 * non-null parts.
 */
package ads.content;

import androidx.appcompat.app.b_2;

public final class InfoSet extends DeviceInfoBase
{
    static {
        new MessageTypeAdapter(12);
    }

    public final DeviceInfo info;
    public final AppInfo app;
    public final UserData user;

    public InfoSet(DeviceInfo info, AppInfo app, UserData user, DataRecord unknownFields)
    {
        super(unknownFields);
        this.info = info;
        this.app = app;
        this.user = user;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InfoSet)) {
            return false;
        }
        InfoSet other;
        // Equal only when the unknown fields are equal and b_2.i holds for each of info, app and
        // user.
        return this.unknownFields().equals((other = (InfoSet)o).unknownFields()) && b_2.i(this.info, other.info) && b_2.i(this.app, other.app) && b_2.i(this.user, other.user);
    }

    @Override
    public final int hashCode() {
        // A stored 0 means not computed yet, so a hash that really is 0 is recomputed on every
        // call.
        int result = this.cachedHashCode;
        if (result == 0) {
            // Folds in unknownFields, info, app, user in that order with multiplier 37, null parts
            // counting 0; with all three null and unknown-field hash h the result is 37*37*37*h.
            result = 37 * (37 * (37 * this.unknownFields().hashCode() + (this.info != null ? this.info.hashCode() : 0)) + (this.app != null ? this.app.hashCode() : 0)) + (this.user != null ? this.user.hashCode() : 0);
            this.cachedHashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        // When all three parts are null the builder stays empty, the replace below still succeeds,
        // and the result is InfoSet{}.
        final StringBuilder sb = new StringBuilder();
        if (this.info != null) {
            sb.append(", info=");
            sb.append(this.info);
        }
        if (this.app != null) {
            sb.append(", app=");
            sb.append(this.app);
        }
        if (this.user != null) {
            sb.append(", user=");
            sb.append(this.user);
        }
        // drops the leading ", " of the first entry
        sb.replace(0, 2, "InfoSet{");
        sb.append('}');
        return sb.toString();
    }
}
