/*
 * Wraps the Mobile Ads SDK for one interstitial ad unit held in static fields. init starts the
 * SDK, then creates and loads the first ad. isLoaded and loadInterialAds work on that ad, so init
 * must run first or they fail on a null field. Closing an ad replaces it with a freshly loaded
 * one, so a later show has new content.
 */
package com.priberio.cleaner.utils;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdmodUtils {

    public static Context mContext;
    private static final String ID_INTERSTITIAL_AD = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private static InterstitialAd mInterstitialAd;

    public static void init(Context context){
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mContext = context;
        initInterstitial();
    }
    private static void initInterstitial(){
        // Each call builds a new ad object and starts loading it; the listener below calls this
        // method again after a close, so the closed ad is never shown twice.
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(ID_INTERSTITIAL_AD);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                initInterstitial();
            }
        });
    }

    /**
     * Shows the current ad; AdmodManager checks isLoaded before calling this.
     */
    public static void loadInterialAds(){
        mInterstitialAd.show();
    }

    public static boolean isLoaded(){
        return mInterstitialAd.isLoaded();
    }
}
