/*
 * Immutable message holding nullable device, OS, display, locale, package and network identifiers,
 * plus the unknown fields kept by ProtoMessage. Equality, hashing and the string form all walk the
 * fields in the same declared order. The hash is computed once and cached in the inherited
 * cachedHashCode. A MessageAdapter instance is exposed as ADAPTER.
 */
package ads.content;

public final class DeviceInfo extends ProtoMessage {

    public static final MessageAdapter ADAPTER = new MessageAdapter(9);
    public final String mac;
    public final String deviceId;
    public final String deviceMaker;
    public final String deviceModel;
    public final String osName;
    public final String osVer;
    /**
     * The display values are boxed so that an absent value (null) stays distinct from 0: toString
     * skips null, and null adds 0 to the hash.
     */
    public final Integer displayD;
    public final Integer displayW;
    public final Integer displayH;
    public final String locale;
    public final String timezone;
    public final String pkgId;
    public final String pkgSign;
    public final String sdk;
    public final String countrySim;
    public final String countryNet;
    public final String imei;
    public final String androidId;

    /**
     * Stores each argument as given, with no null checks or validation; unknownFields is handed to
     * the ProtoMessage constructor.
     */
    public DeviceInfo(String mac, String deviceId, String deviceMaker, String deviceModel, String osName, String osVer, Integer displayD, Integer displayW, Integer displayH, String locale, String timezone, String pkgId, String pkgSign, String sdk, String countrySim, String countryNet, String imei, String androidId, UnknownFields unknownFields) {
        super(unknownFields);
        this.mac = mac;
        this.deviceId = deviceId;
        this.deviceMaker = deviceMaker;
        this.deviceModel = deviceModel;
        this.osName = osName;
        this.osVer = osVer;
        this.displayD = displayD;
        this.displayW = displayW;
        this.displayH = displayH;
        this.locale = locale;
        this.timezone = timezone;
        this.pkgId = pkgId;
        this.pkgSign = pkgSign;
        this.sdk = sdk;
        this.countrySim = countrySim;
        this.countryNet = countryNet;
        this.imei = imei;
        this.androidId = androidId;
    }

    @Override
    public final boolean equals(Object o) {
        // After the identity short-cut, the other object must be a DeviceInfo. The unknown fields
        // are compared first, so two messages that differ only there are unequal. Then every field
        // pair goes through b_2.i in declaration order, stopping at the first mismatch.
        if (o == this) {
            return true;
        }
        if (!(o instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo deviceInfo = (DeviceInfo) o;
        return unknownFields().equals(deviceInfo.unknownFields()) && androidx.appcompat.app.b_2.i(this.mac, deviceInfo.mac) && androidx.appcompat.app.b_2.i(this.deviceId, deviceInfo.deviceId) && androidx.appcompat.app.b_2.i(this.deviceMaker, deviceInfo.deviceMaker) && androidx.appcompat.app.b_2.i(this.deviceModel, deviceInfo.deviceModel) && androidx.appcompat.app.b_2.i(this.osName, deviceInfo.osName) && androidx.appcompat.app.b_2.i(this.osVer, deviceInfo.osVer) && androidx.appcompat.app.b_2.i(this.displayD, deviceInfo.displayD) && androidx.appcompat.app.b_2.i(this.displayW, deviceInfo.displayW) && androidx.appcompat.app.b_2.i(this.displayH, deviceInfo.displayH) && androidx.appcompat.app.b_2.i(this.locale, deviceInfo.locale) && androidx.appcompat.app.b_2.i(this.timezone, deviceInfo.timezone) && androidx.appcompat.app.b_2.i(this.pkgId, deviceInfo.pkgId) && androidx.appcompat.app.b_2.i(this.pkgSign, deviceInfo.pkgSign) && androidx.appcompat.app.b_2.i(this.sdk, deviceInfo.sdk) && androidx.appcompat.app.b_2.i(this.countrySim, deviceInfo.countrySim) && androidx.appcompat.app.b_2.i(this.countryNet, deviceInfo.countryNet) && androidx.appcompat.app.b_2.i(this.imei, deviceInfo.imei) && androidx.appcompat.app.b_2.i(this.androidId, deviceInfo.androidId);
    }

    @Override
    public final int hashCode() {
        // Zero doubles as the not-yet-computed marker, so an object whose hash really is 0
        // recomputes it on every call.
        int cached = this.cachedHashCode;
        if (cached != 0) {
            return cached;
        }
        // Each step adds a field's hash (0 for null) and multiplies by 37, except after the last
        // field. With every field null and an unknown-field hash h, the result is h times 37 to
        // the 18th power, wrapping on int overflow. Reordering the fields would change every hash.
        int hashCode = unknownFields().hashCode() * 37;
        String mac = this.mac;
        int hashCode2 = (hashCode + (mac != null ? mac.hashCode() : 0)) * 37;
        String deviceId = this.deviceId;
        int hashCode3 = (hashCode2 + (deviceId != null ? deviceId.hashCode() : 0)) * 37;
        String deviceMaker = this.deviceMaker;
        int hashCode4 = (hashCode3 + (deviceMaker != null ? deviceMaker.hashCode() : 0)) * 37;
        String deviceModel = this.deviceModel;
        int hashCode5 = (hashCode4 + (deviceModel != null ? deviceModel.hashCode() : 0)) * 37;
        String osName = this.osName;
        int hashCode6 = (hashCode5 + (osName != null ? osName.hashCode() : 0)) * 37;
        String osVer = this.osVer;
        int hashCode7 = (hashCode6 + (osVer != null ? osVer.hashCode() : 0)) * 37;
        Integer displayD = this.displayD;
        int hashCode8 = (hashCode7 + (displayD != null ? displayD.hashCode() : 0)) * 37;
        Integer displayW = this.displayW;
        int hashCode9 = (hashCode8 + (displayW != null ? displayW.hashCode() : 0)) * 37;
        Integer displayH = this.displayH;
        int hashCode10 = (hashCode9 + (displayH != null ? displayH.hashCode() : 0)) * 37;
        String locale = this.locale;
        int hashCode11 = (hashCode10 + (locale != null ? locale.hashCode() : 0)) * 37;
        String timezone = this.timezone;
        int hashCode12 = (hashCode11 + (timezone != null ? timezone.hashCode() : 0)) * 37;
        String pkgId = this.pkgId;
        int hashCode13 = (hashCode12 + (pkgId != null ? pkgId.hashCode() : 0)) * 37;
        String pkgSign = this.pkgSign;
        int hashCode14 = (hashCode13 + (pkgSign != null ? pkgSign.hashCode() : 0)) * 37;
        String sdk = this.sdk;
        int hashCode15 = (hashCode14 + (sdk != null ? sdk.hashCode() : 0)) * 37;
        String countrySim = this.countrySim;
        int hashCode16 = (hashCode15 + (countrySim != null ? countrySim.hashCode() : 0)) * 37;
        String countryNet = this.countryNet;
        int hashCode17 = (hashCode16 + (countryNet != null ? countryNet.hashCode() : 0)) * 37;
        String imei = this.imei;
        int hashCode18 = (hashCode17 + (imei != null ? imei.hashCode() : 0)) * 37;
        String androidId = this.androidId;
        int hashCode19 = hashCode18 + (androidId != null ? androidId.hashCode() : 0);
        // Stored so that later calls skip the whole computation.
        this.cachedHashCode = hashCode19;
        return hashCode19;
    }

    @Override
    public final String toString() {
        // Each non-null field is appended after a comma and a space; null fields are left out
        // entirely, and unknown fields never appear.
        StringBuilder sb = new StringBuilder();
        String mac = this.mac;
        if (mac != null) {
            sb.append(", mac=");
            sb.append(mac);
        }
        String deviceId = this.deviceId;
        if (deviceId != null) {
            sb.append(", deviceId=");
            sb.append(deviceId);
        }
        String deviceMaker = this.deviceMaker;
        if (deviceMaker != null) {
            sb.append(", deviceMaker=");
            sb.append(deviceMaker);
        }
        String deviceModel = this.deviceModel;
        if (deviceModel != null) {
            sb.append(", deviceModel=");
            sb.append(deviceModel);
        }
        String osName = this.osName;
        if (osName != null) {
            sb.append(", osName=");
            sb.append(osName);
        }
        String osVer = this.osVer;
        if (osVer != null) {
            sb.append(", osVer=");
            sb.append(osVer);
        }
        Integer displayD = this.displayD;
        if (displayD != null) {
            sb.append(", displayD=");
            sb.append(displayD);
        }
        Integer displayW = this.displayW;
        if (displayW != null) {
            sb.append(", displayW=");
            sb.append(displayW);
        }
        Integer displayH = this.displayH;
        if (displayH != null) {
            sb.append(", displayH=");
            sb.append(displayH);
        }
        String locale = this.locale;
        if (locale != null) {
            sb.append(", locale=");
            sb.append(locale);
        }
        String timezone = this.timezone;
        if (timezone != null) {
            sb.append(", timezone=");
            sb.append(timezone);
        }
        String pkgId = this.pkgId;
        if (pkgId != null) {
            sb.append(", pkgId=");
            sb.append(pkgId);
        }
        String pkgSign = this.pkgSign;
        if (pkgSign != null) {
            sb.append(", pkgSign=");
            sb.append(pkgSign);
        }
        String sdk = this.sdk;
        if (sdk != null) {
            sb.append(", sdk=");
            sb.append(sdk);
        }
        String countrySim = this.countrySim;
        if (countrySim != null) {
            sb.append(", countrySim=");
            sb.append(countrySim);
        }
        String countryNet = this.countryNet;
        if (countryNet != null) {
            sb.append(", countryNet=");
            sb.append(countryNet);
        }
        String imei = this.imei;
        if (imei != null) {
            sb.append(", imei=");
            sb.append(imei);
        }
        String androidId = this.androidId;
        if (androidId != null) {
            sb.append(", androidId=");
            sb.append(androidId);
        }
        // Swaps the leading ", " of the first field for the prefix. With only osName set to
        // Android, the builder holds ", osName=Android", which becomes "Info{osName=Android}".
        // With every field null the builder is empty; replace clamps its end to the length, giving
        // "Info{}".
        String result = sb.replace(0, 2, "Info{").append('}').toString();
        return result;
    }
}
