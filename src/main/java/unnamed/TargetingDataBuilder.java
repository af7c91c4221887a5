/*
 * Collects the four targeting sets through optional FrozenSet builders and freezes them into a
 * TargetingData. Each set comes from its builder when one was created, otherwise from a set built
 * earlier, otherwise the empty set. A kind that was never touched therefore gives an empty set
 * rather than null.
 */
package unnamed;

final class TargetingDataBuilder {
    public FrozenSet.Builder clearcutEvents;
    private FrozenSet clearcutEventList;
    private FrozenSet requestedPermissionList;
    private FrozenSet.Builder requestedPermissions;
    public FrozenSet.Builder veEvents;
    private FrozenSet veEventList;
    public FrozenSet.Builder appStateIds;
    private FrozenSet appStateIdList;

    public TargetingDataBuilder() {
    }

    /**
     * Each resulting set is stored back in its list field, so a later build with no builder
     * returns the same set. A builder that exists is built again on every call and so reflects
     * later additions.
     */
    public final TargetingData build() {
        FrozenSet.Builder pinSetBuilder = this.clearcutEvents;
        FrozenSet pinSet;
        if (pinSetBuilder != null) {
            pinSet = pinSetBuilder.build();
        } else {
            pinSet = this.clearcutEventList;
            if (pinSet == null) {
                pinSet = FrozenSet.EMPTY;
            }
        }
        this.clearcutEventList = pinSet;
        pinSetBuilder = this.veEvents;
        if (pinSetBuilder != null) {
            pinSet = pinSetBuilder.build();
        } else {
            pinSet = this.veEventList;
            if (pinSet == null) {
                pinSet = FrozenSet.EMPTY;
            }
        }
        this.veEventList = pinSet;
        pinSetBuilder = this.appStateIds;
        if (pinSetBuilder != null) {
            pinSet = pinSetBuilder.build();
        } else {
            pinSet = this.appStateIdList;
            if (pinSet == null) {
                pinSet = FrozenSet.EMPTY;
            }
        }
        this.appStateIdList = pinSet;
        pinSetBuilder = this.requestedPermissions;
        if (pinSetBuilder != null) {
            pinSet = pinSetBuilder.build();
        } else {
            pinSet = this.requestedPermissionList;
            if (pinSet == null) {
                pinSet = FrozenSet.EMPTY;
            }
        }
        this.requestedPermissionList = pinSet;
        return new TargetingData(this.clearcutEventList, this.veEventList, this.appStateIdList, this.requestedPermissionList);
    }

    /**
     * Creates the builder on first use, so callers can add permissions, and check what is already
     * added, without a null check.
     */
    public final FrozenSet.Builder requestedPermissionsBuilder() {
        if (this.requestedPermissions == null) {
            this.requestedPermissions = new FrozenSet.Builder();
        }
        return this.requestedPermissions;
    }
}
