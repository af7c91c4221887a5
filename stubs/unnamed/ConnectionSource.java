// Stands in for a bundled library's connection source (reached only through CronetFactory's kind
// 2, which nothing makes).
package unnamed;

public interface ConnectionSource {}
