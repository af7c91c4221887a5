/*
 * Declares a double list that is a standard List of boxed Double and is comparable with other
 * Double lists, adding primitive-typed index and value members.
 */
package it.unimi.dsi.fastutil.doubles;

import java.util.Collection;
import java.util.List;

import unnamed.PrimitiveListIterator;

public interface DoubleList extends Comparable<List<? extends Double>>, Iterable<Double>, Collection<Double>,
        List<Double> {
    void a(int index, double value);

    boolean a(double value);

    double b(int index, double value);

    PrimitiveListIterator b();

    void b(int from, int to);

    double c(int index);

    double g(int index);
}
