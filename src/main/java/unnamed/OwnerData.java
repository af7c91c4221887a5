package unnamed;

/** An account's owner as the sign-in plugin reports it to Dart. */
public final class OwnerData {
    public String id;
    public String displayName;
    public String givenName;
    public String familyName;
    public String email;
    public String photoUrl;
}
