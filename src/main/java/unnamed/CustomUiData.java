/*
 * Holds a custom UI id and its payload, with value-based equality, hashing and a readable string
 * form in the style of a Kotlin data class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CustomUiData {
    private final String customUiId;
    private final CustomUiPayload customUiPayload;

    public CustomUiData(String customUiId, CustomUiPayload customUiPayload) {
        this.customUiId = customUiId;
        this.customUiPayload = customUiPayload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomUiData)) {
            return false;
        }
        CustomUiData other = (CustomUiData) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so equals
        // copes with null fields, while hashCode calls hashCode on both fields and needs them
        // non-null.
        if (!Intrinsics.areEqual(this.customUiId, other.customUiId)) {
            return false;
        }
        return Intrinsics.areEqual(this.customUiPayload, other.customUiPayload);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.customUiId.hashCode();
        MessageBuilderBase payload = this.customUiPayload;
        // Combines the two hashes as idHash * 31 + payloadHash; for example, hashes 2 and 5 give
        // 67.
        int hashCode2 = hashCode * 31;
        return hashCode2 + payload.hashCode();
    }

    @Override
    public final String toString() {
        return "CustomUiData(customUiId=" + this.customUiId + ", customUiPayload=" + this.customUiPayload + ")";
    }
}
