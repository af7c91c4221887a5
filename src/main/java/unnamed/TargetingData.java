/*
 * Value holding the four sets of targeting inputs a promotion needs: clearcut events, VE events,
 * app state ids and requested permission names. Equality and hashing use all four sets, so two
 * instances built from equal sets are interchangeable as map keys.
 */
package unnamed;

final class TargetingData {
    public final FrozenSet appStateIds;
    public final FrozenSet clearcutEvents;
    public final FrozenSet requestedPermissions;
    public final FrozenSet veEvents;

    public TargetingData() {
        throw null;
    }

    @Override
    public final String toString() {
        return "TargetingData{clearcutEvents=" + this.clearcutEvents + ", veEvents=" + this.veEvents + ", appStateIds=" + this.appStateIds + ", requestedPermissions=" + this.requestedPermissions + "}";
    }

    /**
     * Every set must be non-null, because equals and hashCode call methods on all four.
     */
    public TargetingData(FrozenSet clearcutEvents, FrozenSet veEvents, FrozenSet appStateIds, FrozenSet requestedPermissions) {
        this.clearcutEvents = clearcutEvents;
        this.veEvents = veEvents;
        this.appStateIds = appStateIds;
        this.requestedPermissions = requestedPermissions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TargetingData) {
            TargetingData targetingData = (TargetingData) obj;
            if (this.clearcutEvents.equals(targetingData.clearcutEvents) && this.veEvents.equals(targetingData.veEvents) && this.appStateIds.equals(targetingData.appStateIds) && this.requestedPermissions.equals(targetingData.requestedPermissions)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is mixed in turn by XOR and then multiplied by 1000003, so field order
        // matters: swapping the clearcut and VE sets generally changes the hash.
        return ((((((this.clearcutEvents.hashCode() ^ 1000003) * 1000003) ^ this.veEvents.hashCode()) * 1000003) ^ this.appStateIds.hashCode()) * 1000003) ^ this.requestedPermissions.hashCode();
    }
}
