// Stands in for the account library's signed-out video site visitor (a bundled copy).
package unnamed;

public final class YoutubeVisitor extends SignInInfo {}
