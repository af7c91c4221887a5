package io.flutter.view;

/** Stands in for the Flutter engine's TextureRegistry, the renderer's textures: plugins hold it. */
public interface TextureRegistry {}
