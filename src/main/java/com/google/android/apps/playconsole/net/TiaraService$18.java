package com.google.android.apps.playconsole.net;

import java.util.Arrays;
import java.util.List;

import it.unimi.dsi.fastutil.longs.LongArrayList;

import rx.functions.Func1;

import unnamed.ReleasesTitleData;
import unnamed.ReleasesTitleList;

/**
 * Reorders the app list response to match the ids in the request.
 */
final class TiaraService$18 implements Func1<ReleasesTitleList, List<ReleasesTitleData>> {
    private long[] ids;

    TiaraService$18(long[] ids) {
        this.ids = ids;
    }

    // Places each returned entry at the position of its id in the requested id order.
    @Override // rx.functions.Func1
    public final List<ReleasesTitleData> call(ReleasesTitleList releasesTitleList) {
        int i = 0;
        long[] requestedIds = this.ids;
        int length = requestedIds.length;
        int arraySize = requestedIds.length;
        if (length > arraySize) {
            throw new IllegalArgumentException("The specified length (" + length + ") is greater than the array size (" + arraySize + ")");
        }
        LongArrayList idIndex = LongArrayList.wrap(requestedIds, length);
        // Sized to the request, not the response. Ids with no returned entry stay null, and a
        // repeated id keeps the last entry for it.
        ReleasesTitleData[] sorted = new ReleasesTitleData[this.ids.length];
        ReleasesTitleData[] titles = releasesTitleList.titles;
        int titleCount = titles.length;
        while (i < titleCount) {
            ReleasesTitleData title = titles[i];
            // Requested ids [30, 10, 20] with entries for 10 and 30 give [entry 30, entry 10,
            // null].
            sorted[idIndex.indexOf(title.appId)] = title;
            i++;
        }
        // Arrays.asList is fixed-size and backed by sorted, so add or remove throws
        // UnsupportedOperationException.
        return Arrays.asList(sorted);
    }
}
