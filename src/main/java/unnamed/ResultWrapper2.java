package unnamed;

/** A value the sign-in plugin hands on. */
public final class ResultWrapper2 {
    public Object value;
}
