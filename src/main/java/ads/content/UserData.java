/*
 * Record of a user's install, session, purchase, identity and custom values, with final fields,
 * built on DeviceInfoBase, which also supplies unknownFields() and the cachedHashCode slot. Every
 * field except pushes and tags is null-checked before use, and toString omits the null ones.
 * pushes and tags pass through b_2.c in the constructor and are then used without null checks.
 * equals and hashCode both cover unknownFields() plus every field.
 */
package ads.content;

import androidx.appcompat.app.b_2;

import java.util.List;

public final class UserData extends DeviceInfoBase {
	public static final MessageTypeAdapter DEFAULT_LIMIT = new MessageTypeAdapter(7);

	public final Long installTime;
	public final String referrer;
	public final Integer sevenDayFrequency;
	public final Integer thirtyDayFrequency;
	public final List pushes;
	public final Integer sessionTotalCount;
	public final Long sessionTotalDuration;
	public final Long sessionLastTime;
	public final Long sessionStartTime;
	public final Long sessionLastDuration;
	public final String purchaseCurrency;
	public final Integer purchaseTotalCount;
	public final Double purchaseTotalPrice;
	public final Long purchaseLastTime;
	public final Double purchaseLastPrice;
	public final String idfa;
	public final Boolean idfaOptout;
	public final String userId;
	public final Integer userLevel;
	public final Integer friendCount;
	public final String uv1;
	public final String uv2;
	public final String uv3;
	public final String uv4;
	public final String uv5;
	public final List tags;
	public final Boolean pushOptout;

	/**
	 * Parameters take sessionLastDuration before sessionStartTime, the reverse of the field order,
	 * so positional callers must follow this list; each value still lands in the field of the same
	 * name.
	 */
	public UserData(Long installTime, String referrer, Integer sevenDayFrequency, Integer thirtyDayFrequency, CopyOnWriteList pushes, Integer sessionTotalCount, Long sessionTotalDuration, Long sessionLastTime, Long sessionLastDuration, Long sessionStartTime, String purchaseCurrency, Integer purchaseTotalCount, Double purchaseTotalPrice, Long purchaseLastTime, Double purchaseLastPrice, String idfa, Boolean idfaOptout, String userId, Integer userLevel, Integer friendCount, String uv1, String uv2, String uv3, String uv4, String uv5, CopyOnWriteList tags, Boolean pushOptout, DataRecord dataRecord) {
		super(dataRecord);
		this.installTime = installTime;
		this.referrer = referrer;
		this.sevenDayFrequency = sevenDayFrequency;
		this.thirtyDayFrequency = thirtyDayFrequency;
		// pushes and tags are the only values routed through b_2.c, each with its field name as
		// the first argument.
		this.pushes = b_2.c("pushes", pushes);
		this.sessionTotalCount = sessionTotalCount;
		this.sessionTotalDuration = sessionTotalDuration;
		this.sessionLastTime = sessionLastTime;
		this.sessionStartTime = sessionStartTime;
		this.sessionLastDuration = sessionLastDuration;
		this.purchaseCurrency = purchaseCurrency;
		this.purchaseTotalCount = purchaseTotalCount;
		this.purchaseTotalPrice = purchaseTotalPrice;
		this.purchaseLastTime = purchaseLastTime;
		this.purchaseLastPrice = purchaseLastPrice;
		this.idfa = idfa;
		this.idfaOptout = idfaOptout;
		this.userId = userId;
		this.userLevel = userLevel;
		this.friendCount = friendCount;
		this.uv1 = uv1;
		this.uv2 = uv2;
		this.uv3 = uv3;
		this.uv4 = uv4;
		this.uv5 = uv5;
		this.tags = b_2.c("tags", tags);
		this.pushOptout = pushOptout;
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		} else if (!(object instanceof UserData)) {
			// UserData is final, so this check admits only this exact class.
			return false;
		} else {
			UserData other = (UserData)object;
			// Compares unknownFields first, then every field in declaration order, stopping at the
			// first mismatch; pushes and tags use their own equals directly.
			return this.unknownFields().equals(other.unknownFields())
				&& b_2.i(this.installTime, other.installTime)
				&& b_2.i(this.referrer, other.referrer)
				&& b_2.i(this.sevenDayFrequency, other.sevenDayFrequency)
				&& b_2.i(this.thirtyDayFrequency, other.thirtyDayFrequency)
				&& this.pushes.equals(other.pushes)
				&& b_2.i(this.sessionTotalCount, other.sessionTotalCount)
				&& b_2.i(this.sessionTotalDuration, other.sessionTotalDuration)
				&& b_2.i(this.sessionLastTime, other.sessionLastTime)
				&& b_2.i(this.sessionStartTime, other.sessionStartTime)
				&& b_2.i(this.sessionLastDuration, other.sessionLastDuration)
				&& b_2.i(this.purchaseCurrency, other.purchaseCurrency)
				&& b_2.i(this.purchaseTotalCount, other.purchaseTotalCount)
				&& b_2.i(this.purchaseTotalPrice, other.purchaseTotalPrice)
				&& b_2.i(this.purchaseLastTime, other.purchaseLastTime)
				&& b_2.i(this.purchaseLastPrice, other.purchaseLastPrice)
				&& b_2.i(this.idfa, other.idfa)
				&& b_2.i(this.idfaOptout, other.idfaOptout)
				&& b_2.i(this.userId, other.userId)
				&& b_2.i(this.userLevel, other.userLevel)
				&& b_2.i(this.friendCount, other.friendCount)
				&& b_2.i(this.uv1, other.uv1)
				&& b_2.i(this.uv2, other.uv2)
				&& b_2.i(this.uv3, other.uv3)
				&& b_2.i(this.uv4, other.uv4)
				&& b_2.i(this.uv5, other.uv5)
				&& this.tags.equals(other.tags)
				&& b_2.i(this.pushOptout, other.pushOptout);
		}
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited cachedHashCode, where 0 means not yet computed, so a
		// hash that works out to 0 is recomputed on each call.
		int hash = this.cachedHashCode;
		if (hash == 0) {
			// Each line adds one field's hash (0 for null) and then multiplies by 37, with int
			// overflow wrapping. For fields a and b after the unknown-fields hash u, the shape is
			// (u*37 + a)*37 + b.
			hash = this.unknownFields().hashCode() * 37;
			hash = (hash + (this.installTime != null ? this.installTime.hashCode() : 0)) * 37;
			hash = (hash + (this.referrer != null ? this.referrer.hashCode() : 0)) * 37;
			hash = (hash + (this.sevenDayFrequency != null ? this.sevenDayFrequency.hashCode() : 0)) * 37;
			hash = (hash + (this.thirtyDayFrequency != null ? this.thirtyDayFrequency.hashCode() : 0)) * 37;
			// pushes and tags add their own hashCode with no null guard, as in equals.
			hash = (hash + this.pushes.hashCode()) * 37;
			hash = (hash + (this.sessionTotalCount != null ? this.sessionTotalCount.hashCode() : 0)) * 37;
			hash = (hash + (this.sessionTotalDuration != null ? this.sessionTotalDuration.hashCode() : 0)) * 37;
			hash = (hash + (this.sessionLastTime != null ? this.sessionLastTime.hashCode() : 0)) * 37;
			hash = (hash + (this.sessionStartTime != null ? this.sessionStartTime.hashCode() : 0)) * 37;
			hash = (hash + (this.sessionLastDuration != null ? this.sessionLastDuration.hashCode() : 0)) * 37;
			hash = (hash + (this.purchaseCurrency != null ? this.purchaseCurrency.hashCode() : 0)) * 37;
			hash = (hash + (this.purchaseTotalCount != null ? this.purchaseTotalCount.hashCode() : 0)) * 37;
			hash = (hash + (this.purchaseTotalPrice != null ? this.purchaseTotalPrice.hashCode() : 0)) * 37;
			hash = (hash + (this.purchaseLastTime != null ? this.purchaseLastTime.hashCode() : 0)) * 37;
			hash = (hash + (this.purchaseLastPrice != null ? this.purchaseLastPrice.hashCode() : 0)) * 37;
			hash = (hash + (this.idfa != null ? this.idfa.hashCode() : 0)) * 37;
			hash = (hash + (this.idfaOptout != null ? this.idfaOptout.hashCode() : 0)) * 37;
			hash = (hash + (this.userId != null ? this.userId.hashCode() : 0)) * 37;
			hash = (hash + (this.userLevel != null ? this.userLevel.hashCode() : 0)) * 37;
			hash = (hash + (this.friendCount != null ? this.friendCount.hashCode() : 0)) * 37;
			hash = (hash + (this.uv1 != null ? this.uv1.hashCode() : 0)) * 37;
			hash = (hash + (this.uv2 != null ? this.uv2.hashCode() : 0)) * 37;
			hash = (hash + (this.uv3 != null ? this.uv3.hashCode() : 0)) * 37;
			hash = (hash + (this.uv4 != null ? this.uv4.hashCode() : 0)) * 37;
			hash = (hash + (this.uv5 != null ? this.uv5.hashCode() : 0)) * 37;
			hash = (hash + this.tags.hashCode()) * 37;
			// pushOptout gets no final multiply, so it is the only field added at weight 1.
			hash = hash + (this.pushOptout != null ? this.pushOptout.hashCode() : 0);
			this.cachedHashCode = hash;
		}

		return hash;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if (this.installTime != null) {
			// installTime uses the label installed, and the two frequencies below use fq7 and
			// fq30.
			builder.append(", installed=");
			builder.append(this.installTime);
		}

		if (this.referrer != null) {
			builder.append(", referrer=");
			builder.append(this.referrer);
		}

		if (this.sevenDayFrequency != null) {
			builder.append(", fq7=");
			builder.append(this.sevenDayFrequency);
		}

		if (this.thirtyDayFrequency != null) {
			builder.append(", fq30=");
			builder.append(this.thirtyDayFrequency);
		}

		// Lists are shown only when non-empty, while the other values are shown whenever non-null.
		if (!this.pushes.isEmpty()) {
			builder.append(", pushes=");
			builder.append(this.pushes);
		}

		if (this.sessionTotalCount != null) {
			builder.append(", sessionTotalCount=");
			builder.append(this.sessionTotalCount);
		}

		if (this.sessionTotalDuration != null) {
			builder.append(", sessionTotalDuration=");
			builder.append(this.sessionTotalDuration);
		}

		// sessionStartTime is printed before sessionLastTime, unlike the field order.
		if (this.sessionStartTime != null) {
			builder.append(", sessionStartTime=");
			builder.append(this.sessionStartTime);
		}

		if (this.sessionLastTime != null) {
			builder.append(", sessionLastTime=");
			builder.append(this.sessionLastTime);
		}

		if (this.sessionLastDuration != null) {
			builder.append(", sessionLastDuration=");
			builder.append(this.sessionLastDuration);
		}

		if (this.purchaseCurrency != null) {
			builder.append(", purchaseCurrency=");
			builder.append(this.purchaseCurrency);
		}

		if (this.purchaseTotalCount != null) {
			builder.append(", purchaseTotalCount=");
			builder.append(this.purchaseTotalCount);
		}

		if (this.purchaseTotalPrice != null) {
			builder.append(", purchaseTotalPrice=");
			builder.append(this.purchaseTotalPrice);
		}

		if (this.purchaseLastTime != null) {
			builder.append(", purchaseLastTime=");
			builder.append(this.purchaseLastTime);
		}

		if (this.purchaseLastPrice != null) {
			builder.append(", purchaseLastPrice=");
			builder.append(this.purchaseLastPrice);
		}

		if (this.idfa != null) {
			builder.append(", idfa=");
			builder.append(this.idfa);
		}

		if (this.idfaOptout != null) {
			builder.append(", idfaOptout=");
			builder.append(this.idfaOptout);
		}

		if (this.userId != null) {
			builder.append(", userId=");
			builder.append(this.userId);
		}

		if (this.userLevel != null) {
			builder.append(", userLevel=");
			builder.append(this.userLevel);
		}

		if (this.friendCount != null) {
			builder.append(", friendCount=");
			builder.append(this.friendCount);
		}

		if (this.uv1 != null) {
			builder.append(", uv1=");
			builder.append(this.uv1);
		}

		if (this.uv2 != null) {
			builder.append(", uv2=");
			builder.append(this.uv2);
		}

		if (this.uv3 != null) {
			builder.append(", uv3=");
			builder.append(this.uv3);
		}

		if (this.uv4 != null) {
			builder.append(", uv4=");
			builder.append(this.uv4);
		}

		if (this.uv5 != null) {
			builder.append(", uv5=");
			builder.append(this.uv5);
		}

		if (!this.tags.isEmpty()) {
			builder.append(", tags=");
			builder.append(this.tags);
		}

		if (this.pushOptout != null) {
			builder.append(", pushOptout=");
			builder.append(this.pushOptout);
		}

		// Each entry was appended as ", label=value", so the first two characters are the leading
		// comma and space, replaced here by "User{". installTime 5 and userId u give
		// "User{installed=5, userId=u}". With nothing present the builder is empty, replace clamps
		// its end to the length, and the result is "User{}".
		return builder.replace(0, 2, "User{").append('}').toString();
	}
}
