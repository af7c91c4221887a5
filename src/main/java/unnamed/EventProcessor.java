package unnamed;

/** The dependencies a reported event is processed with. */
public interface EventProcessor {}
