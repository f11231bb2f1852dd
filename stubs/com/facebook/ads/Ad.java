package com.facebook.ads;

/**
 * Stand-in for Facebook's Audience Network SDK, which no reachable registry serves:
 * what every ad is.
 */
public interface Ad {
}
