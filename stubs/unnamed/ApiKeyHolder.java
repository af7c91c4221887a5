// Stands in for a bundled service client's API key holder (reached through CronetFactory's kind
// 4, which nothing makes).
package unnamed;

public final class ApiKeyHolder {}
