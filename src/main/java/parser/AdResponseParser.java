/*
 * Behaves in several ways, with the mode set at construction choosing what readValue and ratio do.
 * readValue reads exactly one JSON value into a Rect, a Point, a PromoButton, a PointPair or a
 * config object, skipping unknown members so the reader stays aligned for the caller. Static
 * helpers encode and decode an AnalyticsEvent over byte streams and read an offset point. The
 * other methods fill the implemented interfaces: some are empty, some return fixed values, and b
 * rebuilds named components.
 */
package parser;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.firebase.components.ComponentRegistrar;
import com.yandex.mobile.ads.impl.ji1;
import com.yandex.mobile.ads.impl.nz;
import com.yandex.mobile.ads.impl.qx0;

import parsers.StateFlows;

import e8.i_2;
import e8.l_2;
import e8.n_2;
import e8.o_2;
import e8.s_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.content.AdLogger;
import ads.content.AnalyticsEvent;
import ads.content.BitmapLoader;
import ads.content.ButtonParser;
import ads.content.CampaignConfig;
import ads.content.ContentConfig;
import ads.content.JsonReader;
import ads.content.JsonReaderImpl;
import ads.content.PointPair;
import ads.content.PromoButton;
import ads.content.WindowConfig;

import parser.c_2;

import ads.content.b2_2;
import ads.content.h_2;
import ads.content.l2_2;
import ads.content.m2_2;
import ads.content.n1_2;
import ads.content.q_2;
import ads.content.r2_2;
import ads.content.x2_2;

import ui.Dimensions;

public final class AdResponseParser implements c_2,
                             m5.f_2, o_2 {

    /**
     * Cases 12 to 16 and 18 have their own readValue branches; any other value, including the
     * fallback 7, parses a Rect.
     */
    public int mode;

    public AdResponseParser(int mode) {
        this.mode = mode;
    }

    // Modes outside 20..29 fall back to mode 7.
    public AdResponseParser(int mode, int ignored) {
        // The second argument is never read, so (25, x) gives mode 25 while (3, x) gives mode 7.
        this(mode >= 20 && mode <= 29 ? mode : 7);
    }

    @Override
    public final Object h() {
        return new ArrayList();
    }

    /**
     * Wraps the stream in a source and then a buffered source, and decodes with the event's
     * default adapter.
     */
    public static AnalyticsEvent readMessage(ByteArrayInputStream in) {
        w8.c_2 adapter = AnalyticsEvent.DEFAULT_INSTANCE;
        int i = x2_2.a;
        r2_2 source = new r2_2(in, new TimerState(15, null));
        q_2 bufferedSource = new q_2(source);
        return (AnalyticsEvent) adapter.f(new b2_2(bufferedSource));
    }

    /**
     * Encodes through a buffered sink, then moves whatever is still buffered into the stream sink
     * itself.
     */
    public static void writeMessage(ByteArrayOutputStream out, Object value) {
        AnalyticsEvent event = (AnalyticsEvent) value;
        w8.c_2 adapter = AnalyticsEvent.DEFAULT_INSTANCE;
        if (event == null) {
            throw new NullPointerException("value == null");
        }
        int i = x2_2.a;
        m2_2 streamSink = new m2_2(out, new TimerState(15, null));
        h_2 bufferedSink = new h_2(streamSink);
        adapter.e(new n8.c_2(bufferedSink), event);
        // A set d flag means the sink reports itself closed, and nothing is flushed.
        if (bufferedSink.d) {
            throw new IllegalStateException("closed");
        }
        n1_2 buffer = bufferedSink.b;
        long size = buffer.c;
        // The buffered count c is the length passed on, e.g. 12 buffered bytes gives a(buffer,
        // 12); an empty buffer skips the call.
        if (size > 0L) {
            streamSink.a(buffer, size);
        }
    }

    /**
     * Returns null when the object has no offset key; a missing x or y stays 0, and a repeated
     * offset keeps the last one.
     */
    public static Point readOffset(JsonReader reader) {
        String name;
        Point offsetPoint = null;
        ((JsonReaderImpl) reader).expect(3);
        while (reader.hasNext()) {
            if ("offset".equals(reader.nextName())) {
                JsonReaderImpl impl = (JsonReaderImpl) reader;
                impl.expect(3);
                int x = 0;
                int y = 0;
                while (reader.hasNext()) {
                    name = reader.nextName();
                    if ("x".equals(name)) {
                        x = reader.nextInt();
                    } else if ("y".equals(name)) {
                        y = reader.nextInt();
                    } else {
                        reader.skipValue();
                    }
                }

                impl.expect(4);
                offsetPoint = new Point(x, y);
            } else {
                reader.skipValue();
            }
        }

        ((JsonReaderImpl) reader).expect(4);
        return offsetPoint;
    }

    /**
     * Converts a fixed 10 dp to pixels using the view's resources' display metrics.
     */
    public static final float dpToPx(View context) {
        int i = Dimensions.unit;
        Integer dp = 10;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        l2_2.u(displayMetrics, "resources.displayMetrics");
        return AdLogger.toPixels(dp, displayMetrics);
    }

    @Override
    public final void a() {}

    public final Object readValue(JsonReader reader) {
        switch (mode) {
            default:
                Rect rect = new Rect();
                // Code 0 raises NullPointerException; the code minus one picks the case, so 1
                // takes the positional form and 3 the named form.
                int token = reader.peek();
                if (token == 0) {
                    throw new NullPointerException();
                }
                switch (token - 1) {
                case 0:
                    ((JsonReaderImpl) reader).expect(1);
                    rect.left = reader.nextInt();
                    rect.top = reader.nextInt();
                    rect.right = reader.nextInt();
                    rect.bottom = reader.nextInt();

                    while (reader.hasNext()) {
                        reader.skipValue();
                    }

                    ((JsonReaderImpl) reader).expect(2);
                    return rect;
                case 2:
                    ((JsonReaderImpl) reader).expect(3);

                    while (reader.hasNext()) {
                        String side = reader.nextName();
                        if ("left".equals(side)) {
                            rect.left = reader.nextInt();
                        } else if ("top".equals(side)) {
                            rect.top = reader.nextInt();
                        } else if ("right".equals(side)) {
                            rect.right = reader.nextInt();
                        } else if ("bottom".equals(side)) {
                            rect.bottom = reader.nextInt();
                        } else {
                            reader.skipValue();
                        }
                    }

                    ((JsonReaderImpl) reader).expect(4);
                    return rect;
                // Token code 2 and any other code fail, naming the token in the message.
                case 1:
                default:
                    throw new IllegalStateException("Unexpected token: " + AdLogger.tokenName(reader.peek()));
                }
            case 15:
                return new ContentConfig(reader);
            case 14:
                return new WindowConfig(reader);
            case 16:
                return new ButtonParser(reader);
            case 18:
                // Members other than x and y are skipped, and a missing one stays 0.
                Point point = new Point();
                String coordinate;
                ((JsonReaderImpl) reader).expect(3);
                while (reader.hasNext()) {
                    coordinate = reader.nextName();
                    if ("x".equals(coordinate)) {
                        point.x = reader.nextInt();
                    } else if ("y".equals(coordinate)) {
                        point.y = reader.nextInt();
                    } else {
                        reader.skipValue();
                    }
                }
                ((JsonReaderImpl) reader).expect(4);
                return point;
            case 13:
                // url defaults to "", dismiss to false and the other fields to null.
                Rect region = null;
                String url = "";
                CampaignConfig campaignConfig = null;
                String redirectUrl = null;
                boolean dismiss = false;
                String nextName;
                String value = null;
                String adContent = null;
                ((JsonReaderImpl) reader).expect(3);
                while (reader.hasNext()) {
                    nextName = reader.nextName();
                    if ("region".equals(nextName)) {
                        region = (Rect) StateFlows.rectParser.readValue(reader);
                    } else if ("value".equals(nextName)) {
                        value = reader.nextString();
                    } else if ("dismiss".equals(nextName)) {
                        dismiss = reader.nextBoolean();
                    } else if ("url".equals(nextName)) {
                        url = reader.nextString();
                    } else if ("redirect_url".equals(nextName)) {
                        redirectUrl = reader.nextStringOrNull();
                    } else if ("ad_content".equals(nextName)) {
                        adContent = reader.nextStringOrNull();
                    } else if (Arrays.binarySearch(CampaignConfig.FIELD_NAMES, nextName) >= 0) {
                        campaignConfig = CampaignConfig.read(nextName, reader);
                    } else {
                        reader.skipValue();
                    }
                }

                ((JsonReaderImpl) reader).expect(4);
                return new PromoButton(region, value, dismiss, url, redirectUrl, adContent, campaignConfig);
            case 12:
                ((JsonReaderImpl) reader).expect(3);
                // image stays null for an empty string; landscape and portrait stay null when
                // absent or lacking an offset member.
                BitmapLoader image = null;
                Point landscape = null;
                Point portrait = null;
                String key;
                while (reader.hasNext()) {
                    key = reader.nextName();
                    if ("image".equals(key)) {
                        String imageUrl = reader.nextString();
                        if (!TextUtils.isEmpty(imageUrl)) {
                            try {
                                // A non-empty string that is no valid URL ends parsing with the
                                // MalformedURLException thrown unchecked.
                                image = new BitmapLoader(new URL(imageUrl));
                            } catch (MalformedURLException e) {
                                throw sneakyThrow(e);
                            }
                        }
                    } else if ("landscape".equals(key)) {
                        landscape = readOffset(reader);
                    } else if ("portrait".equals(key)) {
                        portrait = readOffset(reader);
                    } else {
                        reader.skipValue();
                    }
                }

                ((JsonReaderImpl) reader).expect(4);
                return new PointPair(image, landscape, portrait);
            }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The erased cast lets the checked exception pass unchanged, and the method never returns,
        // so callers write throw sneakyThrow(e).
        throw (T) t;
    }

    @Override
    public final void prepare() {}

    @Override
    public final int a(nz type) {
        // Returns 1 when the type's field o is set, else 0.
        return type.o != null ? 1 : 0;
    }

    @Override
    public final void e(Looper looper, qx0 callback) {}

    @Override
    public final i_2 d(l_2 dispatcher, nz type) {
        // Same test as a(nz): null when o is unset, otherwise a new object on each call.
        return type.o == null ? null : new s_2(new e8.h_2(new ji1(), 6001));
    }

    @Override
    public final n_2 c(l_2 dispatcher, nz type) {
        // Always the shared constant n_2.z1, whatever the arguments.
        return n_2.z1;
    }

    /**
     * Gives value/limit capped at 1, or 0 if either is zero or negative; 3 and 4 give 0.75, 9 and
     * 4 give 1.0. Mode 3 computes exactly what every other mode does.
     */
    public final float ratio(int value, int limit) {
        float result;
        switch (mode) {
            default:
                result = 0.0f;
                if (limit > 0 && value > 0) {
                result = (float) value / (float) limit;
                if (result > 1.0f) {
                    result = 1.0f;
                }
                }
                return result;
            case 3:
                result = 0.0f;
                if (limit > 0 && value > 0) {
                result = (float) value / (float) limit;
                if (result > 1.0f) {
                    result = 1.0f;
                }
                }
                return result;
        }
    }

    @Override
    public final List b(ComponentRegistrar collection) {
        // Keeps the registrar's order; a component whose a is set is rebuilt with an a6.d_2
        // factory as the sixth argument, and others are added unchanged.
        ArrayList<m5.b_2> components = new ArrayList<m5.b_2>();

        for (m5.b_2 component : collection.getComponents()) {
            String name = component.a;
            m5.b_2 wrapped;
            if (name != null) {
                a6.d_2 factory = new a6.d_2(name, component, 1);
                wrapped = new m5.b_2(name, component.b, component.c, component.d, component.e, factory, component.g);
            } else {
                wrapped = component;
            }

            components.add(wrapped);
        }

        return components;
    }
}
