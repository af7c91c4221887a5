/*
 * ExtraKind carries a single value oneof whose case number selects one of three branches. Case 1
 * converts ImageData to an ImageSource, case 2 converts DetailsData through detailsCodec, and case
 * 3 is left to the subclass's applyValueCase. Each branch also requires OneofCases.contentCase to
 * map its case to the listed number. Any other case, or a mapping that returns a different number,
 * leaves the ContentBlock with no value set.
 */
package unnamed;

/**
 * Builds a ContentBlock from the value case set on an ExtraKind.
 */


abstract class OneofValueConverter implements Function {

    public OneofValueConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        ExtraKind extraKind = (ExtraKind) obj;
        MessageBuilder builder = ContentBlock.DEFAULT_INSTANCE.createBuilder();
        // At most one branch can run, because valueCase holds a single number and each branch
        // tests a different one.
        if (extraKind.valueCase == 1 && OneofCases.contentCase(
                1) == 2) {
            // Images go through imageCodec's convertValue, while details below go through
            // detailsCodec's apply.
            ImageSource imageSource = (ImageSource) DetailsSerializer.imageCodec.convertValue((ImageData) extraKind.value);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ContentBlock contentBlock = (ContentBlock) builder.instance;
            // getClass() throws NullPointerException on a null conversion result, before anything
            // is stored.
            imageSource.getClass();
            contentBlock.value = imageSource;
            // valueCase is written together with value, so the ContentBlock reports which member
            // it holds.
            contentBlock.valueCase = 1;
        }
        if (extraKind.valueCase == 2 && OneofCases.contentCase(
                2) == 3) {
            Object detailsPayload = DetailsSerializer.detailsCodec.apply((DetailsData) extraKind.value);
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            ContentBlock contentBlock2 = (ContentBlock) builder.instance;
            detailsPayload.getClass();
            contentBlock2.value = detailsPayload;
            contentBlock2.valueCase = 2;
        }
        if (extraKind.valueCase == 3 && OneofCases.contentCase(
                3) == 4) {
            applyValueCase(extraKind, builder);
        }
        return (ContentBlock) builder.build();
    }

    public abstract void applyValueCase(ExtraKind extraKind, MessageBuilder messageBuilder);
}
