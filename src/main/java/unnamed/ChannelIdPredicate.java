/*
 * Matches an ErrorDetails whose scope equals the held TokenResponse's message_ by string equality;
 * any other input type fails the cast.
 */
package unnamed;

public final class ChannelIdPredicate implements Predicate2 {
    public final TokenResponse response;

    public ChannelIdPredicate(TokenResponse channel) {
        this.response = channel;
    }

    @Override
    public final boolean apply(Object input) {
        TokenResponse tokenResponse = this.response;
        return tokenResponse.message_.equals(((ErrorDetails) input).scope);
    }
}
