/*
 * Value type holding the fq7Change, fq30Change and pushId strings plus the unknown fields kept by
 * DeviceInfoBase. It offers value equality, a hash cached after first use, and a toString that
 * lists only the non-null strings.
 */
package ads.content;

import androidx.appcompat.app.b_2;

public final class Meta extends DeviceInfoBase
{
    /**
     * Shared MessageTypeAdapter built with 10, created once when Meta is loaded.
     */
    public static final MessageTypeAdapter DEFAULT = new MessageTypeAdapter(10);
    public final String fq7Change;
    public final String fq30Change;
    public final String pushId;

    public Meta(String fq7Change, String fq30Change, String pushId, DataRecord unknownFields)
    {
        super(unknownFields);
        this.fq7Change = fq7Change;
        this.fq30Change = fq30Change;
        this.pushId = pushId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Meta)) {
            return false;
        }
        Meta meta = (Meta)o;
        // Equal only when the unknown fields are equal and b_2.i holds for each of the three
        // strings.
        return unknownFields().equals(meta.unknownFields()) && b_2.i(this.fq7Change, meta.fq7Change) && b_2.i(this.fq30Change, meta.fq30Change) && b_2.i(this.pushId, meta.pushId);
    }

    @Override
    public final int hashCode() {
        // A stored 0 means not computed yet, so a hash that really is 0 is recomputed on every
        // call.
        int result = this.cachedHashCode;
        if (result == 0) {
            // Folds in unknownFields, fq7Change, fq30Change, pushId in that order with multiplier
            // 37, nulls counting 0; with all three null and unknown-field hash h the result is
            // 37*37*37*h.
            result = 37 * (37 * (37 * this.unknownFields().hashCode() + (this.fq7Change != null ? this.fq7Change.hashCode() : 0)) + (this.fq30Change != null ? this.fq30Change.hashCode() : 0)) + (this.pushId != null ? this.pushId.hashCode() : 0);
            this.cachedHashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        // When all three strings are null the builder stays empty, the replace below still
        // succeeds, and the result is Meta{}.
        final StringBuilder sb = new StringBuilder();
        if (this.fq7Change != null) {
            sb.append(", fq7Change=");
            sb.append(this.fq7Change);
        }
        if (this.fq30Change != null) {
            sb.append(", fq30Change=");
            sb.append(this.fq30Change);
        }
        if (this.pushId != null) {
            sb.append(", pushId=");
            sb.append(this.pushId);
        }
        // drops the leading ", " of the first entry
        sb.replace(0, 2, "Meta{");
        sb.append('}');
        return sb.toString();
    }
}
