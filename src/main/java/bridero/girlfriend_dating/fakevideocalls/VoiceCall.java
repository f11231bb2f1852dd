/*
 * Simulates an incoming voice call: opening it rings and vibrates, answering shows the call layout
 * and starts a chronometer, and ending the call resets the timer and closes the screen. The video
 * button pauses the timer and opens CameraActivity on top. running and pauseOffset carry the
 * elapsed time across a pause, so the timer resumes where it stopped when startChronometer runs
 * again.
 */
package bridero.girlfriend_dating.fakevideocalls;

import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

public class VoiceCall extends AppCompatActivity {

    private static final int REQUEST_PERMISSION_CODE = 1;
    private Ringtone ringtone;
    private Vibrator myVib;
    private ImageView btn_end;
    private ImageView btn_answer;
    private ImageView btn_decline;
    private Chronometer chronometer;
    private boolean running;
    private long pauseOffset;
    private RelativeLayout relativeLayout;
    private ImageView btn_video;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_call);

        btn_decline = findViewById(R.id.decline);
        btn_answer = findViewById(R.id.answer);
        btn_end = findViewById(R.id.endCall);
        btn_video = findViewById(R.id.videoCall);
        relativeLayout = findViewById(R.id.r_call);

        chronometer = findViewById(R.id.chronometer);
        chronometer.setFormat("%s");
        // This base is not what the timer counts from, because startChronometer sets the base
        // again from pauseOffset when the call is answered.
        chronometer.setBase(SystemClock.elapsedRealtime());

        ringCall();


        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener(){
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Wraps the display every 30 seconds by moving the base to now, so the shown time
                // goes back to 00:00.
                if (SystemClock.elapsedRealtime() - chronometer.getBase() >= 30000) {
                    chronometer.setBase(SystemClock.elapsedRealtime());
                }
            }
        });

        btn_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping answer again after returning from the video screen resumes the paused
                // timer, because startChronometer runs only when running is false.
                relativeLayout.setVisibility(View.VISIBLE);
                ringtone.stop();
                myVib.cancel();
                startChronometer();

            }
        });

        btn_decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ringtone.stop();
                myVib.cancel();
                finish();
            }
        });

        btn_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetChronometer();
                finish();

            }
        });


        btn_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pausing before the video screen opens freezes the time while CameraActivity is
                // in front; nothing restarts it on return.
                pauseChronometer();
                Intent intent = new Intent(VoiceCall.this, CameraActivity.class);
                startActivity(intent);

            }
        });

    }

    /**
     * Backdates the base by pauseOffset so counting continues; for example, pausing at 12 s stores
     * 12000, and restarting shows 00:12.
     */
    public void startChronometer(){
        if (!running){
            chronometer.setBase(SystemClock.elapsedRealtime()-pauseOffset);
            chronometer.start();
            running = true;
        }
    }

    public void pauseChronometer(){
        if (running){
            chronometer.stop();
            pauseOffset = SystemClock.elapsedRealtime()-chronometer.getBase();
            running = false;
        }
    }

    /**
     * Clears the stored offset so a later start counts from zero; the running flag is left as it
     * is.
     */
    public void resetChronometer(){
        chronometer.setBase(SystemClock.elapsedRealtime());
        pauseOffset = 0;
    }


    private void ringCall() {
        myVib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        myVib.vibrate(4000);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri);
        ringtone.play();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ringtone.stop();
        myVib.cancel();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ringtone.stop();
    }

}
