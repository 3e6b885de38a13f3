/*
 * Stand-in for the ad service's start status; this stand-in reports nothing in it.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
