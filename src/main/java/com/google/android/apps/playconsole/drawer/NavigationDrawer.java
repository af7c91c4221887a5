/*
 * Declares drawer actions: choosing an owner or account and showing an account's developer
 * entries.
 */
package com.google.android.apps.playconsole.drawer;

import unnamed.DeveloperEntry;
import unnamed.GaiaUser;
import unnamed.Owner;

public interface NavigationDrawer {
  void selectOwner(Owner owner);

  void selectAccount(GaiaUser user);

  void showOwners(GaiaUser user, DeveloperEntry[] appAccounts);
}
