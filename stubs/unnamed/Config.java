// Stands in for the push library's source of a sync (a bundled copy); no job syncs accounts here.
package unnamed;

public class Config {}
