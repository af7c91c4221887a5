// Stands in for Play services' usage-reporting opt-in options. No job here reaches it.
package com.google.android.gms.usagereporting;

public final class UsageReportingOptInOptions {
    /** The opt-in state, as Play services' shipped class names its field. */
    public int a;
}
