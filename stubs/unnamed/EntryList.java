// Stands in for a bundled library's snapshot entry list (a bundled copy). No job here reaches it.
package unnamed;

import java.util.ArrayList;

public final class EntryList extends ArrayList<Object> {}
