// Stands in for androidx's picture-in-picture mode change (a bundled copy), which the consumers take.
package unnamed;

public final class PictureInPictureModeInfo {}
