/*
 * Robolectric tests of the voice-call screen: ringing with vibration, answering, the call timer,
 * the video button and declining. Each test registers a ringtone and starts the screen through
 * Host, which shows the window so that the Chronometer ticks. The after helper advances the main
 * looper and reads the timer text, so timer checks are made against simulated time rather than
 * real time.
 */
package bridero.girlfriend_dating.fakevideocalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.Ringtone;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Chronometer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {

    private VoiceCall call;

    @Before
    public void ring() {
        Host.registerRingtone();
        call = Host.start(VoiceCall.class);
    }

    private boolean ringing() {
        return ((Ringtone) ReflectionHelpers.getField(call, "ringtone")).isPlaying();
    }

    private ShadowVibrator vibrator() {
        return shadowOf((Vibrator) call.getSystemService(Context.VIBRATOR_SERVICE));
    }

    private String after(int seconds) {
        // Adds half a second so that the tick for the last whole second has run; after(5) advances
        // 5500 ms and reads "00:05".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seconds * 1000 + 500));
        return ((Chronometer) call.findViewById(R.id.chronometer)).getText().toString();
    }

    @Test
    public void answerTimesTheCallAndVideoOpensTheCamera() {
        assertTrue(ringing());
        // While ringing, the vibrator is expected to have been started for 4000 ms.
        assertEquals(4000, vibrator().getMilliseconds());
        // The in-call controls stay hidden until the call is answered.
        assertEquals(View.GONE, call.findViewById(R.id.r_call).getVisibility());

        call.findViewById(R.id.answer).performClick();
        assertFalse(ringing());
        assertFalse(vibrator().isVibrating());
        assertEquals(View.VISIBLE, call.findViewById(R.id.r_call).getVisibility());
        assertEquals("00:05", after(5));

        call.findViewById(R.id.videoCall).performClick();
        // Three more seconds still show "00:05", so opening video stopped the timer.
        assertEquals("00:05", after(3));
        // The video button must start CameraActivity.
        assertEquals(CameraActivity.class.getName(),
                shadowOf(call).getNextStartedActivity().getComponent().getClassName());

        call.findViewById(R.id.endCall).performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void declineStopsRingingAndCloses() {
        call.findViewById(R.id.decline).performClick();
        assertFalse(ringing());
        assertFalse(vibrator().isVibrating());
        assertTrue(call.isFinishing());
    }

    @Test
    public void timerResumesWhereItPausedWrapsAt30AndResets() {
        call.findViewById(R.id.answer).performClick();
        assertEquals("00:12", after(12));
        call.pauseChronometer();
        // While paused, ten seconds pass without changing the text.
        assertEquals("00:12", after(10));
        call.startChronometer();
        // Resuming continues from 12 seconds; if it counted the paused time, the text would be
        // past 00:22.
        assertEquals("00:12", after(0));
        // Twenty more seconds take the count past 30, and the timer is expected to have wrapped
        // back to a single-digit count.
        assertTrue(after(20).startsWith("00:0"));
        call.resetChronometer();
        // Reset puts the timer back to zero.
        assertEquals("00:00", after(0));
    }
}
