/*
 * Lets callers register and unregister consumers of picture-in-picture mode change events.
 */
package unnamed;

public interface PictureInPictureModeProvider {
    void addOnPictureInPictureModeChangedListener(EventConsumer<PictureInPictureModeInfo> consumer);

    void removeOnPictureInPictureModeChangedListener(EventConsumer<PictureInPictureModeInfo> consumer);
}
