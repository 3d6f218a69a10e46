package app.cardview;

import text.Strings;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.method.KeyListener;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;
import androidx.lifecycle.n_2;
import androidx.lifecycle.r0_2;

import card.CardViewDelegate;

import checks.Checks;

import collections.ArrayUtils;

import common.Component;

import converter.ResponseConverter;

import factory.EmptyResult;
import factory.Provider;
import factory.Result;
import factory.Source;

import http.HostResolver;
import http.HttpBody;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.List;

import lang.UnitValue;

import loader.LoadCallback;

import lookup.Resolver;

import navigation.ArgumentType;
import navigation.NavigatorName;
import navigation.NavigatorRegistry;
import navigation.ValueArgumentType;

import org.xmlpull.v1.XmlPullParserException;

import roundrect.RoundRectDrawable;
import roundrect.RoundRectHelper;

import value.ValueType;

public class CardViewHelper implements LoadCallback, ResponseConverter, ValueType, Component, HostResolver, Provider {
    @Override
    public void onSuccess(int i, Object packageName) {
    }

    @Override
    public void onFailure() {
    }

    /**
     * Closes the body without reading it and always yields the unit value, so any response content
     * is discarded.
     */
    @Override
    public Object convert(Object responseBody) {
        ((HttpBody) responseBody).close();
        return UnitValue.INSTANCE;
    }

    /**
     * A Double of zero is the default, which matches accepts, since only Double values pass there.
     */
    @Override
    public Object defaultValue() {
        return Double.valueOf(0.0d);
    }

    @Override
    public boolean accepts(Object value) {
        // A null value fails this check before the type test runs.
        Checks.checkParameterNotNull(value, "value");
        return value instanceof Double;
    }

    public void onPreloadSize(int i) {
    }

    /**
     * Every source gives the same empty result.
     */
    @Override
    public Result provide(Source source) {
        return EmptyResult.INSTANCE;
    }

    /**
     * Pushes the radius and the card's compat-padding and corner-overlap flags into the background
     * RoundRectDrawable, then sets the delegate's shadow padding from them. The background must be
     * a RoundRectDrawable, or the cast fails.
     */
    public void updateCardPadding(CardViewDelegate delegate, float radius) {
        RoundRectDrawable drawable = (RoundRectDrawable) ((Drawable) delegate.background);
        boolean useCompatPadding = ((CardView) delegate.cardView).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView) delegate.cardView).getPreventCornerOverlap();
        // Bounds are recomputed and a redraw is requested only when one of the three values
        // actually changed.
        if (radius != drawable.padding || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.padding = radius;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updateBounds(null);
            drawable.invalidateSelf();
        }
        // When compat padding is off, there is no shadow inset at all, whatever the radius.
        if (!((CardView) delegate.cardView).getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0);
            return;
        }
        RoundRectDrawable shadowDrawable = (RoundRectDrawable) ((Drawable) delegate.background);
        float padding = shadowDrawable.padding;
        float cornerRadius = shadowDrawable.cornerRadius;
        float horizontal;
        if (((CardView) delegate.cardView).getPreventCornerOverlap()) {
            // With corner-overlap prevention, part of the corner radius is added to the padding so
            // that content stays inside the rounded edge. Without it, the horizontal inset is just
            // the padding.
            horizontal = (float) ((1.0d - RoundRectHelper.cornerScale) * cornerRadius + padding);
        } else {
            int i = RoundRectHelper.flags;
            horizontal = padding;
        }
        // Rounds up so fractional insets never shrink, for example 4.2 becomes 5 pixels.
        int horizontalPadding = (int) Math.ceil(horizontal);
        int verticalPadding = (int) Math.ceil(RoundRectHelper.calculateVerticalPadding(padding, cornerRadius, ((CardView) delegate.cardView).getPreventCornerOverlap()));
        // Left and right share one value, and top and bottom share the other.
        delegate.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    /**
     * Hands back the same connection, leaving input unwrapped.
     */
    public InputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
        return connection;
    }

    /**
     * Always declines spannable editing.
     */
    public boolean canEditSpannable(Spannable spannable) {
        return false;
    }

    /**
     * Resolves every address for a host through the platform resolver and returns them as a list.
     * A null hostname is rejected first.
     */
    public List lookup(String hostname) {
        try {
            Checks.checkParameterNotNull(hostname, "hostname");
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                // Guards against the platform returning a null array instead of throwing.
                Checks.checkValueNotNull(allByName, "getAllByName(hostname)");
                return ArrayUtils.toList(allByName);
            } catch (NullPointerException e) {
                // A failing system lookup is reported as an unknown host.
                Throwable unknownHost = new UnknownHostException(Checks.concat("Broken system behaviour for dns lookup of ", hostname));
                unknownHost.initCause(e);
                throw unknownHost;
            }
        } catch (Throwable thrown) {
            // Any failure is rethrown unchanged, including the checked UnknownHostException, even
            // though the method declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the listener through as is.
     */
    public KeyListener keyListenerOf(KeyListener keyListener) {
        return keyListener;
    }

    public void setCompatEnabledFlagA(boolean z) {
    }

    public void setCompatEnabledFlagB(boolean z) {
    }

    public void setCompatEnabledFlagC(boolean z) {
    }

    public void onResumeHook() {
    }

    public void onPauseHook() {
    }

    /**
     * One stateless object can fill each role, because the class keeps no per-instance data.
     */
    public static final CardViewHelper noOpCallback = new CardViewHelper();

    public static final Resolver dnsResolver = new Resolver();

    public static final CardViewHelper navigationHost = new CardViewHelper();

    public static final CardViewHelper lifecycleObserver = new CardViewHelper();

    public static final CardViewHelper bindingHost = new CardViewHelper();

    /**
     * Accepts an argument type when none has been chosen yet or when it already equals the
     * expected one. For example, null with integer expected returns integer, while a string type
     * with integer expected throws, naming both types and the raw value data.
     */
    public static ArgumentType checkResourceType(TypedValue v, ArgumentType type, ValueArgumentType expectedType, String expected, String got) throws XmlPullParserException {
        if (type == null || type == expectedType) {
            return type == null ? expectedType : type;
        } else {
            throw new XmlPullParserException(Strings.builderOf("Type is ", expected, " but found ", got, ": ").append(v.data).toString());
        }
    }

    public static String navigationUri(String path) {
        return path != null ? "android-app://androidx.navigation/".concat(path) : "";
    }

    /**
     * Does nothing unless the activity is a LifecycleOwner whose lifecycle is a LifecycleRegistry,
     * because only a registry accepts pushed events.
     */
    public static void dispatchLifecycleEvent(Activity activity, n_2 event) {
        Checks.checkParameterNotNull(activity, "activity");
        Checks.checkParameterNotNull(event, "event");
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    /**
     * Returns the resource name for an id when it can be found, and otherwise returns the id as a
     * decimal string.
     */
    public static String resourceNameOf(Context context, int resId) {
        Checks.checkParameterNotNull(context, "context");
        String valueOf;
        // Ids not above 0xFFFFFF are never looked up, so 42 becomes "42" directly.
        if (resId <= 0xFFFFFF) {
            valueOf = String.valueOf(resId);
        } else {
            try {
                valueOf = context.getResources().getResourceName(resId);
            } catch (Resources.NotFoundException notFound) {
                // A missing resource falls back to the numeric form instead of failing.
                valueOf = String.valueOf(resId);
            }
            Checks.checkValueNotNull(valueOf, "try {\n                co\u2026.toString()\n            }");
        }
        return valueOf;
    }

    /**
     * Returns the navigator name for a class from the shared cache, filling the cache on first use
     * from the class's name annotation.
     */
    public static String navigatorNameOf(Class klass) {
        LinkedHashMap linkedHashMap = NavigatorRegistry.nameCache;
        String str = (String) linkedHashMap.get(klass);
        if (str == null) {
            String value = null;
            NavigatorName annotation = (NavigatorName) klass.getAnnotation(NavigatorName.class);
            if (annotation != null) {
                value = annotation.value();
            }
            // A missing annotation and an empty name both fail here, and neither is cached, so a
            // later call tries the lookup again.
            if (!isNonEmpty(value)) {
                throw new IllegalArgumentException("No @Navigator.Name annotation found for ".concat(klass.getSimpleName()).toString());
            }
            linkedHashMap.put(klass, value);
            return value;
        }
        Checks.checkNotNull(str);
        return str;
    }

    /**
     * Builds a backtick-quoted trigger name, so ("user", "INSERT") gives
     * `room_table_modification_trigger_user_INSERT`.
     */
    public static String triggerTableName(String tableName, String triggerType) {
        Checks.checkParameterNotNull(tableName, "tableName");
        Checks.checkParameterNotNull(triggerType, "triggerType");
        return "`room_table_modification_trigger_" + tableName + '_' + triggerType + '`';
    }

    // Registers the lifecycle callbacks on newer platforms and adds the report fragment only once.
    public static void attachLifecycleFragment(Activity activity) {
        Checks.checkParameterNotNull(activity, "activity");
        // Platform level 29 and above also gets lifecycle callbacks registered on the activity.
        // Each call registers a new callback object.
        int i = Build.VERSION.SDK_INT;
        if (i >= 29) {
            activity.registerActivityLifecycleCallbacks(new r0_2());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps a second report fragment from being added to the same activity.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction()
                    .add(new ReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the commit at once, so a repeated call finds the fragment by its tag instead of
            // adding another one while the first is still pending.
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Treats both null and zero-length strings as empty.
     */
    public static boolean isNonEmpty(String str) {
        return str != null && str.length() > 0;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable escapes as it is. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)" so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
