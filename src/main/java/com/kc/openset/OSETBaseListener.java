package com.kc.openset;

/**
 * The common type of the app's ad listeners, which registerListener sorts by their kind.
 */
public interface OSETBaseListener {
}
