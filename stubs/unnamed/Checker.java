// Stands in for the push library's inbox feature check (a bundled copy), which the inbox takes and
// does not read.
package unnamed;

public final class Checker {}
