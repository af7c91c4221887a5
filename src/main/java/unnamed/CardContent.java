package unnamed;

/** What the publishing status card shows: title, text (may be null), icon and colour. */
public final class CardContent {
    public final String title;
    public final String text;
    public final int iconRes;
    public final int colorRes;

    public CardContent(String title, String text, int iconRes, int colorRes) {
        this.title = title;
        this.text = text;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }
}
