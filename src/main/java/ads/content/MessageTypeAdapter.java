/*
 * Encodes, sizes and decodes a family of protobuf-style messages, picking the message by the kind
 * number fixed at construction. The messages are an analytics event and its nested records (group,
 * tags, named value, purchase, push, user, device, meta, app, info set), plus a bare campaign-type
 * enum. encodedSize and encode walk the same fields with the same tags and null tests, and nested
 * records go to each message class's ADAPTER. decode reads tags until the reader reports -1 and
 * keeps unrecognized tags as raw bytes, which encode later writes back out. Required fields are
 * checked only after the whole message has been read.
 */
package ads.content;

import java.io.IOException;

import proto.FieldWriter;

public final class MessageTypeAdapter extends FieldAdapter {

   /**
    * Chooses the branch taken by encodedSize, encode and decode. Kinds 0 to 11 each have their own
    * branch in those three methods. Any other value, including 12, reaches their default branch,
    * which handles InfoSet. The field is final, so one instance serves a single message type for
    * its whole life.
    */
   public final int kind;


   /**
    * The first superclass argument is 1 for kind 2 and 3 for every other kind. Kind 2 is also the
    * only branch whose decode reads a bare varint rather than a begin/end-delimited message. The
    * second argument is the class chosen by messageType, so kind and class are both fixed at
    * construction.
    */
   public MessageTypeAdapter(int kind) {
      super(kind == 2 ? 1 : 3, messageType(kind));
      this.kind = kind;
   }

   // Message class handled by each kind; kind 0 and any unlisted kind handle AnalyticsEvent.
   private static Class<?> messageType(int kind) {
      switch(kind) {
      case 1:
         return EventGroup.class;
      case 2:
         return CampaignType.class;
      case 3:
         return Tags.class;
      case 4:
         return NamedValue.class;
      case 5:
         return Purchase2.class;
      case 6:
         return Push.class;
      case 7:
         return UserData.class;
      case 8:
         return Pushes.class;
      case 9:
         return DeviceInfo.class;
      case 10:
         return Meta.class;
      case 11:
         return AppInfo.class;
      case 12:
         return InfoSet.class;
      default:
         return AnalyticsEvent.class;
      }
   }

   /**
    * Returns the byte count that encode would write for the same value and kind. Each branch casts
    * value to its message class, so an object of another class throws ClassCastException. Every
    * field uses the same tag and the same null test as in encode. A field added to one method
    * without the matching change in the other makes the reported size disagree with the bytes
    * written.
    */
   @Override
   public final int encodedSize(Object value) {
      // The scalar adapters are read once into locals and shared by every branch below. UserData's
      // branch also fetches BOOL for its two flags.
      FieldAdapter int32 = FieldAdapter.INT32;
      FieldAdapter int64 = FieldAdapter.INT64;
      FieldAdapter string = FieldAdapter.STRING;
      FieldAdapter doubleAdapter = FieldAdapter.DOUBLE;
      switch(this.kind) {
      // AnalyticsEvent: type, name and time are counted without a null test, matching encode and
      // the required-field check in decode. Every other singular field is counted only when
      // present. An event holding just the three required fields therefore sizes to those three,
      // plus the repeated list and its unknown bytes.
      case 0: {
         AnalyticsEvent event = (AnalyticsEvent)value;
         int size = CampaignType.ADAPTER.encodedSizeWithTag(1, event.type);
         size += string.encodedSizeWithTag(2, event.name);
         size += int64.encodedSizeWithTag(3, event.time);
         // The optional fields are visited as 19, 20, 21, then 4 onward, with 18 ahead of 14 and
         // with 22 to 25 after the repeated field. That is not ascending tag order, but it is
         // identical to encode's order, and decode accepts tags in any order.
         if(event.systemTime != null) {
            size += int64.encodedSizeWithTag(19, event.systemTime);
         }

         if(event.instanceId != null) {
            size += string.encodedSizeWithTag(20, event.instanceId);
         }

         if(event.elapsedRealtime != null) {
            size += int64.encodedSizeWithTag(21, event.elapsedRealtime);
         }

         if(event.duration != null) {
            size += int64.encodedSizeWithTag(4, event.duration);
         }

         if(event.info != null) {
            size += DeviceInfo.ADAPTER.encodedSizeWithTag(5, event.info);
         }

         if(event.app != null) {
            size += AppInfo.ADAPTER.encodedSizeWithTag(6, event.app);
         }

         if(event.user != null) {
            size += UserData.ADAPTER.encodedSizeWithTag(7, event.user);
         }

         if(event.sessionSeq != null) {
            size += int32.encodedSizeWithTag(8, event.sessionSeq);
         }

         if(event.eventSeq != null) {
            size += int32.encodedSizeWithTag(9, event.eventSeq);
         }

         if(event.eventPrev != null) {
            size += EventGroup.ADAPTER.encodedSizeWithTag(10, event.eventPrev);
         }

         if(event.purchase != null) {
            size += Purchase2.ADAPTER.encodedSizeWithTag(11, event.purchase);
         }

         if(event.exception != null) {
            size += string.encodedSizeWithTag(12, event.exception);
         }

         if(event.metaBase != null) {
            size += string.encodedSizeWithTag(13, event.metaBase);
         }

         if(event.meta != null) {
            size += Meta.ADAPTER.encodedSizeWithTag(18, event.meta);
         }

         if(event.category != null) {
            size += string.encodedSizeWithTag(14, event.category);
         }

         if(event.p1 != null) {
            size += string.encodedSizeWithTag(15, event.p1);
         }

         if(event.p2 != null) {
            size += string.encodedSizeWithTag(16, event.p2);
         }

         // The repeated NamedValue list under tag 17 has no null test here or in encode, so the
         // list object itself must exist, possibly empty. decode always supplies one.
         size += NamedValue.ADAPTER.asRepeated().encodedSizeWithTag(17, event.values);
         if(event.dimensions != null) {
            size += string.encodedSizeWithTag(22, event.dimensions);
         }

         if(event.count != null) {
            size += int32.encodedSizeWithTag(23, event.count);
         }

         if(event.firstTime != null) {
            size += int64.encodedSizeWithTag(24, event.firstTime);
         }

         if(event.lastTime != null) {
            size += int64.encodedSizeWithTag(25, event.lastTime);
         }

         // Unknown bytes kept from decoding are added verbatim, because encode writes them back
         // after the known fields. Example: known fields totalling 20 bytes plus 5 retained
         // unknown bytes give 25.
         return event.unknownFields().size() + size;
      }
      // EventGroup: type (tag 1) and name (tag 2) are always counted, and category (tag 3) only
      // when set. The type goes through CampaignType.ADAPTER, the same way kind 0 sizes its own
      // tag-1 field.
      case 1: {
         EventGroup group = (EventGroup)value;
         int size = CampaignType.ADAPTER.encodedSizeWithTag(1, group.type);
         size += string.encodedSizeWithTag(2, group.name);
         if(group.category != null) {
            size += string.encodedSizeWithTag(3, group.category);
         }

         return group.unknownFields().size() + size;
      }
      case 2:
         // The enum is sized as a bare varint of its value, with no tag, mirroring encode's kind-2
         // branch. Example: a value of 3 fits in one varint byte, so the result is 1. Values of
         // 128 and up need two or more bytes.
         return FieldWriter.varint32Size(((CampaignType)value).value);
      // Tags holds only a repeated string list under tag 1, counted without a null test, plus the
      // retained unknown bytes.
      case 3: {
         Tags tags = (Tags)value;
         int size = string.asRepeated().encodedSizeWithTag(1, tags.tags);
         return tags.unknownFields().size() + size;
      }
      // NamedValue: name (tag 1) and value (tag 2) are both counted without a null test. decode
      // rejects a NamedValue that lacks either one.
      case 4: {
         NamedValue namedValue = (NamedValue)value;
         int size = string.encodedSizeWithTag(1, namedValue.name);
         size += int64.encodedSizeWithTag(2, namedValue.value);
         return namedValue.unknownFields().size() + size;
      }
      // Purchase2: productId under tag 1 is the one unconditional field. Tags 2 to 14 follow in
      // ascending order, each counted only when non-null. The price is sized by the DOUBLE
      // adapter, and decode reads it back as a fixed 64-bit field.
      case 5: {
         Purchase2 purchase = (Purchase2)value;
         int size = string.encodedSizeWithTag(1, purchase.productId);
         if(purchase.quantity != null) {
            size += int32.encodedSizeWithTag(2, purchase.quantity);
         }

         if(purchase.price != null) {
            size += doubleAdapter.encodedSizeWithTag(3, purchase.price);
         }

         if(purchase.currency != null) {
            size += string.encodedSizeWithTag(4, purchase.currency);
         }

         if(purchase.orderId != null) {
            size += string.encodedSizeWithTag(5, purchase.orderId);
         }

         if(purchase.productName != null) {
            size += string.encodedSizeWithTag(6, purchase.productName);
         }

         if(purchase.productType != null) {
            size += string.encodedSizeWithTag(7, purchase.productType);
         }

         if(purchase.store != null) {
            size += string.encodedSizeWithTag(8, purchase.store);
         }

         if(purchase.state != null) {
            size += int32.encodedSizeWithTag(9, purchase.state);
         }

         if(purchase.purchaseTime != null) {
            size += int64.encodedSizeWithTag(10, purchase.purchaseTime);
         }

         if(purchase.purchaseToken != null) {
            size += string.encodedSizeWithTag(11, purchase.purchaseToken);
         }

         if(purchase.signature != null) {
            size += string.encodedSizeWithTag(12, purchase.signature);
         }

         if(purchase.payload != null) {
            size += string.encodedSizeWithTag(13, purchase.payload);
         }

         if(purchase.receipt != null) {
            size += string.encodedSizeWithTag(14, purchase.receipt);
         }

         return purchase.unknownFields().size() + size;
      }
      // Push: id (tag 1) and received (tag 2) are always counted and are the two fields decode
      // requires. opened (tag 3) is optional.
      case 6: {
         Push push = (Push)value;
         int size = string.encodedSizeWithTag(1, push.id);
         size += int64.encodedSizeWithTag(2, push.received);
         if(push.opened != null) {
            size += int64.encodedSizeWithTag(3, push.opened);
         }

         return push.unknownFields().size() + size;
      }
      // UserData starts from zero because none of its singular fields is required. An all-null
      // record sizes to whatever the two repeated lists and the unknown bytes report.
      case 7: {
         UserData user = (UserData)value;
         int size = 0;
         if(user.installTime != null) {
            size += int64.encodedSizeWithTag(1, user.installTime);
         }

         if(user.referrer != null) {
            size += string.encodedSizeWithTag(2, user.referrer);
         }

         if(user.sevenDayFrequency != null) {
            size += int32.encodedSizeWithTag(13, user.sevenDayFrequency);
         }

         if(user.thirtyDayFrequency != null) {
            size += int32.encodedSizeWithTag(14, user.thirtyDayFrequency);
         }

         // Pushes under tag 15 are nested messages sized through Push.ADAPTER in repeated form.
         // The list is read without a null test, so it must exist even when empty.
         size += Push.ADAPTER.asRepeated().encodedSizeWithTag(15, user.pushes);
         if(user.sessionTotalCount != null) {
            size += int32.encodedSizeWithTag(16, user.sessionTotalCount);
         }

         if(user.sessionTotalDuration != null) {
            size += int64.encodedSizeWithTag(17, user.sessionTotalDuration);
         }

         if(user.sessionLastTime != null) {
            size += int64.encodedSizeWithTag(18, user.sessionLastTime);
         }

         // sessionStartTime carries tag 27 but is visited between tags 18 and 19, the same point
         // where encode writes it. Since the size is a plain sum, visiting order does not change
         // the result here. Only the set of fields must match encode.
         if(user.sessionStartTime != null) {
            size += int64.encodedSizeWithTag(27, user.sessionStartTime);
         }

         if(user.sessionLastDuration != null) {
            size += int64.encodedSizeWithTag(19, user.sessionLastDuration);
         }

         if(user.purchaseCurrency != null) {
            size += string.encodedSizeWithTag(20, user.purchaseCurrency);
         }

         if(user.purchaseTotalCount != null) {
            size += int32.encodedSizeWithTag(3, user.purchaseTotalCount);
         }

         if(user.purchaseTotalPrice != null) {
            size += doubleAdapter.encodedSizeWithTag(21, user.purchaseTotalPrice);
         }

         if(user.purchaseLastTime != null) {
            size += int64.encodedSizeWithTag(4, user.purchaseLastTime);
         }

         if(user.purchaseLastPrice != null) {
            size += doubleAdapter.encodedSizeWithTag(22, user.purchaseLastPrice);
         }

         if(user.idfa != null) {
            size += string.encodedSizeWithTag(23, user.idfa);
         }

         FieldAdapter bool = FieldAdapter.BOOL;
         if(user.idfaOptout != null) {
            size += bool.encodedSizeWithTag(24, user.idfaOptout);
         }

         if(user.userId != null) {
            size += string.encodedSizeWithTag(5, user.userId);
         }

         if(user.userLevel != null) {
            size += int32.encodedSizeWithTag(6, user.userLevel);
         }

         if(user.friendCount != null) {
            size += int32.encodedSizeWithTag(7, user.friendCount);
         }

         if(user.uv1 != null) {
            size += string.encodedSizeWithTag(8, user.uv1);
         }

         if(user.uv2 != null) {
            size += string.encodedSizeWithTag(9, user.uv2);
         }

         if(user.uv3 != null) {
            size += string.encodedSizeWithTag(10, user.uv3);
         }

         if(user.uv4 != null) {
            size += string.encodedSizeWithTag(11, user.uv4);
         }

         if(user.uv5 != null) {
            size += string.encodedSizeWithTag(12, user.uv5);
         }

         // The repeated string tags (tag 26) are counted before pushOptout (tag 25). As with
         // pushes, the list reference itself must be non-null.
         size += string.asRepeated().encodedSizeWithTag(26, user.tags);
         if(user.pushOptout != null) {
            size += bool.encodedSizeWithTag(25, user.pushOptout);
         }

         return user.unknownFields().size() + size;
      }
      // Pushes wraps only a repeated Push list under tag 1, plus its unknown bytes.
      case 8: {
         Pushes pushes = (Pushes)value;
         int size = Push.ADAPTER.asRepeated().encodedSizeWithTag(1, pushes.pushes);
         return pushes.unknownFields().size() + size;
      }
      // DeviceInfo: all eighteen fields are optional and are visited in ascending tag order from 1
      // to 18. displayDensity, displayWidth and displayHeight (tags 7 to 9) are the integer ones;
      // the rest are strings.
      case 9: {
         DeviceInfo device = (DeviceInfo)value;
         int size = 0;
         if(device.mac != null) {
            size += string.encodedSizeWithTag(1, device.mac);
         }

         if(device.deviceId != null) {
            size += string.encodedSizeWithTag(2, device.deviceId);
         }

         if(device.deviceMaker != null) {
            size += string.encodedSizeWithTag(3, device.deviceMaker);
         }

         if(device.deviceModel != null) {
            size += string.encodedSizeWithTag(4, device.deviceModel);
         }

         if(device.osName != null) {
            size += string.encodedSizeWithTag(5, device.osName);
         }

         if(device.osVersion != null) {
            size += string.encodedSizeWithTag(6, device.osVersion);
         }

         if(device.displayDensity != null) {
            size += int32.encodedSizeWithTag(7, device.displayDensity);
         }

         if(device.displayWidth != null) {
            size += int32.encodedSizeWithTag(8, device.displayWidth);
         }

         if(device.displayHeight != null) {
            size += int32.encodedSizeWithTag(9, device.displayHeight);
         }

         if(device.locale != null) {
            size += string.encodedSizeWithTag(10, device.locale);
         }

         if(device.timezone != null) {
            size += string.encodedSizeWithTag(11, device.timezone);
         }

         if(device.pkgId != null) {
            size += string.encodedSizeWithTag(12, device.pkgId);
         }

         if(device.pkgSign != null) {
            size += string.encodedSizeWithTag(13, device.pkgSign);
         }

         if(device.sdkVersion != null) {
            size += string.encodedSizeWithTag(14, device.sdkVersion);
         }

         if(device.simCountry != null) {
            size += string.encodedSizeWithTag(15, device.simCountry);
         }

         if(device.networkCountry != null) {
            size += string.encodedSizeWithTag(16, device.networkCountry);
         }

         if(device.imei != null) {
            size += string.encodedSizeWithTag(17, device.imei);
         }

         if(device.androidId != null) {
            size += string.encodedSizeWithTag(18, device.androidId);
         }

         return device.unknownFields().size() + size;
      }
      // Meta: three optional strings under tags 1 to 3. An empty Meta sizes to its unknown bytes
      // alone.
      case 10: {
         Meta meta = (Meta)value;
         int size = 0;
         if(meta.fq7Change != null) {
            size += string.encodedSizeWithTag(1, meta.fq7Change);
         }

         if(meta.fq30Change != null) {
            size += string.encodedSizeWithTag(2, meta.fq30Change);
         }

         if(meta.pushId != null) {
            size += string.encodedSizeWithTag(3, meta.pushId);
         }

         return meta.unknownFields().size() + size;
      }
      // AppInfo: tags 1, 2, 4 and 5 are counted. Nothing is sized or written under tag 3, and
      // decode reads a tag-3 string without storing it.
      case 11: {
         AppInfo app = (AppInfo)value;
         int size = 0;
         if(app.appId != null) {
            size += string.encodedSizeWithTag(1, app.appId);
         }

         if(app.versionCode != null) {
            size += int32.encodedSizeWithTag(2, app.versionCode);
         }

         if(app.versionName != null) {
            size += string.encodedSizeWithTag(4, app.versionName);
         }

         if(app.channel != null) {
            size += string.encodedSizeWithTag(5, app.channel);
         }

         return app.unknownFields().size() + size;
      }
      // Kind 12, and any other kind without a branch above, lands here and is treated as InfoSet.
      // It holds three optional nested records under tags 1 to 3, each sized by its own adapter.
      default: {
         InfoSet infoSet = (InfoSet)value;
         int size = 0;
         if(infoSet.info != null) {
            size += DeviceInfo.ADAPTER.encodedSizeWithTag(1, infoSet.info);
         }

         if(infoSet.app != null) {
            size += AppInfo.ADAPTER.encodedSizeWithTag(2, infoSet.app);
         }

         if(infoSet.user != null) {
            size += UserData.ADAPTER.encodedSizeWithTag(3, infoSet.user);
         }

         return infoSet.unknownFields().size() + size;
      }
      }
   }

   /**
    * Writes value's fields for this kind into writer, using the same tags, order and null tests as
    * encodedSize. Known fields go first, then the retained unknown bytes are copied raw to the
    * writer's sink. Each branch returns right after that copy.
    */
   @Override
   public final void encode(FieldWriter writer, Object value) {
      FieldAdapter int32 = FieldAdapter.INT32;
      FieldAdapter int64 = FieldAdapter.INT64;
      FieldAdapter string = FieldAdapter.STRING;
      FieldAdapter doubleAdapter = FieldAdapter.DOUBLE;
      switch(this.kind) {
      case 0: {
         AnalyticsEvent event = (AnalyticsEvent)value;
         // The three fields decode requires are written with no null test. The rest of this branch
         // writes only non-null fields, in the order 19, 20, 21, then 4 onward, exactly as
         // encodedSize counts them.
         CampaignType.ADAPTER.encodeWithTag(writer, 1, event.type);
         string.encodeWithTag(writer, 2, event.name);
         int64.encodeWithTag(writer, 3, event.time);
         if(event.systemTime != null) {
            int64.encodeWithTag(writer, 19, event.systemTime);
         }

         if(event.instanceId != null) {
            string.encodeWithTag(writer, 20, event.instanceId);
         }

         if(event.elapsedRealtime != null) {
            int64.encodeWithTag(writer, 21, event.elapsedRealtime);
         }

         if(event.duration != null) {
            int64.encodeWithTag(writer, 4, event.duration);
         }

         if(event.info != null) {
            DeviceInfo.ADAPTER.encodeWithTag(writer, 5, event.info);
         }

         if(event.app != null) {
            AppInfo.ADAPTER.encodeWithTag(writer, 6, event.app);
         }

         if(event.user != null) {
            UserData.ADAPTER.encodeWithTag(writer, 7, event.user);
         }

         if(event.sessionSeq != null) {
            int32.encodeWithTag(writer, 8, event.sessionSeq);
         }

         if(event.eventSeq != null) {
            int32.encodeWithTag(writer, 9, event.eventSeq);
         }

         if(event.eventPrev != null) {
            EventGroup.ADAPTER.encodeWithTag(writer, 10, event.eventPrev);
         }

         if(event.purchase != null) {
            Purchase2.ADAPTER.encodeWithTag(writer, 11, event.purchase);
         }

         if(event.exception != null) {
            string.encodeWithTag(writer, 12, event.exception);
         }

         if(event.metaBase != null) {
            string.encodeWithTag(writer, 13, event.metaBase);
         }

         if(event.meta != null) {
            Meta.ADAPTER.encodeWithTag(writer, 18, event.meta);
         }

         if(event.category != null) {
            string.encodeWithTag(writer, 14, event.category);
         }

         if(event.p1 != null) {
            string.encodeWithTag(writer, 15, event.p1);
         }

         if(event.p2 != null) {
            string.encodeWithTag(writer, 16, event.p2);
         }

         // Tag-17 entries are written through NamedValue.ADAPTER in repeated form. The list
         // reference must be non-null here, as in encodedSize.
         NamedValue.ADAPTER.asRepeated().encodeWithTag(writer, 17, event.values);
         if(event.dimensions != null) {
            string.encodeWithTag(writer, 22, event.dimensions);
         }

         if(event.count != null) {
            int32.encodeWithTag(writer, 23, event.count);
         }

         if(event.firstTime != null) {
            int64.encodeWithTag(writer, 24, event.firstTime);
         }

         if(event.lastTime != null) {
            int64.encodeWithTag(writer, 25, event.lastTime);
         }

         // Unknown bytes go straight to writer.sink after all known fields, with no tag of their
         // own, because decode stored them already tagged. The cast requires the sink to be a
         // ByteSink; any other sink type throws ClassCastException.
         Bytes unknownFields = event.unknownFields();
         ((ByteSink)writer.sink).write(unknownFields);
         return;
      }
      // EventGroup writes type and name unconditionally, category only when present, and then its
      // unknown bytes.
      case 1: {
         EventGroup group = (EventGroup)value;
         CampaignType.ADAPTER.encodeWithTag(writer, 1, group.type);
         string.encodeWithTag(writer, 2, group.name);
         if(group.category != null) {
            string.encodeWithTag(writer, 3, group.category);
         }

         Bytes unknownFields = group.unknownFields();
         ((ByteSink)writer.sink).write(unknownFields);
         return;
      }
      // Only the enum's value is written, as a 32-bit varint, with no tag or length. This matches
      // the bare varint that encodedSize counts and that decode's kind-2 branch reads back.
      case 2:
         writer.writeVarint32(((CampaignType)value).value);
         return;
      case 3: {
         Tags tags = (Tags)value;
         // Each string in tags.tags is written under tag 1 by the repeated string adapter.
         string.asRepeated().encodeWithTag(writer, 1, tags.tags);
         Bytes unknownFields = tags.unknownFields();
         ((ByteSink)writer.sink).write(unknownFields);
         return;
      }
      case 4: {
         NamedValue namedValue = (NamedValue)value;
         // Both NamedValue fields are written without a null test, matching decode's rule that
         // both must be present.
         string.encodeWithTag(writer, 1, namedValue.name);
         int64.encodeWithTag(writer, 2, namedValue.value);
         Bytes unknownFields = namedValue.unknownFields();
         ((ByteSink)writer.sink).write(unknownFields);
         return;
      }
      case 5: {
         Purchase2 purchase = (Purchase2)value;
         // productId is written unconditionally. The remaining purchase fields follow in ascending
         // tag order, each only when non-null.
         string.encodeWithTag(writer, 1, purchase.productId);
         if(purchase.quantity != null) {
            int32.encodeWithTag(writer, 2, purchase.quantity);
         }

         if(purchase.price != null) {
            // The DOUBLE adapter writes the price as a 64-bit value. decode restores it with
            // Double.longBitsToDouble on a fixed64 read.
            doubleAdapter.encodeWithTag(writer, 3, purchase.price);
         }

         if(purchase.currency != null) {
            string.encodeWithTag(writer, 4, purchase.currency);
         }

         if(purchase.orderId != null) {
            string.encodeWithTag(writer, 5, purchase.orderId);
         }

         if(purchase.productName != null) {
            string.encodeWithTag(writer, 6, purchase.productName);
         }

         if(purchase.productType != null) {
            string.encodeWithTag(writer, 7, purchase.productType);
         }

         if(purchase.store != null) {
            string.encodeWithTag(writer, 8, purchase.store);
         }

         if(purchase.state != null) {
            int32.encodeWithTag(writer, 9, purchase.state);
         }

         if(purchase.purchaseTime != null) {
            int64.encodeWithTag(writer, 10, purchase.purchaseTime);
         }

         if(purchase.purchaseToken != null) {
            string.encodeWithTag(writer, 11, purchase.purchaseToken);
         }

         if(purchase.signature != null) {
            string.encodeWithTag(writer, 12, purchase.signature);
         }

         if(purchase.payload != null) {
            string.encodeWithTag(writer, 13, purchase.payload);
         }

         if(purchase.receipt != null) {
            string.encodeWithTag(writer, 14, purchase.receipt);
         }

         Bytes unknownFields = purchase.unknownFields();
         ((ByteSink)writer.sink).write(unknownFields);
         return;
      }
      case 6: {
         Push push = (Push)value;
         // id and received are the two unconditional Push fields. opened follows only when set.
         string.encodeWithTag(writer, 1, push.id);
         int64.encodeWithTag(writer, 2, push.received);
         if(push.opened != null) {
            int64.encodeWithTag(writer, 3, push.opened);
         }

         Bytes unknownFields = push.unknownFields();
         ((ByteSink)writer.sink).write(unknownFields);
         return;
      }
      case 7: {
         UserData user = (UserData)value;
         if(user.installTime != null) {
            int64.encodeWithTag(writer, 1, user.installTime);
         }

         if(user.referrer != null) {
            string.encodeWithTag(writer, 2, user.referrer);
         }

         if(user.sevenDayFrequency != null) {
            int32.encodeWithTag(writer, 13, user.sevenDayFrequency);
         }

         if(user.thirtyDayFrequency != null) {
            int32.encodeWithTag(writer, 14, user.thirtyDayFrequency);
         }

         // The push list is written between tags 14 and 16, with each Push delegated to
         // Push.ADAPTER.
         Push.ADAPTER.asRepeated().encodeWithTag(writer, 15, user.pushes);
         if(user.sessionTotalCount != null) {
            int32.encodeWithTag(writer, 16, user.sessionTotalCount);
         }

         if(user.sessionTotalDuration != null) {
            int64.encodeWithTag(writer, 17, user.sessionTotalDuration);
         }

         if(user.sessionLastTime != null) {
            int64.encodeWithTag(writer, 18, user.sessionLastTime);
         }

         if(user.sessionStartTime != null) {
            // Tag 27 is written between tags 18 and 19, so the emitted tag sequence is not sorted.
            // decode's switch does not depend on order.
            int64.encodeWithTag(writer, 27, user.sessionStartTime);
         }

         if(user.sessionLastDuration != null) {
            int64.encodeWithTag(writer, 19, user.sessionLastDuration);
         }

         if(user.purchaseCurrency != null) {
            string.encodeWithTag(writer, 20, user.purchaseCurrency);
         }

         if(user.purchaseTotalCount != null) {
            int32.encodeWithTag(writer, 3, user.purchaseTotalCount);
         }

         if(user.purchaseTotalPrice != null) {
            doubleAdapter.encodeWithTag(writer, 21, user.purchaseTotalPrice);
         }

         if(user.purchaseLastTime != null) {
            int64.encodeWithTag(writer, 4, user.purchaseLastTime);
         }

         if(user.purchaseLastPrice != null) {
            doubleAdapter.encodeWithTag(writer, 22, user.purchaseLastPrice);
         }

         if(user.idfa != null) {
            string.encodeWithTag(writer, 23, user.idfa);
         }

         // BOOL is fetched just before the first boolean field, and the same local serves
         // pushOptout further down.
         FieldAdapter bool = FieldAdapter.BOOL;
         if(user.idfaOptout != null) {
            bool.encodeWithTag(writer, 24, user.idfaOptout);
         }

         if(user.userId != null) {
            string.encodeWithTag(writer, 5, user.userId);
         }

         if(user.userLevel != null) {
            int32.encodeWithTag(writer, 6, user.userLevel);
         }

         if(user.friendCount != null) {
            int32.encodeWithTag(writer, 7, user.friendCount);
         }

         if(user.uv1 != null) {
            string.encodeWithTag(writer, 8, user.uv1);
         }

         if(user.uv2 != null) {
            string.encodeWithTag(writer, 9, user.uv2);
         }

         if(user.uv3 != null) {
            string.encodeWithTag(writer, 10, user.uv3);
         }

         if(user.uv4 != null) {
            string.encodeWithTag(writer, 11, user.uv4);
         }

         if(user.uv5 != null) {
            string.encodeWithTag(writer, 12, user.uv5);
         }

         // The repeated tags under 26 are written before pushOptout under 25, in the same order
         // encodedSize counts them.
         string.asRepeated().encodeWithTag(writer, 26, user.tags);
         if(user.pushOptout != null) {
            bool.encodeWithTag(writer, 25, user.pushOptout);
         }

         Bytes unknownFields = user.unknownFields();
         ((ByteSink)writer.sink).write(unknownFields);
         return;
      }
      case 8: {
         Pushes pushes = (Pushes)value;
         // Each pushed record is written as a nested Push under tag 1.
         Push.ADAPTER.asRepeated().encodeWithTag(writer, 1, pushes.pushes);
         Bytes unknownFields = pushes.unknownFields();
         ((ByteSink)writer.sink).write(unknownFields);
         return;
      }
      case 9: {
         DeviceInfo device = (DeviceInfo)value;
         // DeviceInfo fields are written in ascending tag order 1 to 18, each only when non-null.
         if(device.mac != null) {
            string.encodeWithTag(writer, 1, device.mac);
         }

         if(device.deviceId != null) {
            string.encodeWithTag(writer, 2, device.deviceId);
         }

         if(device.deviceMaker != null) {
            string.encodeWithTag(writer, 3, device.deviceMaker);
         }

         if(device.deviceModel != null) {
            string.encodeWithTag(writer, 4, device.deviceModel);
         }

         if(device.osName != null) {
            string.encodeWithTag(writer, 5, device.osName);
         }

         if(device.osVersion != null) {
            string.encodeWithTag(writer, 6, device.osVersion);
         }

         if(device.displayDensity != null) {
            int32.encodeWithTag(writer, 7, device.displayDensity);
         }

         if(device.displayWidth != null) {
            int32.encodeWithTag(writer, 8, device.displayWidth);
         }

         if(device.displayHeight != null) {
            int32.encodeWithTag(writer, 9, device.displayHeight);
         }

         if(device.locale != null) {
            string.encodeWithTag(writer, 10, device.locale);
         }

         if(device.timezone != null) {
            string.encodeWithTag(writer, 11, device.timezone);
         }

         if(device.pkgId != null) {
            string.encodeWithTag(writer, 12, device.pkgId);
         }

         if(device.pkgSign != null) {
            string.encodeWithTag(writer, 13, device.pkgSign);
         }

         if(device.sdkVersion != null) {
            string.encodeWithTag(writer, 14, device.sdkVersion);
         }

         if(device.simCountry != null) {
            string.encodeWithTag(writer, 15, device.simCountry);
         }

         if(device.networkCountry != null) {
            string.encodeWithTag(writer, 16, device.networkCountry);
         }

         if(device.imei != null) {
            string.encodeWithTag(writer, 17, device.imei);
         }

         if(device.androidId != null) {
            string.encodeWithTag(writer, 18, device.androidId);
         }

         Bytes unknownFields = device.unknownFields();
         ((ByteSink)writer.sink).write(unknownFields);
         return;
      }
      case 10: {
         Meta meta = (Meta)value;
         // Meta's three optional strings go out under tags 1, 2 and 3.
         if(meta.fq7Change != null) {
            string.encodeWithTag(writer, 1, meta.fq7Change);
         }

         if(meta.fq30Change != null) {
            string.encodeWithTag(writer, 2, meta.fq30Change);
         }

         if(meta.pushId != null) {
            string.encodeWithTag(writer, 3, meta.pushId);
         }

         Bytes unknownFields = meta.unknownFields();
         ((ByteSink)writer.sink).write(unknownFields);
         return;
      }
      case 11: {
         AppInfo app = (AppInfo)value;
         // AppInfo writes tags 1, 2, 4 and 5; nothing is written under tag 3.
         if(app.appId != null) {
            string.encodeWithTag(writer, 1, app.appId);
         }

         if(app.versionCode != null) {
            int32.encodeWithTag(writer, 2, app.versionCode);
         }

         if(app.versionName != null) {
            string.encodeWithTag(writer, 4, app.versionName);
         }

         if(app.channel != null) {
            string.encodeWithTag(writer, 5, app.channel);
         }

         Bytes unknownFields = app.unknownFields();
         ((ByteSink)writer.sink).write(unknownFields);
         return;
      }
      default: {
         InfoSet infoSet = (InfoSet)value;
         // InfoSet hands each present nested record to its adapter, under tags 1, 2 and 3
         // respectively.
         if(infoSet.info != null) {
            DeviceInfo.ADAPTER.encodeWithTag(writer, 1, infoSet.info);
         }

         if(infoSet.app != null) {
            AppInfo.ADAPTER.encodeWithTag(writer, 2, infoSet.app);
         }

         if(infoSet.user != null) {
            UserData.ADAPTER.encodeWithTag(writer, 3, infoSet.user);
         }

         Bytes unknownFields = infoSet.unknownFields();
         ((ByteSink)writer.sink).write(unknownFields);
         return;
      }
      }
   }

   /**
    * Reads one value for this kind from reader. Every message kind brackets its loop with
    * beginMessage and endMessage and treats a nextTag result of -1 as the end of the message. For
    * each tag it fills a local, appends to a list, or copies an unrecognized field into a lazily
    * created unknown-fields buffer. The object is built only after endMessage, once the required
    * fields have been checked.
    */
   public final Object decode(FieldReader reader) {
      // String fields are read from source using the length that reader.scalarLength reports for
      // the current field.
      DataStream source = reader.source;
      switch(this.kind) {
      case 0: {
         // values gathers every tag-17 NamedValue. It is created before the loop, so an event with
         // no tag-17 entries still passes a list to the constructor.
         FieldList values = androidx.appcompat.app.b_2.d();
         // The token from beginMessage is handed back to endMessage after the loop. The two calls
         // must stay paired around the loop in every message branch.
         long token = reader.beginMessage();
         // The unknown-field writer and its buffer start null and are created together on the
         // first unrecognized tag. A message with no unknown tags allocates neither and ends with
         // Bytes.EMPTY.
         FieldWriter unknownWriter = null;
         DataBuffer unknownBuffer = null;
         CampaignType type = null;
         String name = null;
         Long time = null;
         Long systemTime = null;
         String instanceId = null;
         Long elapsedRealtime = null;
         Long duration = null;
         DeviceInfo info = null;
         AppInfo app = null;
         UserData user = null;
         Integer sessionSeq = null;
         Integer eventSeq = null;
         EventGroup eventPrev = null;
         Purchase2 purchase = null;
         String exception = null;
         String metaBase = null;
         Meta meta = null;
         String category = null;
         String p1 = null;
         String p2 = null;
         String dimensions = null;
         Integer count = null;
         Long firstTime = null;
         Long lastTime = null;
         // Scalar tags overwrite their local, so when a tag repeats, the last occurrence wins;
         // repeated tags append instead. Example: two tag-2 fields carrying different names leave
         // name holding the second one.
         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               break;
            }

            switch(tag) {
            case 1:
               try {
                  // The varint maps 0 to APP, 1 to CAMPAIGN, 2 to CUSTOM and 3 to USAGES. Any
                  // other number is raised as UnknownEnumTagException so the catch below can keep
                  // it.
                  int typeValue = reader.readVarint32();
                  CampaignType decodedType;
                  if(typeValue == 0) {
                     decodedType = CampaignType.APP;
                  } else if(typeValue == 1) {
                     decodedType = CampaignType.CAMPAIGN;
                  } else if(typeValue == 2) {
                     decodedType = CampaignType.CUSTOM;
                  } else if(typeValue == 3) {
                     decodedType = CampaignType.USAGES;
                  } else {
                     decodedType = null;
                  }

                  if(decodedType == null) {
                     throw new UnknownEnumTagException(typeValue, CampaignType.class);
                  }

                  type = decodedType;
                  continue;
               } catch (UnknownEnumTagException notFound) {
                  Long unknownValue = (long)notFound.tag;
                  if(unknownWriter == null) {
                     unknownBuffer = new DataBuffer();
                     unknownWriter = new FieldWriter(unknownBuffer);
                  }

                  try {
                     // Declares the IOException the adapter call can still raise, so it may be caught.
                     if(false) {
                        throw (IOException)null;
                     }

                     // The kept number is written under the field's own tag, so re-encoding the
                     // event puts it back under tag 1.
                     androidx.work.b0_2.g(1).encodeWithTag(unknownWriter, tag, unknownValue);
                     continue;
                  } catch (IOException ioException) {
                     throw new AssertionError();
                  }
               }
            // Strings are read from source with the length given by reader.scalarLength, and each
            // later occurrence replaces the earlier one.
            case 2:
               name = source.readString(reader.scalarLength());
               continue;
            case 3:
               time = reader.readVarint64();
               continue;
            case 4:
               duration = reader.readVarint64();
               continue;
            case 5:
               // Nested records are decoded by their own ADAPTER on the same reader. A repeated
               // tag replaces the previous nested value instead of merging with it.
               info = (DeviceInfo)DeviceInfo.ADAPTER.decode(reader);
               continue;
            case 6:
               app = (AppInfo)AppInfo.ADAPTER.decode(reader);
               continue;
            case 7:
               user = (UserData)UserData.ADAPTER.decode(reader);
               continue;
            case 8:
               sessionSeq = reader.readVarint32();
               continue;
            case 9:
               eventSeq = reader.readVarint32();
               continue;
            case 10:
               eventPrev = (EventGroup)EventGroup.ADAPTER.decode(reader);
               continue;
            case 11:
               purchase = (Purchase2)Purchase2.ADAPTER.decode(reader);
               continue;
            case 12:
               exception = source.readString(reader.scalarLength());
               continue;
            case 13:
               metaBase = source.readString(reader.scalarLength());
               continue;
            case 14:
               category = source.readString(reader.scalarLength());
               continue;
            case 15:
               p1 = source.readString(reader.scalarLength());
               continue;
            case 16:
               p2 = source.readString(reader.scalarLength());
               continue;
            // Tag 17 is repeated: each occurrence adds one NamedValue to values, so every entry is
            // kept rather than replaced.
            case 17:
               values.add((NamedValue)NamedValue.ADAPTER.decode(reader));
               continue;
            case 18:
               meta = (Meta)Meta.ADAPTER.decode(reader);
               continue;
            case 19:
               systemTime = reader.readVarint64();
               continue;
            case 20:
               instanceId = source.readString(reader.scalarLength());
               continue;
            case 21:
               elapsedRealtime = reader.readVarint64();
               continue;
            case 22:
               dimensions = source.readString(reader.scalarLength());
               continue;
            case 23:
               count = reader.readVarint32();
               continue;
            case 24:
               firstTime = reader.readVarint64();
               continue;
            case 25:
               lastTime = reader.readVarint64();
               continue;
            // Any tag without a case has its value decoded and then encoded again, under the same
            // tag, into the unknown-fields buffer. Both steps are keyed by the reader's
            // nextEncoding, so the field survives a decode-encode round trip.
            default: {
               int encoding = reader.nextEncoding;
               Object fieldValue = androidx.work.b0_2.g(encoding).decode(reader);
               if(unknownWriter == null) {
                  unknownBuffer = new DataBuffer();
                  unknownWriter = new FieldWriter(unknownBuffer);
               }

               try {
                  if(false) {
                     throw (IOException)null;
                  }

                  androidx.work.b0_2.g(encoding).encodeWithTag(unknownWriter, tag, fieldValue);
                  continue;
               } catch (IOException ioException) {
                  throw new AssertionError();
               }
            }
            }
         }

         // endMessage closes the message opened by beginMessage before any validation runs. A
         // missing required field is therefore reported only after the whole message has been
         // consumed.
         reader.endMessage(token);
         // type, name and time are required. When any is null, the values and their field names
         // are passed to a helper, and the branch then runs throw null, which raises
         // NullPointerException if the helper returns. No AnalyticsEvent is built from an
         // incomplete message.
         if(type == null || name == null || time == null) {
            androidx.appcompat.app.b_2.h(type, "type", name, "name", time, "time");
            throw null;
         }

         Object adapter = AnalyticsEvent.ADAPTER;
         Bytes unknownFields;
         // Retained unknown bytes are read from a clone of unknownBuffer, not from unknownBuffer
         // itself, and wrapped in Bytes. With no unknown tags, the shared Bytes.EMPTY is used.
         if(unknownBuffer != null) {
            DataBuffer copy = unknownBuffer.clone();
            Object companion = Bytes.Companion;
            byte[] bytes = copy.readByteArray();
            unknownFields = new Bytes(bytes);
         } else {
            unknownFields = Bytes.EMPTY;
         }

         // Constructor arguments follow the class's field order, not tag order. systemTime,
         // instanceId and elapsedRealtime (tags 19 to 21) come right after time, and values sits
         // between p2 and dimensions.
         return new AnalyticsEvent(type, name, time, systemTime, instanceId, elapsedRealtime, duration, info, app, user, sessionSeq, eventSeq, eventPrev, purchase, exception, metaBase, meta, category, p1, p2, values, dimensions, count, firstTime, lastTime, unknownFields);
      }
      // EventGroup uses an if-chain instead of a switch but the same rules. The last value wins
      // for tags 2 and 3, unknown tags are kept, and an unrecognized type number is kept under tag
      // 1.
      case 1: {
         long token = reader.beginMessage();
         CampaignType type = null;
         String category = null;
         String name = null;
         DataBuffer unknownBuffer = null;
         FieldWriter unknownWriter = null;
         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               break;
            }

            if(tag == 1) {
               try {
                  int typeValue = reader.readVarint32();
                  CampaignType decodedType;
                  if(typeValue == 0) {
                     decodedType = CampaignType.APP;
                  } else if(typeValue == 1) {
                     decodedType = CampaignType.CAMPAIGN;
                  } else if(typeValue == 2) {
                     decodedType = CampaignType.CUSTOM;
                  } else if(typeValue == 3) {
                     decodedType = CampaignType.USAGES;
                  } else {
                     decodedType = null;
                  }

                  if(decodedType == null) {
                     throw new UnknownEnumTagException(typeValue, CampaignType.class);
                  }

                  type = decodedType;
               } catch (UnknownEnumTagException notFound) {
                  Long unknownValue = (long)notFound.tag;
                  if(unknownWriter == null) {
                     unknownBuffer = new DataBuffer();
                     unknownWriter = new FieldWriter(unknownBuffer);
                  }

                  try {
                     if(false) {
                        throw (IOException)null;
                     }

                     androidx.work.b0_2.g(1).encodeWithTag(unknownWriter, tag, unknownValue);
                  } catch (IOException ioException) {
                     throw new AssertionError();
                  }
               }
            } else if(tag == 2) {
               name = source.readString(reader.scalarLength());
            } else if(tag == 3) {
               category = source.readString(reader.scalarLength());
            } else {
               int encoding = reader.nextEncoding;
               Object fieldValue = androidx.work.b0_2.g(encoding).decode(reader);
               if(unknownWriter == null) {
                  unknownBuffer = new DataBuffer();
                  unknownWriter = new FieldWriter(unknownBuffer);
               }

               try {
                  if(false) {
                     throw (IOException)null;
                  }

                  androidx.work.b0_2.g(encoding).encodeWithTag(unknownWriter, tag, fieldValue);
               } catch (IOException ioException) {
                  throw new AssertionError();
               }
            }
         }

         reader.endMessage(token);
         // type and name are required; category may be absent, and the group is still built.
         if(type == null || name == null) {
            androidx.appcompat.app.b_2.h(type, "type", name, "name");
            throw null;
         }

         Object adapter = EventGroup.ADAPTER;
         Bytes unknownFields;
         if(unknownBuffer != null) {
            DataBuffer copy = unknownBuffer.clone();
            Object companion = Bytes.Companion;
            byte[] bytes = copy.readByteArray();
            unknownFields = new Bytes(bytes);
         } else {
            unknownFields = Bytes.EMPTY;
         }

         return new EventGroup(type, name, category, unknownFields);
      }
      // The bare enum form reads a single varint, with no beginMessage or endMessage, matching
      // what encode writes for kind 2. Numbers 0 to 3 map to APP, CAMPAIGN, CUSTOM and USAGES.
      case 2: {
         int enumValue = reader.readVarint32();
         Object result = null;
         if(enumValue == 0) {
            result = CampaignType.APP;
         } else if(enumValue == 1) {
            result = CampaignType.CAMPAIGN;
         } else if(enumValue == 2) {
            result = CampaignType.CUSTOM;
         } else if(enumValue == 3) {
            result = CampaignType.USAGES;
         }

         // Unlike the inlined mappings in kinds 0 and 1, this branch does not catch its
         // UnknownEnumTagException. The exception reaches the caller carrying the number and
         // this.type.
         if(result == null) {
            Class type = this.type;
            throw new UnknownEnumTagException(enumValue, type);
         }

         return result;
      }
      // Tags: the tag test is inverted. Any tag other than 1 is stored as unknown and the loop
      // continues, so only tag 1 reaches the add below.
      case 3: {
         FieldList tags = androidx.appcompat.app.b_2.d();
         long token = reader.beginMessage();
         DataBuffer unknownBuffer = null;
         FieldWriter unknownWriter = null;
         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               break;
            }

            if(tag != 1) {
               int encoding = reader.nextEncoding;
               Object fieldValue = androidx.work.b0_2.g(encoding).decode(reader);
               if(unknownWriter == null) {
                  unknownBuffer = new DataBuffer();
                  unknownWriter = new FieldWriter(unknownBuffer);
               }

               try {
                  if(false) {
                     throw (IOException)null;
                  }

                  androidx.work.b0_2.g(encoding).encodeWithTag(unknownWriter, tag, fieldValue);
                  continue;
               } catch (IOException ioException) {
                  throw new AssertionError();
               }
            }

            // Tag 1 lands here and adds one string, so a message with many tag-1 fields yields all
            // of them in the list.
            tags.add(source.readString(reader.scalarLength()));
         }

         reader.endMessage(token);
         Bytes unknownFields;
         if(unknownBuffer != null) {
            DataBuffer copy = unknownBuffer.clone();
            Object companion = Bytes.Companion;
            byte[] bytes = copy.readByteArray();
            unknownFields = new Bytes(bytes);
         } else {
            unknownFields = Bytes.EMPTY;
         }

         return new Tags(tags, unknownFields);
      }
      // NamedValue: name comes from tag 1 and value from tag 2, and both are required. A repeated
      // tag keeps the last value.
      case 4: {
         long token = reader.beginMessage();
         String name = null;
         Long value = null;
         DataBuffer unknownBuffer = null;
         FieldWriter unknownWriter = null;
         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               break;
            }

            if(tag == 1) {
               name = source.readString(reader.scalarLength());
            } else if(tag == 2) {
               value = reader.readVarint64();
            } else {
               int encoding = reader.nextEncoding;
               Object fieldValue = androidx.work.b0_2.g(encoding).decode(reader);
               if(unknownWriter == null) {
                  unknownBuffer = new DataBuffer();
                  unknownWriter = new FieldWriter(unknownBuffer);
               }

               try {
                  if(false) {
                     throw (IOException)null;
                  }

                  androidx.work.b0_2.g(encoding).encodeWithTag(unknownWriter, tag, fieldValue);
               } catch (IOException ioException) {
                  throw new AssertionError();
               }
            }
         }

         reader.endMessage(token);
         // A NamedValue missing name or value ends with the same helper-then-throw sequence as the
         // other required checks.
         if(name == null || value == null) {
            androidx.appcompat.app.b_2.h(name, "name", value, "value");
            throw null;
         }

         Object adapter = NamedValue.ADAPTER;
         Bytes unknownFields;
         if(unknownBuffer != null) {
            DataBuffer copy = unknownBuffer.clone();
            Object companion = Bytes.Companion;
            byte[] bytes = copy.readByteArray();
            unknownFields = new Bytes(bytes);
         } else {
            unknownFields = Bytes.EMPTY;
         }

         return new NamedValue(name, value, unknownFields);
      }
      // Purchase2 reads tags 1 to 14 into separate locals; only productId is required.
      case 5: {
         long token = reader.beginMessage();
         DataBuffer unknownBuffer = null;
         FieldWriter unknownWriter = null;
         String productId = null;
         Integer quantity = null;
         Double price = null;
         String currency = null;
         String orderId = null;
         String productName = null;
         String productType = null;
         String store = null;
         Integer state = null;
         Long purchaseTime = null;
         String purchaseToken = null;
         String signature = null;
         String payload = null;
         String receipt = null;
         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               break;
            }

            switch(tag) {
            case 1:
               productId = source.readString(reader.scalarLength());
               continue;
            case 2:
               quantity = reader.readVarint32();
               continue;
            case 3:
               // Tag 3 is read as a fixed 64-bit word and reinterpreted bit for bit as a double,
               // the inverse of the DOUBLE adapter used by encode.
               price = Double.longBitsToDouble(reader.readFixed64());
               continue;
            case 4:
               currency = source.readString(reader.scalarLength());
               continue;
            case 5:
               orderId = source.readString(reader.scalarLength());
               continue;
            case 6:
               productName = source.readString(reader.scalarLength());
               continue;
            case 7:
               productType = source.readString(reader.scalarLength());
               continue;
            case 8:
               store = source.readString(reader.scalarLength());
               continue;
            case 9:
               state = reader.readVarint32();
               continue;
            case 10:
               purchaseTime = reader.readVarint64();
               continue;
            case 11:
               purchaseToken = source.readString(reader.scalarLength());
               continue;
            case 12:
               signature = source.readString(reader.scalarLength());
               continue;
            case 13:
               payload = source.readString(reader.scalarLength());
               continue;
            case 14:
               receipt = source.readString(reader.scalarLength());
               continue;
            default: {
               int encoding = reader.nextEncoding;
               Object fieldValue = androidx.work.b0_2.g(encoding).decode(reader);
               if(unknownWriter == null) {
                  unknownBuffer = new DataBuffer();
                  unknownWriter = new FieldWriter(unknownBuffer);
               }

               try {
                  if(false) {
                     throw (IOException)null;
                  }

                  androidx.work.b0_2.g(encoding).encodeWithTag(unknownWriter, tag, fieldValue);
                  continue;
               } catch (IOException ioException) {
                  throw new AssertionError();
               }
            }
            }
         }

         reader.endMessage(token);
         // Only productId is checked; every other purchase field may be null in the result.
         if(productId == null) {
            androidx.appcompat.app.b_2.h(productId, "productId");
            throw null;
         }

         Object adapter = Purchase2.ADAPTER;
         Bytes unknownFields;
         if(unknownBuffer != null) {
            DataBuffer copy = unknownBuffer.clone();
            Object companion = Bytes.Companion;
            byte[] bytes = copy.readByteArray();
            unknownFields = new Bytes(bytes);
         } else {
            unknownFields = Bytes.EMPTY;
         }

         return new Purchase2(productId, quantity, price, currency, orderId, productName, productType, store, state, purchaseTime, purchaseToken, signature, payload, receipt, unknownFields);
      }
      // Push: id (tag 1) and received (tag 2) are required, and opened (tag 3) is optional.
      case 6: {
         long token = reader.beginMessage();
         String id = null;
         Long received = null;
         DataBuffer unknownBuffer = null;
         FieldWriter unknownWriter = null;
         Long opened = null;
         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               break;
            }

            if(tag == 1) {
               id = source.readString(reader.scalarLength());
            } else if(tag == 2) {
               received = reader.readVarint64();
            } else if(tag == 3) {
               opened = reader.readVarint64();
            } else {
               int encoding = reader.nextEncoding;
               Object fieldValue = androidx.work.b0_2.g(encoding).decode(reader);
               if(unknownWriter == null) {
                  unknownBuffer = new DataBuffer();
                  unknownWriter = new FieldWriter(unknownBuffer);
               }

               try {
                  if(false) {
                     throw (IOException)null;
                  }

                  androidx.work.b0_2.g(encoding).encodeWithTag(unknownWriter, tag, fieldValue);
               } catch (IOException ioException) {
                  throw new AssertionError();
               }
            }
         }

         reader.endMessage(token);
         if(id == null || received == null) {
            androidx.appcompat.app.b_2.h(id, "id", received, "received");
            throw null;
         }

         Object adapter = Push.ADAPTER;
         Bytes unknownFields;
         if(unknownBuffer != null) {
            DataBuffer copy = unknownBuffer.clone();
            Object companion = Bytes.Companion;
            byte[] bytes = copy.readByteArray();
            unknownFields = new Bytes(bytes);
         } else {
            unknownFields = Bytes.EMPTY;
         }

         return new Push(id, received, opened, unknownFields);
      }
      // UserData collects pushes (tag 15) and tags (tag 26) into lists created before the loop.
      // Every other known tag goes into a nullable local, and none is required.
      case 7: {
         FieldList pushes = androidx.appcompat.app.b_2.d();
         FieldList tags = androidx.appcompat.app.b_2.d();
         long token = reader.beginMessage();
         Long installTime = null;
         String referrer = null;
         Integer sevenDayFrequency = null;
         Integer thirtyDayFrequency = null;
         Integer sessionTotalCount = null;
         Long sessionTotalDuration = null;
         Long sessionLastTime = null;
         DataBuffer unknownBuffer = null;
         Long sessionStartTime = null;
         FieldWriter unknownWriter = null;
         Long sessionLastDuration = null;
         String purchaseCurrency = null;
         Integer purchaseTotalCount = null;
         Double purchaseTotalPrice = null;
         Long purchaseLastTime = null;
         Double purchaseLastPrice = null;
         String idfa = null;
         Boolean idfaOptout = null;
         String userId = null;
         Integer userLevel = null;
         Integer friendCount = null;
         String uv1 = null;
         String uv2 = null;
         String uv3 = null;
         String uv4 = null;
         String uv5 = null;
         Boolean pushOptout = null;
         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               break;
            }

            // The BOOL adapter decodes tags 24 and 25. Every other case reads the reader or source
            // directly.
            BoolFieldAdapter bool = FieldAdapter.BOOL;
            switch(tag) {
            case 1:
               installTime = reader.readVarint64();
               break;
            case 2:
               referrer = source.readString(reader.scalarLength());
               break;
            case 3:
               purchaseTotalCount = reader.readVarint32();
               break;
            case 4:
               purchaseLastTime = reader.readVarint64();
               break;
            case 5:
               userId = source.readString(reader.scalarLength());
               break;
            case 6:
               userLevel = reader.readVarint32();
               break;
            case 7:
               friendCount = reader.readVarint32();
               break;
            case 8:
               uv1 = source.readString(reader.scalarLength());
               break;
            case 9:
               uv2 = source.readString(reader.scalarLength());
               break;
            case 10:
               uv3 = source.readString(reader.scalarLength());
               break;
            case 11:
               uv4 = source.readString(reader.scalarLength());
               break;
            case 12:
               uv5 = source.readString(reader.scalarLength());
               break;
            case 13:
               sevenDayFrequency = reader.readVarint32();
               break;
            case 14:
               thirtyDayFrequency = reader.readVarint32();
               break;
            case 15:
               pushes.add((Push)Push.ADAPTER.decode(reader));
               break;
            case 16:
               sessionTotalCount = reader.readVarint32();
               break;
            case 17:
               sessionTotalDuration = reader.readVarint64();
               break;
            case 18:
               sessionLastTime = reader.readVarint64();
               continue;
            case 19:
               sessionLastDuration = reader.readVarint64();
               break;
            case 20:
               purchaseCurrency = source.readString(reader.scalarLength());
               break;
            case 21:
               // Tags 21 and 22 hold doubles stored as fixed 64-bit words and restored with
               // Double.longBitsToDouble.
               purchaseTotalPrice = Double.longBitsToDouble(reader.readFixed64());
               break;
            case 22:
               purchaseLastPrice = Double.longBitsToDouble(reader.readFixed64());
               break;
            case 23:
               idfa = source.readString(reader.scalarLength());
               break;
            case 24:
               idfaOptout = (Boolean)bool.decode(reader);
               break;
            case 25:
               pushOptout = (Boolean)bool.decode(reader);
               break;
            case 26:
               tags.add(source.readString(reader.scalarLength()));
               break;
            case 27:
               sessionStartTime = reader.readVarint64();
               break;
            default: {
               int encoding = reader.nextEncoding;
               Object fieldValue = androidx.work.b0_2.g(encoding).decode(reader);
               if(unknownWriter == null) {
                  unknownBuffer = new DataBuffer();
                  unknownWriter = new FieldWriter(unknownBuffer);
               }

               try {
                  if(false) {
                     throw (IOException)null;
                  }

                  androidx.work.b0_2.g(encoding).encodeWithTag(unknownWriter, tag, fieldValue);
                  break;
               } catch (IOException ioException) {
                  throw new AssertionError();
               }
            }
            }
         }

         // No required-field check follows. A UserData decoded from an empty message has every
         // singular field null and two empty lists.
         reader.endMessage(token);
         Object adapter = UserData.ADAPTER;
         Bytes unknownFields;
         if(unknownBuffer != null) {
            DataBuffer copy = unknownBuffer.clone();
            Object companion = Bytes.Companion;
            byte[] bytes = copy.readByteArray();
            unknownFields = new Bytes(bytes);
         } else {
            unknownFields = Bytes.EMPTY;
         }

         // Arguments follow the class's field order. sessionStartTime (tag 27) comes after
         // sessionLastTime, and purchaseTotalCount (tag 3) sits among the purchase fields.
         return new UserData(installTime, referrer, sevenDayFrequency, thirtyDayFrequency, pushes, sessionTotalCount, sessionTotalDuration, sessionLastTime, sessionStartTime, sessionLastDuration, purchaseCurrency, purchaseTotalCount, purchaseTotalPrice, purchaseLastTime, purchaseLastPrice, idfa, idfaOptout, userId, userLevel, friendCount, uv1, uv2, uv3, uv4, uv5, tags, pushOptout, unknownFields);
      }
      // Pushes: every tag-1 field is decoded as one nested Push and appended; any other tag goes
      // to the unknown-field buffer.
      case 8: {
         FieldList pushes = androidx.appcompat.app.b_2.d();
         long token = reader.beginMessage();
         DataBuffer unknownBuffer = null;
         FieldWriter unknownWriter = null;
         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               break;
            }

            if(tag != 1) {
               int encoding = reader.nextEncoding;
               Object fieldValue = androidx.work.b0_2.g(encoding).decode(reader);
               if(unknownWriter == null) {
                  unknownBuffer = new DataBuffer();
                  unknownWriter = new FieldWriter(unknownBuffer);
               }

               try {
                  if(false) {
                     throw (IOException)null;
                  }

                  androidx.work.b0_2.g(encoding).encodeWithTag(unknownWriter, tag, fieldValue);
                  continue;
               } catch (IOException ioException) {
                  throw new AssertionError();
               }
            }

            // Each tag-1 field becomes one Push, decoded by Push.ADAPTER on the same reader.
            pushes.add((Push)Push.ADAPTER.decode(reader));
         }

         reader.endMessage(token);
         Bytes unknownFields;
         if(unknownBuffer != null) {
            DataBuffer copy = unknownBuffer.clone();
            Object companion = Bytes.Companion;
            byte[] bytes = copy.readByteArray();
            unknownFields = new Bytes(bytes);
         } else {
            unknownFields = Bytes.EMPTY;
         }

         return new Pushes(pushes, unknownFields);
      }
      // DeviceInfo maps tags 1 to 18 onto eighteen locals, three of them integers (tags 7 to 9).
      // None is required, so the object is built from whatever subset was present.
      case 9: {
         long token = reader.beginMessage();
         DataBuffer unknownBuffer = null;
         FieldWriter unknownWriter = null;
         String mac = null;
         String deviceId = null;
         String deviceMaker = null;
         String deviceModel = null;
         String osName = null;
         String osVersion = null;
         Integer displayDensity = null;
         Integer displayWidth = null;
         Integer displayHeight = null;
         String locale = null;
         String timezone = null;
         String pkgId = null;
         String pkgSign = null;
         String sdkVersion = null;
         String simCountry = null;
         String networkCountry = null;
         String imei = null;
         String androidId = null;
         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               break;
            }

            switch(tag) {
            case 1:
               mac = source.readString(reader.scalarLength());
               continue;
            case 2:
               deviceId = source.readString(reader.scalarLength());
               continue;
            case 3:
               deviceMaker = source.readString(reader.scalarLength());
               continue;
            case 4:
               deviceModel = source.readString(reader.scalarLength());
               continue;
            case 5:
               osName = source.readString(reader.scalarLength());
               continue;
            case 6:
               osVersion = source.readString(reader.scalarLength());
               continue;
            case 7:
               displayDensity = reader.readVarint32();
               continue;
            case 8:
               displayWidth = reader.readVarint32();
               continue;
            case 9:
               displayHeight = reader.readVarint32();
               continue;
            case 10:
               locale = source.readString(reader.scalarLength());
               continue;
            case 11:
               timezone = source.readString(reader.scalarLength());
               continue;
            case 12:
               pkgId = source.readString(reader.scalarLength());
               continue;
            case 13:
               pkgSign = source.readString(reader.scalarLength());
               continue;
            case 14:
               sdkVersion = source.readString(reader.scalarLength());
               continue;
            case 15:
               simCountry = source.readString(reader.scalarLength());
               continue;
            case 16:
               networkCountry = source.readString(reader.scalarLength());
               continue;
            case 17:
               imei = source.readString(reader.scalarLength());
               continue;
            case 18:
               androidId = source.readString(reader.scalarLength());
               continue;
            default: {
               int encoding = reader.nextEncoding;
               Object fieldValue = androidx.work.b0_2.g(encoding).decode(reader);
               if(unknownWriter == null) {
                  unknownBuffer = new DataBuffer();
                  unknownWriter = new FieldWriter(unknownBuffer);
               }

               try {
                  if(false) {
                     throw (IOException)null;
                  }

                  androidx.work.b0_2.g(encoding).encodeWithTag(unknownWriter, tag, fieldValue);
                  continue;
               } catch (IOException ioException) {
                  throw new AssertionError();
               }
            }
            }
         }

         reader.endMessage(token);
         Object adapter = DeviceInfo.ADAPTER;
         Bytes unknownFields;
         if(unknownBuffer != null) {
            DataBuffer copy = unknownBuffer.clone();
            Object companion = Bytes.Companion;
            byte[] bytes = copy.readByteArray();
            unknownFields = new Bytes(bytes);
         } else {
            unknownFields = Bytes.EMPTY;
         }

         // Constructor order matches tag order 1 to 18, followed by the unknown bytes.
         return new DeviceInfo(mac, deviceId, deviceMaker, deviceModel, osName, osVersion, displayDensity, displayWidth, displayHeight, locale, timezone, pkgId, pkgSign, sdkVersion, simCountry, networkCountry, imei, androidId, unknownFields);
      }
      // Meta: three optional strings under tags 1 to 3, with no required check.
      case 10: {
         long token = reader.beginMessage();
         String fq7Change = null;
         String fq30Change = null;
         String pushId = null;
         DataBuffer unknownBuffer = null;
         FieldWriter unknownWriter = null;
         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               break;
            }

            if(tag == 1) {
               fq7Change = source.readString(reader.scalarLength());
            } else if(tag == 2) {
               fq30Change = source.readString(reader.scalarLength());
            } else if(tag == 3) {
               pushId = source.readString(reader.scalarLength());
            } else {
               int encoding = reader.nextEncoding;
               Object fieldValue = androidx.work.b0_2.g(encoding).decode(reader);
               if(unknownWriter == null) {
                  unknownBuffer = new DataBuffer();
                  unknownWriter = new FieldWriter(unknownBuffer);
               }

               try {
                  if(false) {
                     throw (IOException)null;
                  }

                  androidx.work.b0_2.g(encoding).encodeWithTag(unknownWriter, tag, fieldValue);
               } catch (IOException ioException) {
                  throw new AssertionError();
               }
            }
         }

         reader.endMessage(token);
         Object adapter = Meta.ADAPTER;
         Bytes unknownFields;
         if(unknownBuffer != null) {
            DataBuffer copy = unknownBuffer.clone();
            Object companion = Bytes.Companion;
            byte[] bytes = copy.readByteArray();
            unknownFields = new Bytes(bytes);
         } else {
            unknownFields = Bytes.EMPTY;
         }

         return new Meta(fq7Change, fq30Change, pushId, unknownFields);
      }
      // AppInfo keeps tags 1, 2, 4 and 5. A tag-3 string is consumed but neither stored nor copied
      // into the unknown fields, so it does not survive re-encoding.
      case 11: {
         long token = reader.beginMessage();
         DataBuffer unknownBuffer = null;
         FieldWriter unknownWriter = null;
         String appId = null;
         Integer versionCode = null;
         String versionName = null;
         String channel = null;
         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               break;
            }

            if(tag == 1) {
               appId = source.readString(reader.scalarLength());
            } else if(tag == 2) {
               versionCode = reader.readVarint32();
            } else if(tag == 3) {
               // Tag 3 is read and discarded.
               source.readString(reader.scalarLength());
            } else if(tag == 4) {
               versionName = source.readString(reader.scalarLength());
            } else if(tag == 5) {
               channel = source.readString(reader.scalarLength());
            } else {
               int encoding = reader.nextEncoding;
               Object fieldValue = androidx.work.b0_2.g(encoding).decode(reader);
               if(unknownWriter == null) {
                  unknownBuffer = new DataBuffer();
                  unknownWriter = new FieldWriter(unknownBuffer);
               }

               try {
                  if(false) {
                     throw (IOException)null;
                  }

                  androidx.work.b0_2.g(encoding).encodeWithTag(unknownWriter, tag, fieldValue);
               } catch (IOException ioException) {
                  throw new AssertionError();
               }
            }
         }

         reader.endMessage(token);
         Object adapter = AppInfo.ADAPTER;
         Bytes unknownFields;
         if(unknownBuffer != null) {
            DataBuffer copy = unknownBuffer.clone();
            Object companion = Bytes.Companion;
            byte[] bytes = copy.readByteArray();
            unknownFields = new Bytes(bytes);
         } else {
            unknownFields = Bytes.EMPTY;
         }

         return new AppInfo(appId, versionCode, versionName, channel, unknownFields);
      }
      // InfoSet, reached by kind 12 and by any other kind without a branch. It holds up to three
      // nested records under tags 1 to 3, each optional and each decoded by its own adapter.
      default: {
         DeviceInfo info = null;
         long token = reader.beginMessage();
         AppInfo app = null;
         UserData user = null;
         FieldWriter unknownWriter = null;
         DataBuffer unknownBuffer = null;
         while(true) {
            int tag = reader.nextTag();
            if(tag == -1) {
               break;
            }

            if(tag == 1) {
               info = (DeviceInfo)DeviceInfo.ADAPTER.decode(reader);
            } else if(tag == 2) {
               app = (AppInfo)AppInfo.ADAPTER.decode(reader);
            } else if(tag == 3) {
               user = (UserData)UserData.ADAPTER.decode(reader);
            } else {
               int encoding = reader.nextEncoding;
               Object fieldValue = androidx.work.b0_2.g(encoding).decode(reader);
               if(unknownWriter == null) {
                  unknownBuffer = new DataBuffer();
                  unknownWriter = new FieldWriter(unknownBuffer);
               }

               try {
                  if(false) {
                     throw (IOException)null;
                  }

                  androidx.work.b0_2.g(encoding).encodeWithTag(unknownWriter, tag, fieldValue);
               } catch (IOException ioException) {
                  throw new AssertionError();
               }
            }
         }

         reader.endMessage(token);
         Bytes unknownFields;
         if(unknownBuffer != null) {
            DataBuffer copy = unknownBuffer.clone();
            Object companion = Bytes.Companion;
            byte[] bytes = copy.readByteArray();
            unknownFields = new Bytes(bytes);
         } else {
            unknownFields = Bytes.EMPTY;
         }

         // A missing nested record stays null in the InfoSet, and encode then skips it.
         return new InfoSet(info, app, user, unknownFields);
      }
      }
   }
}
