// Stands in for the account menu library's failure of an owners provider (a bundled copy).
package unnamed;

public class OwnersFailure {}
