/*
 * Combines many unrelated callback and helper roles in one class. A constructor fixes kind and
 * stores a delegate whose runtime type depends on the role, and each interface method casts
 * delegate to the type its role needs. Calling a method meant for another role therefore fails
 * with ClassCastException, or with NullPointerException for kinds that leave delegate null. Only
 * create, createLoader, toString and getState branch on kind; every other method simply assumes
 * the matching delegate type. Some roles return to this same instance, for example the viewability
 * iterate passing this as the processor for each child visit.
 */
package ads.content;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsetsController;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.impl.ah0;
import com.yandex.mobile.ads.impl.fh0;
import com.yandex.mobile.ads.impl.n7_2;
import com.yandex.mobile.ads.impl.yg0;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.foreground.TrackedViewRegistry;
import tracking.TrackedView;

public final class MultiHolder implements menu.MenuCallback, menu.MenuItemCallback, viewcompat.InsetsListener,
        accessibility.ViewCommand, viewcompat.ContentInfoSource, typeface.StyleReader, pool.InstanceFactory,
        loader.ByteConverter, loader.FetcherFactory, load.FileEncoder, loader.LoaderFactory, rating.RatingListener,
        measurement.ViewNodeProcessor, viewability.ViewNodeProcessor, banner.AttachListener, ah0, callbacks.EventListener {
    // Selects which of the merged roles this instance plays
    public final int kind;
    /**
     * Role-specific collaborator; its type must match what the methods of the chosen role cast it
     * to, and unlike kind it can be reassigned.
     */
    public Object delegate;

    public MultiHolder() {
        kind = 7;
        // On API 28 and above one emoji2 helper class is chosen, otherwise the other; either
        // becomes the delegate for kind 7.
        delegate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new androidx.emoji2.text.d_2() : new androidx.emoji2.text.c_2();
    }

    public MultiHolder(int kind) {
        this.kind = kind;
        // Kinds 20 and 28 both leave delegate null, 22 gets an empty Bundle, and 25 gets the
        // two-slot array that getState fills with a screen location; every other kind gets a Relay
        // built around this instance.
        switch(kind) {
            case 20:
                delegate = null;
                break;
            case 22:
                delegate = new Bundle();
                break;
            case 25:
                delegate = new int[2];
                break;
            case 28:
                break;
            default:
                delegate = new callbacks.Relay(this, 15);
                break;
        }
    }

    public MultiHolder(ContentInfo contentInfo) {
        kind = 5;
        // getClass throws NullPointerException for a null argument, so a null ContentInfo is
        // rejected before being stored.
        contentInfo.getClass();
        this.delegate = contentInfo;
    }

    public MultiHolder(View view) {
        kind = 6;
        // API 30 and above get the modern controller built from the view; older versions get the
        // legacy one.
        delegate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new viewcompat.ModernInsetsController(view) : new viewcompat.LegacyInsetsController(view);
    }

    public MultiHolder(WindowInsetsController controller) {
        kind = 6;
        delegate = new viewcompat.ModernInsetsController(controller);
    }

    public MultiHolder(WorkDatabase workDatabase) {
        kind = 11;
        NullChecks.checkParameter(workDatabase, "workDatabase");
        this.delegate = workDatabase;
    }

    /**
     * Caller must pair kind with a delegate of the type that role's methods cast to, since nothing
     * here checks it.
     */
    public MultiHolder(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public MultiHolder(ByteBuffer buffer) {
        kind = 8;
        delegate = buffer;
        // The order is set on the shared buffer itself, so it stays big-endian for anyone else
        // holding the same buffer.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public final long readUnsignedInt() {
        // Masking widens the signed int without sign extension: bytes FF FF FF FE read as -2, and
        // -2 & 0xffffffffL gives 4294967294.
        return ((ByteBuffer) delegate).getInt() & 0xffffffffL;
    }

    public final void skip(int count) {
        // Calling position through Buffer binds to the method present on every Java version.
        // Moving past the limit or below zero throws IllegalArgumentException.
        ByteBuffer buffer = (ByteBuffer) delegate;
        ((Buffer) buffer).position(buffer.position() + count);
    }

    @Override
    public final yg0 a(Context context) {
        return ((fh0) delegate).a(context, mediation.NetworkAdapter.class);
    }

    @Override
    public final void iterate(View view, JSONObject state, viewability.TreeWalker walker, boolean sortByZ, boolean deep) {
        // Non-group views have no children, so nothing is visited for them.
        if(view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            // Equal Z values share one list, so ties keep child index order: children with Z 2, 0,
            // 2 are visited as child 1, then child 0, then child 2.
            if(sortByZ) {
                // Children are visited in ascending Z order
                HashMap childrenByZ = new HashMap();
                for(int i = 0; i < group.getChildCount(); ++i) {
                    View child = group.getChildAt(i);
                    ArrayList sameZ = (ArrayList)childrenByZ.get(child.getZ());
                    if(sameZ == null) {
                        sameZ = new ArrayList();
                        childrenByZ.put(child.getZ(), sameZ);
                    }
                    sameZ.add(child);
                }
                ArrayList zValues = new ArrayList(childrenByZ.keySet());
                Collections.sort(zValues);
                for(Object zValue: zValues) {
                    for(Object child: ((ArrayList)childrenByZ.get(((Float)zValue)))) {
                        ((traversal.ViewWalker)walker).visit(((View)child), this, state, deep);
                    }
                }
            }
            else {
                // Without sorting, children go in plain index order; in both branches this
                // instance is the processor, so each visit can call back into this iterate.
                for(int i = 0; i < group.getChildCount(); ++i) {
                    ((traversal.ViewWalker)walker).visit(group.getChildAt(i), this, state, deep);
                }
            }
        }
    }

    @Override
    public final void onMenuClosed(menu.MenuModel model, boolean closeAll) {
        // A submenu closing first closes its root menu, with false passed to close, before the
        // delegate's callback hears about it.
        if(model instanceof menu.SubMenuModel) {
            model.getRootMenu().close(false);
        }
        menu.MenuCallback callback = ((androidx.appcompat.widget.n_2)delegate).f;
        if(callback != null) {
            callback.onMenuClosed(model, closeAll);
        }
    }

    @Override
    public final boolean encode(Object data, File file, load.EncodeOptions options) {
        InputStream stream = (InputStream)data;
        buffers.BufferPool bufferPool = (buffers.BufferPool)delegate;
        // Borrows a 64 KiB array from the pool; the finally block returns it on both success and
        // failure.
        byte[] buffer = (byte[])bufferPool.acquire(65536, byte[].class);
        boolean success = false;
        OutputStream out = null;
        try {
            // Copies until read returns -1. The input stream is not closed here, and on failure
            // the file is not deleted, so it may hold partial data.
            out = new FileOutputStream(file);
            while(true) {
                int read = stream.read(buffer);
                if(read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
            }
            out.close();
            // Success is set only after close returns, so an error while flushing on close also
            // yields false.
            success = true;
        }
        catch(IOException e) {
            // Level 3 is Log.DEBUG, so failures are logged only when debug logging is on for this
            // tag.
            if(Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        }
        finally {
            if(out != null) {
                try {
                    out.close();
                }
                catch(IOException ignored) {
                }
            }
            bufferPool.release(buffer);
        }
        return success;
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo)delegate).getClip();
    }

    @Override
    public final boolean perform(View view) {
        ViewPager2 pager = (ViewPager2)view;
        androidx.viewpager2.widget.l_2 pagerAccessibility = (androidx.viewpager2.widget.l_2)delegate;
        // The next index comes from the view argument, while the call goes to the pager f held by
        // the delegate; the method returns true whether or not s allowed the call.
        int next = pager.getCurrentItem() + 1;
        ViewPager2 target = pagerAccessibility.f;
        if(target.s) {
            target.e(next, true);
        }
        return true;
    }

    @Override
    public final void iterate(View view, JSONObject state, measurement.TreeWalker walker, boolean sortByZ, boolean deep) {
        // The view argument is ignored; the walk instead starts from the root views of every live
        // tracked view.
        ArrayList roots = new ArrayList();
        TrackedViewRegistry registry = TrackedViewRegistry.INSTANCE;
        if(registry != null) {
            Collection trackedViews = registry.getActiveViews();
            // Identity lookup makes each root window appear once even if several tracked views
            // share it; the capacity is only a sizing hint.
            IdentityHashMap<View, View> seenRoots = new IdentityHashMap<>(trackedViews.size() * 2 + 3);
            for(Object entry: trackedViews) {
                View trackedView = (View)((TrackedView)entry).viewRef.get();
                // Views that were collected, detached or hidden are skipped before the alpha walk
                // up the parent chain.
                if(trackedView != null && (trackedView.isAttachedToWindow() && trackedView.isShown())) {
                    // A fully transparent ancestor hides the view
                    boolean visible = true;
                    View current = trackedView;
                    while(current != null) {
                        if(current.getAlpha() == 0.0f) {
                            visible = false;
                            break;
                        }
                        ViewParent parent = current.getParent();
                        current = parent instanceof View ? (View)parent : null;
                    }
                    if(visible) {
                        View rootView = trackedView.getRootView();
                        if(rootView != null && !seenRoots.containsKey(rootView)) {
                            seenRoots.put(rootView, rootView);
                            float rootZ = rootView.getZ();
                            int index = roots.size();
                            // Insertion sort by Z keeps roots ascending: with roots at Z 1 and 3,
                            // a new root at Z 2 steps back from index 2 to 1 and lands between
                            // them. Equal Z keeps discovery order.
                            while(index > 0 && ((View)roots.get(index - 1)).getZ() > rootZ) {
                                --index;
                            }
                            roots.add(index, rootView);
                        }
                    }
                }
            }
        }
        for(Object root: roots) {
            // Unlike the viewability iterate, roots are processed by the delegate rather than by
            // this instance.
            measurement.ViewNodeProcessor processor = (measurement.ViewNodeProcessor)delegate;
            ((walking.ViewWalker)walker).visit(((View)root), processor, state, deep);
        }
    }

    @Override
    public final Object create() {
        switch(kind) {
            case 13: {
                androidx.appcompat.widget.l4_2 parts = (androidx.appcompat.widget.l4_2)delegate;
                // Kind 13 builds an engine from the seven parts of the delegate; each part is
                // cast, so a wrong type fails here.
                return new engine.LoadEngine((executor.TaskExecutor)parts.a, (executor.TaskExecutor)parts.b,
                        (executor.TaskExecutor)parts.c, (executor.TaskExecutor)parts.d, (engine.JobListener)parts.e,
                        (engine.ResourceReleaseListener)parts.f, (coreutil.InstancePool)parts.g);
            }
            default:
                try {
                    // Each call returns a fresh SHA-256 wrapper. Java platforms must support that
                    // algorithm, so the exception is rethrown unchecked.
                    return new digest.DigestWrapper(MessageDigest.getInstance("SHA-256"));
                }
                catch(NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final boolean onSubMenuOpened(menu.MenuModel subMenu) {
        // The delegate's own menu d is refused outright; other submenus go to the callback, or get
        // false when none is set.
        if(subMenu == ((androidx.appcompat.widget.n_2)delegate).d) {
            return false;
        }
        ((menu.SubMenuModel)subMenu).item.getClass();
        ((androidx.appcompat.widget.n_2)delegate).getClass();
        menu.MenuCallback callback = ((androidx.appcompat.widget.n_2)delegate).f;
        return callback == null ? false : callback.onSubMenuOpened(subMenu);
    }

    @Override
    public final boolean onItemSelected(menu.MenuModel model, MenuItem menuItem) {
        // Runs the delegate's f action and always returns false.
        support.MenuActions.run(((androidx.appcompat.widget.w_2)delegate).f);
        return false;
    }

    @Override
    public final void onModeChanged(menu.MenuModel model) {
    }

    @Override
    public final void onEvent(int value) {
        ((callbacks.EventListener)delegate).onEvent(value);
    }

    @Override
    public final loader.ModelLoader createLoader(loader.LoaderRegistry registry) {
        switch(kind) {
            // Kind 16 wraps the Relay delegate; every other kind builds a BytesLoader around this
            // instance.
            case 16:
                return new loader.DelegatingLoader((callbacks.Relay)delegate, 1);
            default:
                return new loader.BytesLoader(this);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        // The delegate must be a ContentResolver, which the fetcher uses together with the given
        // uri.
        return new com.bumptech.glide.load.data.o_2(((ContentResolver)delegate), uri);
    }

    @Override
    public final void onAttachedToWindow() {
        // The controller is notified only when n7_2.a returns false for it; the same check guards
        // detaching.
        if(!n7_2.a((banner.BannerController)delegate)) {
            ((banner.BannerController)delegate).onAttached();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if(!n7_2.a((banner.BannerController)delegate)) {
            ((banner.BannerController)delegate).onDetached();
        }
    }

    @Override
    public final void onBannerCreated(Context context, BannerAdView bannerAdView) {
    }

    @Override
    public final int getWeight(Object font) {
        // Both font accessors cast their argument, so only FontEntry objects are accepted.
        return ((fonts.FontEntry)font).weight;
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((fonts.FontEntry)font).italic;
    }

    @Override
    public final Object convert(byte[] bytes) {
        // ByteBuffer.wrap shares the array without copying, so later writes to bytes show through
        // the buffer.
        return ByteBuffer.wrap(bytes);
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo)delegate).getFlags();
    }

    @Override
    public final String toString() {
        // Only kind 5 prints its wrapped ContentInfo; other kinds fall back to Object's default
        // text.
        switch(kind) {
            case 5:
                return "ContentInfoCompat{" + (ContentInfo)delegate + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo)delegate;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo)delegate).getSource();
    }

    @Override
    public final void onRatingAccepted(rating.RateDialog source, float stars) {
        // The source argument is ignored; context and store URL come from the dialog held as
        // delegate.
        rating.RateDialog dialog = (rating.RateDialog)delegate;
        Context context = dialog.context;
        Uri uri = Uri.parse(dialog.config.storeUrl);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        catch(ActivityNotFoundException e) {
            // With no app able to view the URL, a short toast is shown instead (0 is
            // Toast.LENGTH_SHORT). The dialog is dismissed in both cases.
            Toast.makeText(context, "Couldn\'t find PlayStore on this device", 0).show();
        }
        ((rating.RateDialog)delegate).dismiss();
    }

    @Override
    public final viewcompat.WindowInsetsState onApplyInsets(View view, viewcompat.WindowInsetsState insets) {
        CoordinatorLayout layout = (CoordinatorLayout)delegate;
        // Equal insets return at once, which avoids storing them again and requesting a needless
        // layout.
        if(coreutil.ObjectUtils.areEqual(layout.o, insets)) {
            return insets;
        }
        layout.o = insets;
        boolean hasTopInset = insets.getTopInset() > 0;
        layout.p = hasTopInset;
        // Drawing stays enabled while there is a top inset or a background to paint; otherwise the
        // layout skips its own draw pass.
        layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
        viewcompat.InsetsImpl impl = insets.impl;
        if(!impl.isConsumed()) {
            int childCount = layout.getChildCount();
            for(int i = 0; i < childCount; ++i) {
                View child = layout.getChildAt(i);
                if(ViewCompat.getFitsSystemWindows(child) && ((coordinator.ChildParams)child.getLayoutParams()).behavior != null
                        && impl.isConsumed()) {
                    break;
                }
            }
        }
        // Any change of insets requests a layout, and the insets are returned unchanged to the
        // caller.
        layout.requestLayout();
        return insets;
    }

    public final void writeDocument(payload.Payload data, BufferedWriter writer) throws IOException {
        jsonenc.JsonEncoderConfig config = (jsonenc.JsonEncoderConfig)delegate;
        // A new encoder context is built on each call from the shared config, so no state carries
        // over between documents.
        jsonenc.JsonEncoderContext encoderContext = new jsonenc.JsonEncoderContext(writer, config.objectEncoders,
                config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        encoderContext.add(data);
        encoderContext.finish();
        // Flushes so all output reaches the writer, but the writer is not closed; the caller owns
        // it.
        encoderContext.jsonWriter.flush();
    }

    public final provider.FontQuery getEmojiFontInfo(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;
        // A missing package throws NameNotFoundException, which propagates to the caller.
        Signature[] signatures = ((signing.SignatureReader)delegate).getSignatures(packageManager, packageName);
        ArrayList certificates = new ArrayList();
        for(int i = 0; i < signatures.length; ++i) {
            certificates.add(signatures[i].toByteArray());
        }
        // All signature byte arrays go into a single inner list, so the query carries one
        // certificate set that holds every signature.
        return new provider.FontQuery(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates));
    }

    @Override
    public final JSONObject getState(View view) {
        boolean noOutputDevice = false;
        switch(kind) {
            case 24: {
                // Kind 24 reports only the output device status, using zero bounds.
                JSONObject state = omstate.StateJson.create(0, 0, 0, 0);
                int currentModeType = UiModes.uiModeManager.getCurrentModeType();
                // Only the television mode type reads the stored status; all others count as status 2
                int status = (currentModeType != 1 ? currentModeType != 4 ? 3 : 1 : 2) == 1
                        ? androidx.appcompat.app.b_2.d : 2;
                // Worked through: mode type 4 maps to 1, so the stored value d is used; mode type
                // 1 maps to 2 and any other type to 3, so status becomes 2.
                switch(omstate.DeviceStatusMap.BY_ORDINAL[enums.EnumSupport.ordinal(status)]) {
                    case 1:
                        noOutputDevice = true;
                        break;
                    default:
                        break;
                }
                try {
                    state.put("noOutputDevice", noOutputDevice);
                }
                catch(JSONException e) {
                    // On failure the state is still returned, just without the noOutputDevice key.
                    AdLogger.logError("Error with setting output device status", e);
                }
                return state;
            }
            default: {
                JSONObject state;
                // A null view yields zero bounds rather than an exception.
                if(view == null) {
                    state = bounds.BoundsJson.create(0, 0, 0, 0);
                }
                else {
                    int width = view.getWidth();
                    int height = view.getHeight();
                    // The shared two-slot array is overwritten on each call and then read back, so
                    // it must be the int array from kind 25 or a caller-supplied one.
                    view.getLocationOnScreen((int[])delegate);
                    int[] location = (int[])delegate;
                    state = bounds.BoundsJson.create(location[0], location[1], width, height);
                }
                return state;
            }
        }
    }

    @Override
    public final Class getDataClass() {
        // Matches convert, which always produces a ByteBuffer.
        return ByteBuffer.class;
    }
}
