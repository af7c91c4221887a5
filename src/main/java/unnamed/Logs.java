package unnamed;

/** Helpers of the plugins' generated code: the int form of their enums. */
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
}
