/*
 * Every call to apply fails, since throwing a null reference raises NullPointerException.
 */
package unnamed;

class NullConverter implements Function {
    @Override
    public final Object apply(Object obj) {
        throw null;
    }
}
