package unnamed;

/** Helpers of the plugins' generated code: the int form of their enums, string templates. */
public final class Logs {
    private Logs() {}

    /** Throws NullPointerException for 0, the form of an unset enum value. */
    public static void validateStatus(int status) {
        if (status == 0) {
            throw new NullPointerException();
        }
    }

    /**
     * The enum constant (its ordinal plus one) of a notification channel importance number 0 to
     * 6, or 0 for an unknown number.
     */
    public static int importanceForNumber(int number) {
        return number >= 0 && number <= 6 ? number + 1 : 0;
    }

    /** The enum constant (its ordinal plus one) of a notification state number, or 0 for a negative one. */
    public static int stateFromNumber(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    /** "DELETE FROM t WHERE w" from (w, t, "DELETE FROM ", " WHERE "): Kotlin's string template. */
    public static String joinSql(String whereClause, String table, String head, String separator) {
        return head + table + separator + whereClause;
    }

    /** The prefix, then the text. */
    public static String concat(String text, String prefix) {
        return prefix + text;
    }
}
