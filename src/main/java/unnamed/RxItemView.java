package unnamed;

/** The app list's card that tells how many apps need attention. */
public interface RxItemView {
    void setCount(int count);
}
