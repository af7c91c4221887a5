// Stands in for the push library's account of an inbox call (a bundled copy), an AccountId.
package unnamed;

public interface AccountInfo {}
