package unnamed;

/**
 * The converter between a message's repeated enum field and its numbers (kind 8: ViewConfig's
 * items). The schemas are blank and that enum is in no file here, so a number stands for itself.
 */
final class ValueConverterImpl extends ValueConverter<Integer, Integer> {
    final int kind;

    ValueConverterImpl(int kind) {
        this.kind = kind;
    }

    @Override
    protected Integer decode(Integer value) {
        return value;
    }

    @Override
    protected Integer encode(Integer value) {
        return value;
    }
}
