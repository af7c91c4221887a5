// Stands in for Play services' answer to a usage-reporting opt-in query (a bundled copy). No job
// here reaches it.
package unnamed;

import com.google.android.gms.usagereporting.UsageReportingOptInOptions;

public final class OptInResponse {
    public UsageReportingOptInOptions options;
}
