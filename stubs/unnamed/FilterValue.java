// Stands in for a SQL builder's typed filter value (a bundled copy); no job builds filters here.
package unnamed;

public final class FilterValue {}
