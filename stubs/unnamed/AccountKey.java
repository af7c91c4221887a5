// Stands in for the push library's stored account (a bundled copy): its row id.
package unnamed;

public interface AccountKey {
  Long getId();
}
