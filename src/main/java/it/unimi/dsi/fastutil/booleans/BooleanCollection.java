/*
 * Declares a boolean collection that is also a standard Collection and Iterable of boxed Boolean.
 */
package it.unimi.dsi.fastutil.booleans;

import java.util.Collection;

import unnamed.BooleanIterator;

public interface BooleanCollection extends Iterable<Boolean>, Collection<Boolean> {
    BooleanIterator a_4();

    boolean b(boolean value);

    @Override
    <T> T[] toArray(T[] array);
}
