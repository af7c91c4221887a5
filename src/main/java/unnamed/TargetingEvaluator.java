package unnamed;

/**
 * Checks a promotion's targeting rule: each of its section lists must have a section that passes.
 * A paragraph group passes when each of its Clearcut and visual element terms has been counted, a
 * text when its app state is set, a shape when its permission is granted.
 */
public final class TargetingEvaluator {
    public boolean test(Body rule, TargetingContext context) {
        for (Object list : rule.sectionLists) {
            boolean passed = ((SectionList) list).sections.isEmpty();
            for (Object section : ((SectionList) list).sections) {
                passed |= passes((Section) section, context);
            }
            if (!passed) {
                return false;
            }
        }
        return true;
    }

    private static boolean passes(Section section, TargetingContext context) {
        switch (section.index) {
            case 2:
                for (Object term : ((ParagraphGroup) section.value).tabStops) {
                    Paragraph paragraph = (Paragraph) term;
                    FrozenMap counts = paragraph.type == 1 ? context.clearcutCounts : context.veCounts;
                    Object count = counts.get(paragraph.content);
                    if (paragraph.type > 2 || count == null || ((Number) count).intValue() <= 0) {
                        return false;
                    }
                }
                return true;
            case 3:
                return Boolean.TRUE.equals(context.appStates.get(((Text) section.value).text));
            case 5:
                AndroidPermissionType type =
                        AndroidPermissionType.forNumber(((Shape) section.value).permission);
                return type != null && Boolean.TRUE.equals(
                        context.permissionStates.get(PermissionNames.toPermissionString(type)));
            default:
                return false;
        }
    }
}
