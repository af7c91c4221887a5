/*
 * Declares a long list that is a standard List of boxed Long, is comparable with other Long lists,
 * and is also a PrimitiveCollection with primitive-typed members.
 */
package it.unimi.dsi.fastutil.longs;

import java.util.List;

import unnamed.PrimitiveListIterator;
import unnamed.PrimitiveCollection;

public interface LongList extends PrimitiveCollection, Comparable<List<? extends Long>>, List<Long> {
    void a(int index, long value);

    @Override
    boolean a(long value);

    long b(int index, long value);

    void b(int from, int to);

    long c(int index);

    PrimitiveListIterator c();

    int d(long value);

    long g(int index);
}
