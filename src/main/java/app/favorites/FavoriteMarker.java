/*
 * Marks each item of a list of DetailsUiState as favorite or not, by checking its id against a set
 * of favorite id strings, and returns the same items in a new list. It serves as the combining
 * function of a CombinedStateFlow. invoke receives the latest list and id set, builds a fresh
 * instance that holds them, and runs invokeSuspend at once. invokeSuspend writes each item's
 * favoriteState flow before returning.
 */
package app.favorites;

import collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import coroutine.SuspendLambda;

import flow.ImageTarget;
import flow.MutableStateFlow;

import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import model.Coroutines;
import model.DetailsUiState;

import runtime.StateFlow;
import kotlin.Unit;

public final class FavoriteMarker extends SuspendLambda implements Function3 {
    public FavoriteMarker(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object mods, Object idsSet, Object continuation) {
        // A fresh instance per call keeps the favorites and favoriteIds fields tied to this one
        // pair of inputs.
        FavoriteMarker marker = new FavoriteMarker((Continuation) continuation);
        marker.favorites = (List) mods;
        marker.favoriteIds = (Set) idsSet;
        return marker.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Coroutines.throwOnFailure(result);
        List mods = this.favorites;
        Set idsSet = this.favoriteIds;
        StateFlow modsFlow = FavoritesStore.systemStatusFlow;
        ArrayList selectedModFlow = null;
        if (mods != null) {
            Iterable iterable = (Iterable) mods;
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object obj : iterable) {
                DetailsUiState item = (DetailsUiState) obj;
                ImageTarget favoriteState = item.favoriteState;
                // Ids are compared as strings, so item 42 counts as a favorite only if the set
                // holds "42".
                Boolean valueOf = Boolean.valueOf(idsSet.contains(String.valueOf(item.id)));
                ((MutableStateFlow) favoriteState).setValue(valueOf);
                collection.add(item);
            }
            selectedModFlow = (ArrayList) collection;
        }
        // A null list gives null, not an empty list.
        return selectedModFlow;
    }
    public Set favoriteIds;
    public List favorites;
}
