// Stands in for a bundled library's map key of two parts (reached only through CronetFactory's
// kind 8, which nothing makes): equal where both parts are.
package unnamed;

public record CacheKey(Object primaryKey, Object secondaryKey) {}
