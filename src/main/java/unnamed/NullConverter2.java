/*
 * apply always throws NullPointerException, because throw null raises one.
 */
package unnamed;

class NullConverter2 implements Function {
    @Override
    public final Object apply(Object o) {
        throw null;
    }
}
