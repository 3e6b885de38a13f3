/*
 * Decides how often an interstitial ad is shown by counting screen openings in shared static
 * state, then asks AdmodUtils to show a loaded ad.
 */
package com.priberio.cleaner.manager;

import android.content.Context;

import com.priberio.cleaner.utils.AdmodUtils;

public class AdmodManager {
    public static Context mContext;

    public static int numClicked = 3;
    public static final int NUM_SHOW_ADS = 4;

    public static void init(Context context){
        mContext = context;
        AdmodUtils.init(context);
    }

    public static void increaseClick(){
        numClicked++;
    }
    public static void loadInterialAds(){
        numClicked++;

        // With the count starting at 3, the first call reaches 4 and shows nothing. The second
        // reaches 5 and shows the ad if it is loaded, then the count restarts at 1, so four more
        // calls are needed before the next ad.
        if(!AdmodUtils.isLoaded() || numClicked <= NUM_SHOW_ADS){
            return;
        }

        numClicked = 1;
        AdmodUtils.loadInterialAds();
    }
}
