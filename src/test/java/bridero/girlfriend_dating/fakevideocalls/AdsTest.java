/*
 * Robolectric tests of the ad logic: FakeChat's banner, and the Ads interstitials with their
 * fallback from AdMob to Facebook. A test makes loads fail by setting the static failLoads flag on
 * AdRequest or AdError. Loads answer through a message posted to the main looper, so a test must
 * idle the looper before load state or the chosen network can be checked. Ads keeps its state in
 * static fields, so the setup method resets its counters and the teardown method clears the
 * failure flags.
 */
package bridero.girlfriend_dating.fakevideocalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void firstInterstitial() {
        // Ads keeps its counters static: start each test where a fresh process starts.
        Ads.inter_check = 0;
        Ads.banner_check = 0;
    }

    /**
     * The failLoads flags are static and outlive the test, so one left set would make every load
     * in a later test fail.
     */
    @After
    public void networksServeAgain() {
        AdRequest.failLoads = false;
        AdError.failLoads = false;
    }

    private static FakeChat chat() {
        return Robolectric.buildActivity(FakeChat.class).setup().get();
    }

    private static void idle() {
        // Runs the posted load answers; until then isLoaded and isAdLoaded stay false.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chatShowsTheAdmobBannerAcrossTheScreen() {
        FakeChat chat = chat();
        RelativeLayout banner = chat.findViewById(R.id.chat_ads);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        View ad = banner.getChildAt(0);
        assertTrue(ad instanceof AdView);
        // The AdMob view takes its measured width from its AdSize times the density, so this holds
        // only if the chat asks for a banner as wide as the window.
        assertEquals(chat.getWindow().getDecorView().getWidth(), ad.getWidth());
    }

    @Test
    public void chatFallsBackToAFacebookBanner() {
        AdRequest.failLoads = true;
        RelativeLayout banner = chat().findViewById(R.id.chat_ads);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void admobInterstitialLoadsAndShows() {
        // The first Show runs before the load has answered, so it finds nothing to show; the idle
        // then completes the load.
        Ads ads = new Ads(chat(), true);
        ads.Show();
        idle();
        assertTrue("Show before the load showed nothing", Ads.admobInterstitialAd.isLoaded());
        assertEquals("admob", Ads.adNetwork);
        // Showing a loaded interstitial uses it up, which clears its loaded flag.
        ads.Show();
        assertFalse(Ads.admobInterstitialAd.isLoaded());
    }

    @Test
    public void failedAdmobInterstitialFallsBackToFacebook() {
        AdRequest.failLoads = true;
        Ads ads = new Ads(chat(), true);
        // The one idle is expected to run both the failed AdMob answer and the Facebook load that
        // it starts.
        idle();
        assertEquals("facebook", Ads.adNetwork);
        assertTrue(Ads.facebookInterstitialAd.isAdLoaded());
        ads.Show();
        assertFalse(Ads.facebookInterstitialAd.isAdLoaded());
    }

    @Test
    public void admobFailingAfterThreeLoadsStillFallsBackToFacebook() {
        // With the field cleared, the final assertion can pass only if the fallback creates and
        // loads a new Facebook ad.
        Ads.facebookInterstitialAd = null;
        FakeChat chat = chat();
        // Three successful constructions move the static Ads counters off their starting values
        // before the failing fourth one.
        for (int i = 0; i < 3; i++) {
            new Ads(chat, true);
        }
        idle();
        AdRequest.failLoads = true;
        new Ads(chat, true);
        idle();
        assertEquals("facebook", Ads.adNetwork);
        assertTrue(Ads.facebookInterstitialAd.isAdLoaded());
    }

    @Test
    public void falseGoesStraightToFacebook() {
        com.google.android.gms.ads.InterstitialAd before = Ads.admobInterstitialAd;
        Ads ads = new Ads(chat(), false);
        // Passing false picks Facebook at once, before any load answers.
        assertEquals("facebook", Ads.adNetwork);
        idle();
        // The AdMob interstitial field must be untouched after the idle, so no AdMob load was
        // made.
        assertSame(before, Ads.admobInterstitialAd);
        ads.Show();
        assertFalse(Ads.facebookInterstitialAd.isAdLoaded());
    }
}
