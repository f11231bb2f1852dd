package com.facebook.ads;

/**
 * Stand-in for Facebook's Audience Network SDK, which no reachable registry serves:
 * the callbacks of an ad.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
