/*
 * Converts a PageList into a built SectionList by passing each page through
 * SectionConverter.converter in order and appending each result to sections.
 */
package unnamed;

class PageListConverter implements Function {
    public PageListConverter() {
    }

    @Override
    public final Object apply(Object obj) {
        PageList pageList = (PageList) obj;
        MessageBuilder sectionList = SectionList.DEFAULT_INSTANCE.newBuilder();

        final ProtoList sectionSpecs = pageList.pages;
        for (final Object sectionSpec : sectionSpecs) {
            final Object section = SectionConverter.converter.apply(sectionSpec);
            if (!sectionList.instance.isMutable()) {
                sectionList.copyOnWrite();
            }
            SectionList list = (SectionList) sectionList.instance;
            // getClass() throws NullPointerException on a null result before the list is touched.
            section.getClass();
            ProtoList sections = list.sections;
            // The first append replaces an unmodifiable list with a mutable copy and later appends
            // reuse it; an empty pages list leaves sections as it was.
            if (!sections.isModifiable()) {
                list.sections = LiteMessage.mutableCopy(sections);
            }
            list.sections.add(section);
        }
        return sectionList.build();
    }
}
