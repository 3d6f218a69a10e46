/*
 * Runs the dismissal steps for a promo dialog in a fixed order. It clears the static current
 * display, opens the configured dismiss link and records a "view" event with the on-screen time
 * and the event parameters as JSON. It then tells the listener, unless a button already opened
 * another placement. When the owner's finished flag is set (the toggle button in PromoLayout flips
 * it), it adds the content's action_id to a comma-joined list in ActionHistory that resets each
 * day. Last, it closes the host activity if that is a TJContentActivity.
 */
package ads.content;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tapjoy.TJContentActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import campaign.ActionHistory;
import util.Exceptions;

public final class DismissHandler implements DialogInterface.OnDismissListener {
	public final Activity activity;
	public final PromoListener listener;
	public final ContentDisplay owner;

	public DismissHandler(ContentDisplay owner, Activity activity, PromoListener promoListener) {
		this.owner = owner;
		this.activity = activity;
		this.listener = promoListener;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
		// Cleared before anything else, so the display is no longer current even if a later step
		// throws.
		ContentDisplay.current = null;
		String dismissUrl = this.owner.config.dismissUrl;
		// A null or empty link skips the launch, and any failure to start the viewer is ignored,
		// so the remaining steps still run.
		if (!TextUtils.isEmpty(dismissUrl)) {
			try {
				this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dismissUrl)));
			} catch (Exception e) {
			}
		}

		ContentConfig content = this.owner.config;
		LinkedHashMap params = content.eventParams;
		// Milliseconds on the monotonic elapsed clock: shown at 10000 and dismissed at 14500 gives
		// 4500.
		long duration = SystemClock.elapsedRealtime() - this.owner.shownAt;
		CampaignTracker tracker = this.owner.host;
		EventRecorder eventRecorder = tracker.eventRecorder;
		TrackedEvent event = eventRecorder.createEvent(CampaignType.CAMPAIGN, "view");
		event.duration = duration;
		// Without parameters the event is recorded with paramsJson left unset.
		if (params != null) {
			StringWriter writer = new StringWriter();
			JsonWriter jsonWriter = new JsonWriter(writer);
			String json;
			try {
				jsonWriter.writeValue(params);
				jsonWriter.out.flush();
				json = writer.toString();
			} catch (IOException e) {
				Exceptions.rethrow(e);
				// rethrow never returns
				throw null;
			}

			event.paramsJson = json;
		}

		eventRecorder.record(event);
		// PromoLayout sets placementRequested when a button opens another placement, and the
		// listener then gets no dismiss callback.
		if (!this.owner.placementRequested) {
			String contentName = this.owner.contentName;
			CampaignConfig campaignConfig = content.campaign;
			this.listener.onContentDismiss(this.owner.placement, contentName, campaignConfig);
		}

		if (this.owner.finished) {
			Map eventParams = content.eventParams;
			if (eventParams != null && eventParams.containsKey("action_id")) {
				String actionId = content.eventParams.get("action_id").toString();
				if (actionId != null && actionId.length() > 0) {
					ActionHistory history = tracker.actionHistory;
					if (history != null) {
						// Today's date in the default locale, compared as text with the stored
						// date.
						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
						String today = dateFormat.format(new Date());
						String storedIds = ((PreferenceStore)history.actionIds).loadString();
						String storedDate = ((PreferenceStore)history.lastDate).loadString();
						// the stored ids are reset once per day
						if (storedDate == null || !today.equals(storedDate)) {
							((PreferenceStore)history.lastDate).storeString(today);
							storedIds = "";
						}

						boolean empty;
						if (storedIds.length() == 0) {
							empty = true;
						} else {
							empty = false;
						}

						// Ids are joined with commas: stored "a1" plus "b2" gives "a1,b2"; an
						// empty store keeps just "b2", and an id already stored leaves the
						// store as is.
						if (!empty) {
							if (!Arrays.asList(storedIds.split(",")).contains(actionId)) {
								actionId = storedIds.concat(",".concat(actionId));
							} else {
								actionId = storedIds;
							}
						}

						((PreferenceStore)history.actionIds).storeString(actionId);
					}
				}
			}
		}

		// Only a TJContentActivity is finished along with the dialog; any other host activity
		// stays open.
		if (this.activity instanceof TJContentActivity) {
			this.activity.finish();
		}

	}
}
