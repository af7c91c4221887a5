// Stands in for a SQL builder's column reference (a bundled copy); no job builds filters here.
package unnamed;

public final class ColumnRef {}
