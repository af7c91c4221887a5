// Stands in for Firebase's ComponentRegistrar: a library's list of components; no job loads one.
package com.google.firebase.components;

public interface ComponentRegistrar {}
