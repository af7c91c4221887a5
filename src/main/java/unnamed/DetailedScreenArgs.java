package unnamed;

/**
 * A screen whose interaction logs carry a detail besides the screen's title.
 */
public abstract class DetailedScreenArgs extends ScreenComponentArgs {
    public abstract String getDetail();
}
