/*
 * Holds app-wide state flows and wires them into one pipeline when the class loads. pendingState
 * is combined with the elapsed-day count through the first FavoritesTransform, and that result is
 * combined with the stored favorite ids through FavoriteMarker. The marked list is exposed as
 * progressFlow via b0_2.x0 on the shared scope and is also wrapped in a ProgressHolder. It is then
 * combined with notificationsFlow through the second FavoritesTransform into notificationsFlowOut.
 * toggleFavorite writes favorite changes back to PrefsStore.
 */
package app.favorites;

import android.content.SharedPreferences;

import androidx.work.b0_2;

import checks.Intrinsics;

import app.ads.config.AdComponentFactory;

import dispatch.DispatcherHolder;

import flow.CombinedStateFlow;
import flow.DerivedStateFlow;
import flow.MutableStateFlow;

import java.util.LinkedHashSet;
import java.util.Set;

import model.Coroutines;
import model.DetailsUiState;

import network.NetworkMode;

import runtime.StateFlow;

import kotlinx.coroutines.CoroutineScope;

import util.StateFlows;

public final class FavoritesStore {
    public static final StateFlow systemStatusFlow = StateFlows.stateOf(AdComponentFactory.SYSTEM_STATUS);
    public static final StateFlow notificationFlow = StateFlows.stateOf(AdComponentFactory.NOTIFICATION);
    public static final CoroutineScope scope = Coroutines.createScope(DispatcherHolder.dispatcher);
    public static final MutableStateFlow selectedMod = StateFlows.mutableStateOf(null);
    public static final DerivedStateFlow selectedModFlow = new DerivedStateFlow(selectedMod);

    public static final MutableStateFlow notificationState = StateFlows.mutableStateOf(null);
    public static final DerivedStateFlow notificationsFlow = new DerivedStateFlow(notificationState);
    public static final ProgressHolder progressHolder;
    public static final MutableStateFlow progressState = StateFlows.mutableStateOf(LoadState.NotStarted);
    public static final MutableStateFlow pendingState = StateFlows.mutableStateOf(null);
    public static final DerivedStateFlow progressFlow;
    public static final DerivedStateFlow notificationsFlowOut;

    static {
        // pendingState and notificationsFlow are declared above this block, so static
        // initialisation order guarantees they exist when the combinations below are built.
        FavoritesStore store = new FavoritesStore();
        DerivedStateFlow elapsed = PrefsStore.daysElapsed;
        FavoritesTransform firstTransform = new FavoritesTransform(store, 0);
        CombinedStateFlow pendingWithDays = new CombinedStateFlow(pendingState, elapsed, firstTransform);
        DerivedStateFlow favorites = PrefsStore.favoritesFlow;
        FavoriteMarker marker = new FavoriteMarker(null);
        CombinedStateFlow markedMods = new CombinedStateFlow(pendingWithDays, favorites, marker);
        progressFlow = b0_2.x0(markedMods, scope);
        progressHolder = new ProgressHolder(markedMods, 0);
        FavoritesTransform secondTransform = new FavoritesTransform(store, 1);
        notificationsFlowOut = b0_2.x0(new CombinedStateFlow(markedMods, notificationsFlow, secondTransform), scope);
    }

    public static final DerivedStateFlow mode = NetworkMode.DEFAULT;

    public static final void toggleFavorite(final DetailsUiState modUiState) {
        SharedPreferences prefs = PrefsStore.prefs;
        Set set = new LinkedHashSet();
        MutableStateFlow favoriteState = (MutableStateFlow) modUiState.favoriteState;
        boolean added = (Boolean) favoriteState.getValue();
        DerivedStateFlow favoritesFlow = PrefsStore.favoritesFlow;
        Set<String> favorites = (Set<String>) favoritesFlow.getValue();
        long id = modUiState.id;
        // stored is true only when the item's favoriteState flag disagrees with the stored set;
        // when they already agree, nothing is written. The method never changes the flag itself,
        // so the caller sets it first and this call syncs the set to it.
        Boolean stored = added != favorites.contains(String.valueOf(id));
        if (stored) {
            // A new set is built rather than editing the current value, which may be the instance
            // returned by getStringSet. For example, id 7 with flag true and set {"3"} gives {"3",
            // "7"}, while flag false and {"3", "7"} gives {"3"}.
            for (String existing : (Iterable<String>) favoritesFlow.getValue()) {
                if (!Intrinsics.areEqual(existing, String.valueOf(id))) {
                    set.add(existing);
                }
            }
            Object value = favoriteState.getValue();
            if ((boolean) value) {
                set.add(String.valueOf(id));
            }

            PrefsStore.favoritesState.setValue(set);

            SharedPreferences sharedPreferences = PrefsStore.prefs;
            // Before PrefsStore.init runs, prefs is null, so the change reaches only the in-memory
            // flow.
            if (sharedPreferences != null) {
                sharedPreferences.edit().putStringSet("FAVORITE_MODS", set).apply();
            }
        }
    }
}
