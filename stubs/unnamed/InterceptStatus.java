// Stands in for the push library's reason for an intercept decision (a bundled copy).
package unnamed;

public enum InterceptStatus {
    UNKNOWN
}
