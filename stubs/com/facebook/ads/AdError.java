package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Facebook's Audience Network SDK, which no reachable registry serves: 
 * why a load failed. There is no ad server: a load answers on the main thread after the call
 * returns, loaded unless a test has set failLoads.
 */
public class AdError {

    public static final int NO_FILL_ERROR_CODE = 1001;

    /** Set by a test to make every Facebook load fail with NO_FILL_ERROR_CODE. */
    public static boolean failLoads;

    final int errorCode;
    final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    static void answer(Ad ad, AdListener listener, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                listener.onError(ad, new AdError(NO_FILL_ERROR_CODE, "No fill"));
            } else {
                onLoaded.run();
                listener.onAdLoaded(ad);
            }
        });
    }
}
