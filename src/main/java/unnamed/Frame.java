/*
 * Plain mutable holder of an offset, a size and a Label.
 */
package unnamed;

public final class Frame {
    public int offsetX;
    public int offsetY;
    public int width;
    public int height;
    public Label payloadSource;
}
