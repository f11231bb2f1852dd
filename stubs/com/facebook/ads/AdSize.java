package com.facebook.ads;

/**
 * Stand-in for Facebook's Audience Network SDK, which no reachable registry serves:
 * a banner's height in dp; it is as wide as its container.
 */
public final class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
