package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Facebook's Audience Network SDK, which no reachable registry serves:
 * why a load failed. There is no ad server: a load answers on the main thread after the call
 * returns, loaded unless a test has set failLoads.
 */
public class AdError {

    /** Set by a test to make every Facebook load fail. */
    public static boolean failLoads;

    static void answer(Ad ad, AdListener listener, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                listener.onError(ad, new AdError());
            } else {
                onLoaded.run();
                listener.onAdLoaded(ad);
            }
        });
    }
}
