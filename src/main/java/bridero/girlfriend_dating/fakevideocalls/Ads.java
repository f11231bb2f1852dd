/*
 * Loads and shows ads from two networks, AdMob first and Facebook Audience Network as the
 * fallback. The banner constructor puts an adaptive AdMob banner into the caller's layout and
 * swaps in a Facebook banner if that load fails. The interstitial constructor starts a load on the
 * network its flag picks, and a failed AdMob load switches to Facebook. All instances share the
 * static state: adNetwork records which network should be shown, and Show() reads it to pick which
 * stored interstitial to display.
 */
package bridero.girlfriend_dating.fakevideocalls;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Ads {

    AdView adView;
    public static com.google.android.gms.ads.InterstitialAd admobInterstitialAd;
    /**
     * Load counter that both interstitial loaders step on every load; it changes only its own
     * value, never the unit or placement requested.
     */
    public static int inter_check;
    public static int banner_check;
    private Context mcontext;
    private RelativeLayout mBannerView;
    public static com.facebook.ads.InterstitialAd facebookInterstitialAd;
    /**
     * Network whose interstitial Show() will display: set by the constructor's flag, then
     * overwritten by the load callbacks, "admob" when AdMob loads and "facebook" when Facebook
     * loads or AdMob fails.
     */
    public static String adNetwork = "admob";
    com.facebook.ads.AdView facebookAdView;

    // for Interestitial ad
    public Ads(Activity contxt, Boolean check) {
        mcontext = contxt;
        // A true flag loads from AdMob and false goes straight to Facebook; adNetwork is set
        // before the load so Show() already points at that network; the flag must not be null
        // because it is unboxed here.
        if (check){
            adNetwork = "admob";
            AdmobAdsInterstitialAd();
        }else {
            adNetwork = "facebook";
            RandomizeInterestitial();
        }
    }

    //for Banner ad
    public Ads(Context contxt , RelativeLayout banner) {
        // The context must be an Activity even though the parameter type is Context, because
        // getAdSize casts it to read the window's display.
        mcontext = contxt;
        mBannerView = banner;
        RandomizeBanner();
    }

    /**
     * Creates the AdMob banner view, makes it the layout's only child and starts its load; the
     * layout is made visible only once an ad arrives, and a failed load hands the slot to
     * Show_fb_Banner.
     */
    private void ShowBanner(AdSize adSize) {
        adView = new AdView(mcontext);
        adView.setAdUnitId(mcontext.getString(R.string.admob_banner));

        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                mBannerView.setVisibility(View.VISIBLE);
                mBannerView.setGravity(Gravity.CENTER_HORIZONTAL);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Show_fb_Banner();
            }
        };
        adView.setAdListener(adListener);
        mBannerView.removeAllViews();
        mBannerView.addView(adView);
        loadBanner();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) mcontext).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent units, which the adaptive size call expects; for
        // example 1080 px at density 2.75 gives 392.7, truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mcontext, adWidth);
    }


    /**
     * Builds a 50-dp-high Facebook banner to replace the failed AdMob one; every branch uses the
     * same placement and size and differs only in stepping banner_check through 0, 1, 2 and back
     * to 0. No listener callback acts on the result.
     */
    private void Show_fb_Banner() {

        if (banner_check == 0) {

                facebookAdView = new com.facebook.ads.AdView(mcontext, "FB_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                banner_check++;

        } else if (banner_check == 1) {

                facebookAdView = new com.facebook.ads.AdView(mcontext,"FB_BANNER_PLACEMENT_ID",com.facebook.ads.AdSize.BANNER_HEIGHT_50 );
                banner_check++;

        } else if (banner_check == 2) {

                facebookAdView = new com.facebook.ads.AdView(mcontext, "FB_BANNER_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                banner_check = 0;

        }
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onError(Ad ad, AdError error) {

            }
        };

        // Request an ad
        facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(adListener).build());
        // Removes the failed AdMob view so only the Facebook banner is left in the layout.
        mBannerView.removeAllViews();
        mBannerView.addView(facebookAdView);

    }


    /**
     * Replaces the static AdMob interstitial with a new one and starts its load; success marks
     * AdMob for Show(), and failure switches adNetwork to Facebook and starts a Facebook load
     * instead.
     */
    public void AdmobAdsInterstitialAd() {

        admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(mcontext);

        // For example, inter_check 2 leaves this call at 3, and a Facebook fallback load after
        // that finds 3 and resets it to 0.
        if (inter_check%2 == 0) {

            admobInterstitialAd.setAdUnitId(mcontext.getString(R.string.admob_inter));
            inter_check++;

        } else {

            admobInterstitialAd.setAdUnitId(mcontext.getString(R.string.admob_inter));
            inter_check++;

        }
        AdRequest adRequest = new AdRequest.Builder().build();
        admobInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {


                adNetwork = "admob";
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adNetwork = "facebook";
                RandomizeInterestitial();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });

        admobInterstitialAd.loadAd(adRequest);
    }


    /**
     * Displays the interstitial of the network named in adNetwork only if it has finished loading,
     * and otherwise does nothing; the matching static ad object must already exist, so an
     * interstitial Ads instance has to be created first.
     */
    public void Show() {
       if(adNetwork.equals("admob")){
           if (admobInterstitialAd.isLoaded()) {
               if (adNetwork.equals("admob")) {
                   admobInterstitialAd.show();
               }
           }
       }else if(adNetwork.equals("facebook")){
           if (facebookInterstitialAd.isAdLoaded()) {
               if (adNetwork.equals("facebook")) {
                   facebookInterstitialAd.show();
               }
           }
       }

    }

    public void RandomizeBanner() {

                ShowBanner(AdSize.SMART_BANNER);

    }



    public void RandomizeInterestitial() {

            // Steps inter_check 0, 1, 2, then back to 0; a value past 2 (the AdMob loader also
            // counts it up) goes back to 0 as well. Every branch uses the same placement.
            if (inter_check == 0) {

                 facebookInterstitialAd = new InterstitialAd(mcontext,"FB_INTERSTITIAL_PLACEMENT_ID");
                inter_check++;

            } else if (inter_check == 1) {

                facebookInterstitialAd = new InterstitialAd(mcontext,"FB_INTERSTITIAL_PLACEMENT_ID");
                inter_check++;

            } else {

                facebookInterstitialAd = new InterstitialAd(mcontext,"FB_INTERSTITIAL_PLACEMENT_ID");
                inter_check = 0;

            }

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Interstitial dismissed callback
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Marks Facebook for Show(); onError leaves adNetwork unchanged, so it stays
                    // "facebook" as set before this load began.
                    adNetwork = "facebook";

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };

            // Load a new interstitial.
            facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        }



}
