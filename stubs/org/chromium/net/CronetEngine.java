// Stands in for Cronet's CronetEngine (Google's, not fetched): the network stack that streams are
// made from. ExperimentalCronetEngine is the one kind here.
package org.chromium.net;

public abstract class CronetEngine {}
