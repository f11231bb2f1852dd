package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves:
 * the callbacks of an AdMob ad.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
