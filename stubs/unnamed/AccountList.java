package unnamed;

import java.util.ArrayList;

/** Stands in for the account switcher library's account list model (a bundled copy). */
public final class AccountList extends ArrayList<Owner> {
}
