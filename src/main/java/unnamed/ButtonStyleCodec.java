/*
 * Maps six Dimension fields (top, bottom, left, right, width and height) between PageLayout and
 * IconSource, in both directions. doForward and doBackward mirror each other. Each starts from the
 * target's default builder and tests one presence bit per field on the source, using the masks 1,
 * 2, 4, 8, 16 and 32. For each set bit it copies the Dimension and sets the same bit on the
 * target. A field whose bit is clear stays unset on the target, and nothing outside these six
 * fields is carried across.
 */
package unnamed;

/**
 * Converts between PageLayout and IconSource, copying each dimension that is set.
 */
final class ButtonStyleCodec extends ValueConverter {
    public ButtonStyleCodec() {
    }

    /**
     * Takes a PageLayout and returns an IconSource. Any other input type fails at the cast with
     * ClassCastException.
     */
    @Override
    protected final Object doForward(Object obj) {
        PageLayout pageLayout = (PageLayout) obj;
        MessageBuilder builder = IconSource.DEFAULT_INSTANCE.createBuilder();
        // A set bit with a null field still copies Dimension.DEFAULT_INSTANCE. For example, a
        // PageLayout with bitField 1 and top null gives an IconSource with bitField 1 and top
        // equal to the default Dimension, so the field is reported as present.
        if ((pageLayout.bitField & 1) != 0) {
            Dimension dimension = pageLayout.top;
            if (dimension == null) {
                dimension = Dimension.DEFAULT_INSTANCE;
            }
            // copyOnWrite runs only when the builder's held instance is not mutable, and the
            // instance is read only after this check.
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            IconSource iconSource = (IconSource) builder.instance;
            // getClass() dereferences dimension, so a null would throw NullPointerException here.
            // After the default substitution above, it is never null.
            dimension.getClass();
            iconSource.top = dimension;
            // The target bit equals the source bit for each field, so the masks must stay aligned
            // between the two message types.
            iconSource.bitField |= 1;
        }
        if ((pageLayout.bitField & 2) != 0) {
            Dimension dimension = pageLayout.bottom;
            if (dimension == null) {
                dimension = Dimension.DEFAULT_INSTANCE;
            }
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            IconSource iconSource = (IconSource) builder.instance;
            dimension.getClass();
            iconSource.bottom = dimension;
            iconSource.bitField |= 2;
        }
        if ((pageLayout.bitField & 4) != 0) {
            Dimension dimension = pageLayout.left;
            if (dimension == null) {
                dimension = Dimension.DEFAULT_INSTANCE;
            }
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            IconSource iconSource = (IconSource) builder.instance;
            dimension.getClass();
            iconSource.left = dimension;
            iconSource.bitField |= 4;
        }
        if ((pageLayout.bitField & 8) != 0) {
            Dimension dimension = pageLayout.right;
            if (dimension == null) {
                dimension = Dimension.DEFAULT_INSTANCE;
            }
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            IconSource iconSource = (IconSource) builder.instance;
            dimension.getClass();
            iconSource.right = dimension;
            iconSource.bitField |= 8;
        }
        // Width and height use bits 16 and 32. None of the six masks overlap, so each OR adds
        // exactly one bit.
        if ((pageLayout.bitField & 16) != 0) {
            Dimension dimension = pageLayout.width;
            if (dimension == null) {
                dimension = Dimension.DEFAULT_INSTANCE;
            }
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            IconSource iconSource = (IconSource) builder.instance;
            dimension.getClass();
            iconSource.width = dimension;
            iconSource.bitField |= 16;
        }
        if ((pageLayout.bitField & 32) != 0) {
            Dimension dimension = pageLayout.height;
            if (dimension == null) {
                dimension = Dimension.DEFAULT_INSTANCE;
            }
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            IconSource iconSource = (IconSource) builder.instance;
            dimension.getClass();
            iconSource.height = dimension;
            iconSource.bitField |= 32;
        }
        // If no bits are set on the input, every branch is skipped and the result is built from
        // the default IconSource.
        return (IconSource) builder.build();
    }

    /**
     * Reverse of doForward, using the same masks and the same null-to-default rule, producing a
     * PageLayout from an IconSource. Non-IconSource input fails the cast.
     */
    @Override
    protected final Object doBackward(Object obj) {
        IconSource iconSource = (IconSource) obj;
        MessageBuilder builder = PageLayout.DEFAULT_INSTANCE.createBuilder();
        // As in the forward direction, a set bit paired with a null field comes back holding the
        // default Dimension rather than null.
        if ((iconSource.bitField & 1) != 0) {
            Dimension dimension = iconSource.top;
            if (dimension == null) {
                dimension = Dimension.DEFAULT_INSTANCE;
            }
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            PageLayout pageLayout = (PageLayout) builder.instance;
            dimension.getClass();
            pageLayout.top = dimension;
            pageLayout.bitField |= 1;
        }
        if ((iconSource.bitField & 2) != 0) {
            Dimension dimension = iconSource.bottom;
            if (dimension == null) {
                dimension = Dimension.DEFAULT_INSTANCE;
            }
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            PageLayout pageLayout = (PageLayout) builder.instance;
            dimension.getClass();
            pageLayout.bottom = dimension;
            pageLayout.bitField |= 2;
        }
        if ((iconSource.bitField & 4) != 0) {
            Dimension dimension = iconSource.left;
            if (dimension == null) {
                dimension = Dimension.DEFAULT_INSTANCE;
            }
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            PageLayout pageLayout = (PageLayout) builder.instance;
            dimension.getClass();
            pageLayout.left = dimension;
            pageLayout.bitField |= 4;
        }
        if ((iconSource.bitField & 8) != 0) {
            Dimension dimension = iconSource.right;
            if (dimension == null) {
                dimension = Dimension.DEFAULT_INSTANCE;
            }
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            PageLayout pageLayout = (PageLayout) builder.instance;
            dimension.getClass();
            pageLayout.right = dimension;
            pageLayout.bitField |= 8;
        }
        if ((iconSource.bitField & 16) != 0) {
            Dimension dimension = iconSource.width;
            if (dimension == null) {
                dimension = Dimension.DEFAULT_INSTANCE;
            }
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            PageLayout pageLayout = (PageLayout) builder.instance;
            dimension.getClass();
            pageLayout.width = dimension;
            pageLayout.bitField |= 16;
        }
        if ((iconSource.bitField & 32) != 0) {
            Dimension dimension = iconSource.height;
            if (dimension == null) {
                dimension = Dimension.DEFAULT_INSTANCE;
            }
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            PageLayout pageLayout = (PageLayout) builder.instance;
            dimension.getClass();
            pageLayout.height = dimension;
            pageLayout.bitField |= 32;
        }
        // The result holds only the six copied fields; nothing else on the IconSource is
        // transferred.
        return (PageLayout) builder.build();
    }
}
