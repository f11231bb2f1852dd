package com.facebook.ads;

/**
 * Stand-in for Facebook's Audience Network SDK, which no reachable registry serves:
 * the callbacks of a full-screen ad.
 */
public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
