package unnamed;

/**
 * The case of a oneof field from the number it holds: 1 for its first member on, the last case for
 * an unset field (number 0), and 0 for a number the field does not have.
 */
public final class CaseMapper {
    private CaseMapper() {}

    /** A targeting section: a paragraph group (2), text (3), a simple message (4) or a shape (5). */
    public static int sectionCase(int number) {
        return number == 0 ? 5 : number >= 2 && number <= 5 ? number - 1 : 0;
    }

    /** A targeting term: a Clearcut event (1), a visual element term (2) or a separator (3). */
    public static int termCase(int number) {
        return number == 0 ? 4 : number <= 3 && number > 0 ? number : 0;
    }

    /** A UI config's content: pages (2) or secondary content (6). */
    public static int contentCase(int number) {
        return number == 2 ? 1 : number == 6 ? 2 : number == 0 ? 3 : 0;
    }
}
