/*
 * Acts as one adapter that plays many unrelated roles, picked by the integer type each constructor
 * sets, with target holding the object that role works on. Role methods cast target to the class
 * their role expects, so a method must only be called on an instance built for that role, or the
 * cast fails or target is null. Roles include a big-endian short reader, a response poster over an
 * executor, a pooled-key recycler, image loader and fetcher factories, toolbar menu callbacks, a
 * view-state collector and ad-adapter hooks. getInstance lazily shares one type-0 instance.
 */
package ads.webview;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.f1_2;
import androidx.fragment.app.r0_2;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.yandex.mobile.ads.impl.eh0;
import com.yandex.mobile.ads.impl.s7_2;
import com.yandex.mobile.ads.impl.yp1;
import com.yandex.mobile.ads.mediation.interstitial.MyTargetInterstitialAdapter;

import adview.AdContainer;
import app.ads.DispatchTask;
import app.ads.ValueEntry;
import app.data.ContentInfoHolder;
import cache.PooledKey;
import callback.InterstitialListener;
import compat.HandlerApi28;
import decode.DecodeTask;
import decode.DiskCacheSource;
import delegate.Delegate;
import engine.TaskFactory;
import extract.ValueExtractor;
import factory.InstanceFactory;
import gesture.GestureDetectorWrapper;
import inputcontent.ContentInfoApi25;
import loader.AssetFetcherSource;
import loader.AssetLoader;
import loader.ContentUriLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceIdLoader;
import loader.UriFetcherSource;
import logging.Logger;
import mediation.MediatedAdapter;
import menu.MenuCallback;
import menu.OptionsMenu;
import modelcache.ModelCacheMap;
import network.HandlerExecutor;
import network.NetRequest;
import network.NetResponse;
import ordinal.Ordinals;
import pool.ObjectPool;
import processor.ChildVisitor;
import processor.ViewStateProcessor;
import registry.SessionRegistry;
import session.TrackedSession;
import ui.HostContext;
import util.CharTable;
import viewcompat.ContentInfoBuilderApi31;
import viewcompat.ContentInfoBuilderCompat;
import viewcompat.OptionsMenuProvider;
import viewstate.ModeSwitchMap;
import viewstate.StateJson;
import walker.ViewTreeWalker;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class MultiAdapter implements f1_2, MenuCallback, InstanceFactory, ValueExtractor, LoaderFactory, AssetFetcherSource, UriFetcherSource, com.google.android.material.button.a_2, ViewStateProcessor, s7_2, eh0 {
    // Object the current role works on; its class depends on type
    public Object target;
    // Selects which of the implemented roles this instance plays
    public int type;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before the
     * constructor's writes are visible to other threads.
     */
    public static volatile MultiAdapter instance;

    /**
     * Type 19 role for readShort: wraps the whole array without copying, and limit caps the
     * readable bytes; a limit above array.length makes Buffer.limit throw
     * IllegalArgumentException.
     */
    public MultiAdapter(byte[] array, int limit) {
        type = 19;
        target = ByteBuffer.wrap(array).order(ByteOrder.BIG_ENDIAN).limit(limit);
    }

    public MultiAdapter(Delegate delegate) {
        type = 27;
        target = delegate;
    }

    /**
     * Type 16: the cache map is given this instance, not source.
     */
    public MultiAdapter(Object source) {
        type = 16;
        target = new ModelCacheMap(this);
    }

    /**
     * Type 22 leaves target null and only configures the behavior: each constant is clamped into
     * 0..1, so 0.1 stays 0.1 for f and 0.6 stays 0.6 for g, and d is reset to 0.
     */
    public MultiAdapter(SwipeDismissBehavior swipeDismissBehavior) {
        type = 22;
        swipeDismissBehavior.getClass();
        float startRaw = Math.max(0.0f, 0.1f);
        float startClamped = Math.min(startRaw, 1.0f);
        swipeDismissBehavior.f = startClamped;
        float endRaw = Math.max(0.0f, 0.6f);
        float endClamped = Math.min(endRaw, 1.0f);
        swipeDismissBehavior.g = endClamped;
        swipeDismissBehavior.d = 0;
    }

    public MultiAdapter(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this((Object) materialButtonToggleGroup, 21);
    }

    /**
     * Same as the three-argument gesture constructor with a null handler, so type 7.
     */
    public MultiAdapter(HostContext hostContext, GestureDetector.OnGestureListener listener) {
        this(hostContext, listener, null);
    }

    public MultiAdapter(Object target, int kind) {
        type = kind;
        this.target = target;
    }

    /**
     * Type 8: API 25 and up gets the platform-backed holder, older releases the compat holder
     * built with kind 4.
     */
    public MultiAdapter(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        type = 8;
        target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new ContentInfoApi25(uri, clipDescription, linkUri) : new ContentInfoHolder(uri, clipDescription, linkUri, 4);
    }

    /**
     * Type 6: picks the API 31 builder on Android S and up, otherwise the compat builder, with the
     * same clip data and flags.
     */
    public MultiAdapter(ClipData clipData, int flags) {
        type = 6;
        target = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new ContentInfoBuilderApi31(clipData, flags) : new ContentInfoBuilderCompat(clipData, flags);
    }

    public MultiAdapter(Context context, GestureDetector.OnGestureListener onGestureListener, Handler handler) {
        type = 7;
        target = new GestureDetectorWrapper(context, onGestureListener, handler);
    }

    /**
     * Type 11: the handler is wrapped as an Executor, which deliverResponse later uses to post
     * work.
     */
    public MultiAdapter(Handler handler) {
        type = 11;
        target = new HandlerExecutor(handler);
    }

    /**
     * Type 26 keeps only a weak reference, so the container can be collected; a() and b() then
     * return false.
     */
    public MultiAdapter(AdContainer adContainer) {
        type = 26;
        target = new WeakReference(adContainer);
    }

    /**
     * The null check runs twice, outside and inside the lock, so only the first caller pays for
     * synchronization and two racing threads still create one instance; type 0 gives it a
     * WeakHashMap target.
     */
    public static MultiAdapter getInstance() {
        if (instance == null) {
            synchronized (MultiAdapter.class) {
                if (instance == null) {
                    instance = new MultiAdapter(0);
                }
            }
        }
        return instance;
    }

    /**
     * Checks the prefix, the header ending and the comma before decoding; for
     * "data:image/png;base64,..." the first comma is at index 21, the header before it ends with
     * ";base64", and only the text after the comma is decoded.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        // The first comma ends the header.
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!dataUrl.substring(0, commaIndex).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        // Malformed base64 makes decode throw IllegalArgumentException.
        return new ByteArrayInputStream(Base64.decode(dataUrl.substring(commaIndex + 1), Base64.DEFAULT));
    }

    /**
     * Type 10 builds an asynchronous main-looper handler, type 20 an empty queue for recycle, type
     * 28 leaves target null, and every other type gets a WeakHashMap.
     */
    public MultiAdapter(int type) {
        this.type = type;
        if (type == 10) {
            // Asynchronous handler on the main looper
            Looper mainLooper = Looper.getMainLooper();
            Handler handler;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                handler = HandlerApi28.createAsync(mainLooper);
            } else {
                try {
                    // Below API 28 the three-argument Handler constructor is reached by
                    // reflection; TRUE asks for asynchronous messages.
                    handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class).newInstance(mainLooper, null, Boolean.TRUE);
                } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                    Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                    // Falls back to an ordinary synchronous handler, so the result is still
                    // usable, only without async messages.
                    handler = new Handler(mainLooper);
                } catch (InvocationTargetException e) {
                    // The constructor itself threw: unchecked causes are rethrown as they are,
                    // anything else is wrapped in a RuntimeException.
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new RuntimeException(cause);
                }
            }
            this.target = handler;
        } else if (type == 20) {
            // Read only for its side effect of loading the class
            char[] chars = CharTable.CHARS;
            this.target = new ArrayDeque(0);
        } else if (type != 28) {
            this.target = new WeakHashMap();
        }
    }

    @Override
    public final JSONObject getState(View view) {
        boolean noOutputDevice;
        // Mode 1 maps to device type 2, mode 4 to 1 and any other to 3; only device type 1 reads
        // d_2.a, the others use 2. That value's ordinal indexes the switch map, and a 1 there sets
        // noOutputDevice. A JSONException is only logged, and the state is returned either way.
        JSONObject state = StateJson.create(0, 0, 0, 0);
        int currentModeType = com.bumptech.glide.c_2.c.getCurrentModeType();
        int deviceType = 3;
        if (currentModeType == 1) {
            deviceType = 2;
        } else if (currentModeType == 4) {
            deviceType = 1;
        }
        int outputState = deviceType == 1 ? com.bumptech.glide.d_2.a : 2;
        int[] switchMap = ModeSwitchMap.values;
        noOutputDevice = false;
        if (switchMap[Ordinals.ordinalOf(outputState)] == 1) {
            noOutputDevice = true;
        }
        try {
            state.put("noOutputDevice", noOutputDevice);
        } catch (JSONException e) {
            Logger.error("Error with setting output device status", e);
        }
        return state;
    }

    @Override
    public final void visitChildren(View view, JSONObject state, ChildVisitor visitor, boolean flag, boolean deep) {
        // Gathers the distinct root views of visible tracked sessions in ascending Z order, then
        // walks each; with no registry nothing is visited.
        ArrayList<View> rootViews = new ArrayList<>();
        SessionRegistry sessionRegistry = SessionRegistry.instance;
        if (sessionRegistry != null) {
            Collection<TrackedSession> sessions = (Collection<TrackedSession>) sessionRegistry.getSessions();
            // Roots are compared by identity, not equals, so one root reached through several
            // sessions is kept once.
            IdentityHashMap seenRoots = new IdentityHashMap((sessions.size() * 2) + 3);
            for (TrackedSession trackedSession : sessions) {
                View sessionView = (View) trackedSession.viewRef.get();
                if (sessionView != null) {
                    boolean isAttached = sessionView.isAttachedToWindow();
                    boolean visible = false;
                    // Visible means attached, shown, and no view from this one up to the last View
                    // ancestor has alpha exactly 0.
                    if (isAttached && sessionView.isShown()) {
                        View current = sessionView;
                        while (true) {
                            if (current == null) {
                                visible = true;
                                break;
                            } else {
                                if (current.getAlpha() == 0.0f) {
                                    break;
                                }
                                ViewParent parent = current.getParent();
                                if (parent instanceof View) {
                                    current = (View) parent;
                                } else {
                                    current = null;
                                }
                            }
                        }
                    }
                    if (visible) {
                        View rootView = sessionView.getRootView();
                        if (rootView != null && !seenRoots.containsKey(rootView)) {
                            seenRoots.put(rootView, rootView);
                            float rootZ = rootView.getZ();
                            int size = rootViews.size();
                            // Insertion sort by Z that keeps ties in arrival order: with roots at
                            // Z 0 and 2, a new root at Z 1 steps back past the 2 only and lands at
                            // index 1.
                            while (size > 0 && ((View) rootViews.get(size - 1)).getZ() > rootZ) {
                                size--;
                            }
                            rootViews.add(size, rootView);
                        }
                    }
                }
            }
        }
        for (View root : rootViews) {
            ViewStateProcessor stateProcessor = (ViewStateProcessor) this.target;
            ((ViewTreeWalker) visitor).visit(root, stateProcessor, state, deep);
        }
    }

    @Override
    public void c(int value) {
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 buildFetcher(AssetManager assetManager, String path) {
        return new com.bumptech.glide.load.data.k_2(assetManager, path, 1);
    }

    public final short readShort(int offset) {
        // Absolute reads leave the position alone, so remaining stays fixed: with limit 10, offset
        // 8 reads two bytes, offset 9 returns -1.
        if (((ByteBuffer) this.target).remaining() - offset >= 2) {
            return ((ByteBuffer) this.target).getShort(offset);
        }
        return (short) -1;
    }

    @Override
    public final Object create() {
        // Needs a TaskFactory target; each call makes a new task sharing the factory's cache
        // source and pool.
        TaskFactory taskFactory = (TaskFactory) this.target;
        return new DecodeTask((DiskCacheSource) taskFactory.cacheSource, (ObjectPool) taskFactory.taskPool);
    }

    public final void deliverResponse(NetRequest request, NetResponse response, androidx.appcompat.widget.j_2 onDelivered) {
        // The flag is set under the request's own lock before the marker and the post, so other
        // threads holding that lock see delivery already claimed.
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        ((Executor) this.target).execute(new DispatchTask(request, response, onDelivered, 5));
    }

    @Override
    public final boolean onMenuItemSelected(OptionsMenu optionsMenu, MenuItem menuItem) {
        // Returns false in every case, so the selection is left for other handlers.
        Toolbar toolbar = (Toolbar) this.target;
        toolbar.getClass();
        return false;
    }

    /**
     * Clears both references before pooling so an idle key holds nothing, then offers it to the
     * queue target, such as type 20's ArrayDeque, which always accepts; synchronized because that
     * deque is not thread-safe.
     */
    public final synchronized void recycle(PooledKey key) {
        key.first = null;
        key.second = null;
        ((Queue) this.target).offer(key);
    }

    @Override
    public final void onMenuModeChange(OptionsMenu optionsMenu) {
        Toolbar toolbar = (Toolbar) this.target;
        // Providers are only asked to prepare the menu when the presenter is missing or j()
        // returns false.
        androidx.appcompat.widget.n_2 presenter = toolbar.b.u;
        boolean overflowShowing = false;
        if (presenter != null) {
            if (presenter.j()) {
                overflowShowing = true;
            }
        }
        if (!overflowShowing) {
            // Iterates a copy-on-write snapshot, so providers added or removed during dispatch do
            // not affect this pass.
            for (OptionsMenuProvider provider : (CopyOnWriteArrayList<OptionsMenuProvider>) toolbar.H.menuProviders) {
                ((r0_2) provider).a.dispatchPrepareOptionsMenu(optionsMenu);
            }
        }
        ((Toolbar) this.target).getClass();
    }

    @Override
    public final Loader build(LoaderRegistry loaderRegistry) {
        // Type 14 needs an AssetManager target and type 17 a Resources target; any other type
        // builds a content loader with this as its fetcher source, so target must then be a
        // ContentResolver.
        int loaderType = this.type;
        if (loaderType == 14) {
            return new AssetLoader((AssetManager) this.target, this);
        }
        if (loaderType != 17) {
            return new ContentUriLoader(this);
        }
        // Resource ids are handled by delegating to the registry's Uri to InputStream loader.
        return new ResourceIdLoader((Resources) this.target, loaderRegistry.build(Uri.class, InputStream.class));
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) this.target, uri, 1);
    }

    @Override
    public final int getValue(Object obj) {
        // The object must be a ValueEntry; only its stored fields are read.
        return ((ValueEntry) obj).value;
    }

    @Override
    public final boolean isFlagged(Object obj) {
        return ((ValueEntry) obj).flagged;
    }

    @Override
    public final void a(Context context, MediatedAdapter adapter, Object obj, Map extras, Map params) {
        MyTargetInterstitialAdapter myTargetInterstitialAdapter = (MyTargetInterstitialAdapter) adapter;
        InterstitialListener listener = (InterstitialListener) obj;
        // Replaces target with the adapter before loading, so later calls on this instance act on
        // that adapter.
        this.target = myTargetInterstitialAdapter;
        myTargetInterstitialAdapter.loadInterstitial(context, listener, extras, params);
    }

    @Override
    public final void a(MediatedAdapter adapter) {
        ((MyTargetInterstitialAdapter) adapter).onInvalidate();
    }

    @Override
    public final boolean b() {
        AdContainer adContainer = (AdContainer) ((WeakReference) this.target).get();
        // False once the container has been collected, otherwise the negation of yp1.d.
        return adContainer != null && !yp1.d(adContainer);
    }

    @Override
    public final boolean a() {
        AdContainer adContainer = (AdContainer) ((WeakReference) this.target).get();
        // Also false after collection; otherwise true when yp1.b returns at least 1.
        return adContainer != null && yp1.b(adContainer) >= 1;
    }

    @Override
    public void a(int value) {
    }
}
