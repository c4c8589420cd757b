package com.elviza.android.ads;

/**
 * A listener that an ad hands on to its mediation manager with the placement's configuration.
 * Nothing in the SDK or the app calls back through it.
 */
interface ConfigListener {
}
