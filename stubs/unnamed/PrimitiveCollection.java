// Stands in for Guava's primitive-array list views (a bundled copy), which convert themselves.
package unnamed;

public interface PrimitiveCollection {}
