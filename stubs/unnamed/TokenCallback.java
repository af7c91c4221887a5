// Stands in for Firebase's token listener (a bundled copy); no job asks for a token here.
package unnamed;

public interface TokenCallback {}
