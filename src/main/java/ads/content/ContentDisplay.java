/*
 * Shows an image-based content unit for a placement, as a dialog over an activity or through
 * TJContentActivity. prepare loads each configured bitmap. isReady checks that the main image, any
 * point-pair image and one full orientation pair are loaded. show finds a host and falls back step
 * by step. showDialog builds the dialog and its views, records an impression event with JSON
 * params on the host's recorder, then tells the listener. The shown flag blocks a second display
 * and is cleared again when a dialog fails with a bad window token.
 */
package ads.content;

import ads.webview.ErrorType;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.data.Action;
import app.data.SdkError;

import com.tapjoy.TJContentActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import util.Errors;

public final class ContentDisplay extends ContentDisplayBase
{
    /**
     * Owning tracker; its events recorder receives the impression event.
     */
    public final CampaignTracker host;
    public final String placement;
    public final ContentConfig config;
    public final Context context;
    /**
     * Set by the first showDialog call; while set, further calls report an integration error
     * instead of showing.
     */
    public boolean shown;
    public boolean finished;
    /**
     * Built by showDialog; null before the first display.
     */
    public ContentDialog dialog;
    /**
     * Taken from elapsedRealtime, so wall-clock changes do not shift it.
     */
    public long shownAt;
    /**
     * Static, so it holds the latest display of any instance that reached showDialog.
     */
    public static ContentDisplay current;

    public ContentDisplay(final CampaignTracker host, final String placement, final ContentConfig config, final Context context) {
        this.finished = false;
        this.host = host;
        this.placement = placement;
        this.config = config;
        this.context = context;
    }

    @Override
    public final boolean isReady() {
        // Example: main image loaded, landscape image loaded but its overlay not, portrait image
        // and overlay both loaded, so the landscape check fails and the portrait check returns
        // true.
        final ContentConfig config = this.config;
        final BitmapLoader mainImage = config.mainImage;
        if (mainImage != null && mainImage.bitmap != null) {
            final PointPair pointPair = config.pointPair;
            if (pointPair != null) {
                final BitmapLoader image = pointPair.image;
                // A configured point-pair image that is not loaded blocks readiness; a missing one
                // does not.
                if (image != null && image.bitmap == null) {
                    return false;
                }
            }
            // either the landscape pair or the portrait pair must be loaded
            final BitmapLoader landscapeImage = config.landscapeImage;
            if (landscapeImage != null) {
                final BitmapLoader landscapeOverlay = config.landscapeOverlay;
                if (landscapeOverlay != null && landscapeImage.bitmap != null && landscapeOverlay.bitmap != null) {
                    return true;
                }
            }
            final BitmapLoader portraitImage = config.portraitImage;
            // Reached when the landscape pair is absent or incomplete, so the portrait pair must
            // be complete.
            if (portraitImage == null) {
                return false;
            }
            final BitmapLoader portraitOverlay = config.portraitOverlay;
            return portraitOverlay != null && portraitImage.bitmap != null && portraitOverlay.bitmap != null;
        }
        return false;
    }

    @Override
    public final void prepare() throws IOException {
        // Each optional loader is loaded only if present, but mainImage is loaded unconditionally,
        // so a null mainImage throws NullPointerException; an IOException from any load skips the
        // loads after it.
        final ContentConfig config = this.config;
        final BitmapLoader portraitImage = config.portraitImage;
        if (portraitImage != null) {
            portraitImage.load();
        }
        final BitmapLoader landscapeImage = config.landscapeImage;
        if (landscapeImage != null) {
            landscapeImage.load();
        }
        config.mainImage.load();
        final BitmapLoader portraitOverlay = config.portraitOverlay;
        if (portraitOverlay != null) {
            portraitOverlay.load();
        }
        final BitmapLoader landscapeOverlay = config.landscapeOverlay;
        if (landscapeOverlay != null) {
            landscapeOverlay.load();
        }
        final PointPair pointPair = config.pointPair;
        if (pointPair != null) {
            final BitmapLoader image = pointPair.image;
            if (image != null) {
                image.load();
            }
        }
    }

    /**
     * Called from show, which catches the BadTokenException that dialog.show throws when the
     * owner's window can no longer take a dialog.
     */
    public final void showDialog(final Activity owner, final PromoListener promoListener) {
        if (!this.shown) {
            this.shown = true;
            // Set before the dialog is built, so current points at this display even if showing
            // then fails.
            ContentDisplay.current = this;
            (this.dialog = new ContentDialog(owner)).setOnCancelListener(new DialogCancelListener(this, promoListener));
            this.dialog.setOnDismissListener(new DismissHandler(this, owner, promoListener));
            this.dialog.setCanceledOnTouchOutside(false);
            // Bundles this display, the owner and the listener for the promo layout.
            final Action action = new Action(26, this, owner, promoListener);
            final ContentConfig config = this.config;
            final PromoLayout promoLayout = new PromoLayout(owner, config, action);
            final ContentView contentView = new ContentView(owner, config, promoLayout);
            final ViewGroup viewGroup = new FrameLayout(owner);
            // The content sits centred at its own size.
            viewGroup.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            this.dialog.setContentView(viewGroup);
            this.dialog.show();
            // The dialog window fills the screen.
            this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A fullscreen activity makes the dialog fullscreen too.
            if ((owner.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0x0) {
                this.dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            // Stamped only after show succeeded, so a failed attempt leaves it unset.
            this.shownAt = SystemClock.elapsedRealtime();
            final LinkedHashMap params = config.impressionParams;
            final EventRecorder recorder = this.host.events;
            final EventGroupBuilder event = recorder.newEvent(CampaignType.CAMPAIGN, "impression");
            // Params are optional; without them the event is recorded with no params string.
            if (params != null) {
                final StringWriter out = new StringWriter();
                final JsonWriter jsonWriter = new JsonWriter(out);
                try {
                    jsonWriter.writeValue(params);
                }
                catch (IOException ex) {
                    // The following throw null only ends this path for the compiler.
                    Errors.rethrow(ex);
                    throw null;
                }
                String json;
                try {
                    // Flushes the JsonWriter's writer so everything written so far is in out
                    // before it is read.
                    jsonWriter.writer.flush();
                    json = out.toString();
                }
                catch (IOException ex) {
                    Errors.rethrow(ex);
                    throw null;
                }
                event.params = json;
            }
            // The impression is recorded before onShown is called.
            recorder.record(event);
            promoListener.onShown(this.placement);
        }
        else {
            AdLogger.reportError("q4", new SdkError(ErrorType.INTEGRATION_ERROR, "Content is already displayed", 16));
        }
    }

    @Override
    public final void show(final PromoListener promoListener) {
        // Tries in order: a dialog over the activity behind context, TJContentActivity started
        // from the app context, a dialog over the tracked top activity, and finally an error to
        // the listener.
        Context current = this.context;
        Activity activity;
        // unwrap the context until the hosting activity is found
        while (true) {
            // Example: a ContextThemeWrapper around an Activity unwraps once and stops at the
            // activity; a context that is not a ContextWrapper ends the search with no activity.
            if (!(current instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (current instanceof Activity) {
                activity = (Activity)current;
                break;
            }
            current = ((ContextWrapper)current).getBaseContext();
        }
        // A finishing activity is skipped, since its window should not receive a new dialog.
        if (activity != null && !activity.isFinishing()) {
            try {
                this.showDialog(activity, promoListener);
                return;
            }
            catch (WindowManager.BadTokenException ex) {
                // Nothing was shown, so the fallbacks below may show it; falls through to
                // TJContentActivity
                this.shown = false;
            }
        }
        // Uses the weakly held top activity, and ActivityTracker.currentActivity when that
        // reference is absent or cleared.
        final Reference value = (WeakReference) ActivityTracker.topActivity.value;
        Activity fallback = (Activity)(value != null ? value.get() : null);
        if (fallback == null) {
            fallback = ActivityTracker.currentActivity();
        }
        // With no fallback activity the content activity is started without fullscreen.
        final boolean fullscreen = fallback != null && (fallback.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0x0;
        final Context appContext = CampaignTracker.instance.appContext;
        try {
            // The ContentProducer is handed this display and the listener.
            TJContentActivity.a(appContext, new ContentProducer(this, promoListener), fullscreen);
            return;
        }
        catch (ActivityNotFoundException ex) {
            // Reached when TJContentActivity can't be started; the tracked activity's dialog is
            // the last way left.
            if (fallback != null && !fallback.isFinishing()) {
                try {
                    this.showDialog(fallback, promoListener);
                    return;
                }
                catch (WindowManager.BadTokenException ex2) {
                    // reported as a failure below
                    this.shown = false;
                }
            }
            final String placement = this.placement;
            if (Logging.enabled) {
                Logger.log("Failed to show the content for \"%s\" caused by no registration of TJContentActivity", new Object[] { placement });
            }
            // The listener gets the placement and this unit's name, with null as the third
            // argument.
            promoListener.onError(placement, this.name, null);
        }
    }
}
