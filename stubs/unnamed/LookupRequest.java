package unnamed;

/** Stands in for the push library's account lookup request (a bundled copy). */
public interface LookupRequest {}
