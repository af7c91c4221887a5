// Stands in for the push library's request to change notification preferences (a bundled copy).
package unnamed;

import java.util.List;

public final class UpdateRequest {
  /** The {@link PreferenceUpdate}s, applied in order. */
  public final List updates;

  public UpdateRequest(List updates) {
    this.updates = updates;
  }
}
