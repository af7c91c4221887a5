package com.google.android.apps.playconsole.model;

import unnamed.GaiaUser;

/**
 * Specifies preferences related to dismissal of view elements (such as Help Cards)
 */
public interface DismissiblePreferences {
    /**
     * Each flag is scoped to the given user, so dismissing for one user leaves others unaffected.
     */
    void setNotificationsHelpDismissed(GaiaUser user, boolean dismissed);
    void setPinnedHelpDismissed(GaiaUser user, boolean dismissed);

    boolean isNotificationsHelpDismissed(GaiaUser user);
    boolean isPinnedHelpDismissed(GaiaUser user);
}
