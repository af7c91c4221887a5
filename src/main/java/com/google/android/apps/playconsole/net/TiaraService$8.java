package com.google.android.apps.playconsole.net;

import com.google.wireless.android.vending.developer.tiara.api.nano.AppState;

import java.util.Arrays;
import java.util.List;

import it.unimi.dsi.fastutil.longs.LongArrayList;

import rx.functions.Func1;

import unnamed.AppStateList;

/**
 * Reorders the app states response to match the requested app ids.
 */
final class TiaraService$8 implements Func1<AppStateList, List<AppState>> {
    private long[] ids;

    TiaraService$8(long[] ids) {
        this.ids = ids;
    }

    // Places each returned state at the position of its app id in the requested id order.
    @Override // rx.functions.Func1
    public final List<AppState> call(AppStateList appStateList) {
        int i = 0;
        long[] requestedIds = this.ids;
        int length = requestedIds.length;
        int arraySize = requestedIds.length;
        if (length > arraySize) {
            throw new IllegalArgumentException("The specified length (" + length + ") is greater than the array size (" + arraySize + ")");
        }
        LongArrayList idIndex = LongArrayList.wrap(requestedIds, length);
        // Sized to the request, not the response. Ids with no returned state stay null, and a
        // repeated app id keeps the last state for it.
        AppState[] sorted = new AppState[this.ids.length];
        AppState[] states = appStateList.states;
        int stateCount = states.length;
        while (i < stateCount) {
            AppState appState = states[i];
            // Requested ids [7, 3] with only a state for 3 give [null, state 3].
            sorted[idIndex.indexOf(appState.appId)] = appState;
            i++;
        }
        // Arrays.asList is fixed-size and backed by sorted, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(sorted);
    }
}
