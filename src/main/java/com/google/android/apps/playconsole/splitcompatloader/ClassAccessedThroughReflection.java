package com.google.android.apps.playconsole.splitcompatloader;

/**
 * Empty class that is looked up through reflection.
 */
public class ClassAccessedThroughReflection {}
