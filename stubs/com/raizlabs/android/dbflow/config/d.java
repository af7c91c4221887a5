/*
 * Stand-in for the database library's start-up call. The stand-in's databases open on first use,
 * so there is nothing to load at start.
 */
package com.raizlabs.android.dbflow.config;

public final class d {
    public static void b() {
    }
}
