package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves:
 * a request for an ad. There is no ad server: a load answers on the main thread after the call
 * returns, loaded unless a test has set failLoads.
 */
public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    /** Set by a test to make every AdMob load fail with ERROR_CODE_NO_FILL. */
    public static boolean failLoads;

    void answer(AdListener listener, Runnable onLoaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            } else {
                onLoaded.run();
                listener.onAdLoaded();
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
