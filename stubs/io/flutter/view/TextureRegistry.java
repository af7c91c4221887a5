// Stands in for the Flutter engine's TextureRegistry, the renderer's textures: plugins hold it.
package io.flutter.view;

public interface TextureRegistry {}
