// Stands in for Play services' profile-sync options; no job reaches profile sync here.
package com.google.android.gms.mdisync;

public class SyncOptions {}
