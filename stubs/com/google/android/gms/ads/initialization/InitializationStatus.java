package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the ad service's start status; this stand-in reports nothing in it.
 */
public interface InitializationStatus {
}
