/*
 * Loads persisted values from the app's private SharedPreferences into state flows and reads
 * per-day notification entries. init must run first. It stores the preferences handle, publishes
 * the favorite id set and the last notified day, records a first-run timestamp if none exists, and
 * derives the elapsed-interval count from that timestamp. Until then prefs is null, so
 * getNotification returns null and favorite changes are not persisted.
 */
package app.favorites;

import android.content.Context;
import android.content.SharedPreferences;

import checks.Intrinsics;

import collections.Sets;

import app.ads.config.AdComponentFactory;

import flow.DerivedStateFlow;
import flow.MutableStateFlow;

import java.util.Set;

import model.NotificationItem;

import runtime.StateFlow;

import util.StateFlows;

public abstract class PrefsStore {
    public static final StateFlow interval = StateFlows.stateOf(AdComponentFactory.INTERVAL);
    public static SharedPreferences prefs;
    public static final MutableStateFlow favoritesState = StateFlows.mutableStateOf(Sets.EMPTY);
    public static final DerivedStateFlow favoritesFlow = new DerivedStateFlow(favoritesState);
    public static final MutableStateFlow daysElapsedState = StateFlows.mutableStateOf(null);
    public static final DerivedStateFlow daysElapsed = new DerivedStateFlow(daysElapsedState);
    public static final MutableStateFlow lastNotifiedDayState = StateFlows.mutableStateOf(null);
    public static final DerivedStateFlow lastNotifiedDay = new DerivedStateFlow(lastNotifiedDayState);


    public static final NotificationItem getNotification(final int notificationDay) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            int nc = sharedPreferences.getInt("NOTIFICATION_COUNT", 0);
            // A day is offered only if it lies in (LAST_NOTIFICATED_DAY, NOTIFICATION_COUNT]. With
            // a count of 5 and a last day of 2, days 3 to 5 pass, while days 2 or 6 give null.
            if (notificationDay > nc) {
                return null;
            }
            int lnd = sharedPreferences.getInt("LAST_NOTIFICATED_DAY", 0);
            if (notificationDay <= lnd) {
                return null;
            }

            // Keys are prefixed with the day, e.g. "3NOTIFICATION_TITLE_KEY". A missing or empty
            // title means no notification, while a missing image yields an empty string.
            final String t = sharedPreferences.getString(notificationDay + "NOTIFICATION_TITLE_KEY", "");
            if (t == null || t.length() == 0) {
                return null;
            } else {
                final String i = sharedPreferences.getString(notificationDay + "NOTIFICATION_IMAGE_KEY", "");
                return new NotificationItem(notificationDay, t, i);
            }
        } else {
            return null;
        }
    }

    public static final void init(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefs = sharedPreferences;
        Set favorites = sharedPreferences.getStringSet("FAVORITE_MODS", Sets.EMPTY);
        if (favorites == null) {
            favorites = Sets.EMPTY;
        }
        favoritesState.setValue(favorites);
        long time = sharedPreferences.getLong("TIME", 0L);
        // Zero means no start time was saved, so the current time is stored and later launches
        // count from this first one.
        if (time == 0) {
            time = System.currentTimeMillis();
            sharedPreferences.edit().putLong("TIME", time).apply();
        }
        int lnd = sharedPreferences.getInt("LAST_NOTIFICATED_DAY", 0);
        lastNotifiedDayState.setValue(Integer.valueOf(lnd));
        long currentTime = System.currentTimeMillis();

        // Integer division truncates: a start 1,000,000 ms ago with an interval of 300,000 gives
        // 3.
        int days = (int) ((currentTime - time) / ((Number) interval.getValue()).intValue());
        daysElapsedState.setValue(days);
    }
}
