// Stands in for a bundled library's loader of a configured value (reached only through
// CronetFactory's kind 6, which nothing makes); ConfigLoader, the name the first commit gives it,
// is Phenotype's flag overrides here.
package unnamed;

public interface ValueLoader {
  Object load(float value);
}
