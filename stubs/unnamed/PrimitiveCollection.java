package unnamed;

/** Stands in for Guava's primitive-array list views (a bundled copy), which convert themselves. */
public interface PrimitiveCollection {}
