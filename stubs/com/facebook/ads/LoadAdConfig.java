package com.facebook.ads;

/**
 * Stand-in for Facebook's Audience Network SDK, which no reachable registry serves:
 * what a load is given, built by an ad's buildLoadAdConfig().
 */
public class LoadAdConfig<L extends AdListener> {

    L listener;

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }
}
