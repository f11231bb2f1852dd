/*
 * Simulates an incoming video call: on opening, it rings and vibrates while the front camera
 * preview fills the screen, and answering shrinks the preview to a corner and plays a bundled
 * video. The static count outlives each activity, so successive answers, even across launches,
 * step through six clips in turn. The camera is opened in onCreate, released in onPause and
 * reopened in onResume, and the CameraPreview is given each new camera object.
 */
package bridero.girlfriend_dating.fakevideocalls;

import android.content.Context;
import android.hardware.Camera;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.InterstitialAd;

public class CameraActivity extends AppCompatActivity {

    private Ringtone ringtone;
    private Vibrator myVib;
    private Camera mCamera;
    private Context con;
    private ImageView btn_decline;
    private ImageView btn_answer;
    private RelativeLayout layoutTransparent;
    private ImageView btn_end;
    private FrameLayout camera_preview;
    private CameraPreview mCameraPreview;
    private MediaController media_control;
    private VideoView videoView;
    /**
     * Number of the clip last played through setVideo, kept static so the next answer plays the
     * next clip; it stays within 0 to 5.
     */
    private static int count=0;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        camera_preview = findViewById(R.id.preview_camera);
        btn_decline = findViewById(R.id.decline);
        btn_answer = findViewById(R.id.answer);
        layoutTransparent = findViewById(R.id.transparent);
        media_control = new MediaController(this);
        videoView = findViewById(R.id.videoView);
        btn_end = findViewById(R.id.endCall);


        con = getApplicationContext();
        // Camera.open throws when the camera cannot be opened; catching the exception lets the
        // screen open with mCamera still null.
        try{
            mCamera = getCameraInstance();
        }
        catch (Exception e){
            e.printStackTrace();
        }

        mCameraPreview = new CameraPreview(this, mCamera);
        camera_preview.addView(mCameraPreview);


        ringCall();

        btn_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ringCall in onCreate has already started the ringtone and vibration, so both
                // fields are set by the time any button is tapped.
                ringtone.stop();
                myVib.cancel();
                layoutTransparent.setVisibility(View.INVISIBLE);
                btn_end.setVisibility(View.VISIBLE);

                // The sizes are raw pixels: a 300 by 500 window pinned to the end edge, 20 px from
                // the top and from the end.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(300,500);
                params.addRule(RelativeLayout.ALIGN_PARENT_END);
                params.setMargins(0,20,20,0);
                camera_preview.setLayoutParams(params);


                // Trace: count 0 becomes 1 and plays ddd; 4 becomes 5 and plays ee; the next
                // answer finds 5, resets it to 0 and plays aa, so the answer after that starts
                // again at ddd.
                if (count>=0 && count<5) {
                    count++;
                    Log.i("COUNT", String.valueOf(count));
                    setVideo(count);
                }


                else if(count>=5)
                {
                    count = 0;

                    videoView.setVisibility(View.VISIBLE);
                    media_control.setAnchorView(videoView);
                    videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/raw/aa"));

                    videoView.start();

                }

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

                finish();

            }
        });
    }

    /**
     * Scans every camera and returns the last front-facing one found, or null when there is none;
     * the 90-degree display rotation suits a portrait screen.
     */
    private static Camera getCameraInstance(){
        // Create an instance of Camera
        Camera c = null;
        Log.d("No of cameras",Camera.getNumberOfCameras()+"");
        for(int camNo = 0; camNo < Camera.getNumberOfCameras(); camNo++) {
            Camera.CameraInfo camInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(camNo, camInfo);
            if (camInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                c = Camera.open(camNo);
                c.setDisplayOrientation(90);
            }
        }

        return c; // returns null if camera is unavailable
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera only after onPause has released it; on first start onCreate has
        // already opened it, so this block is skipped.
        if (mCamera == null){
            con = getApplicationContext();
            try{
                mCamera = getCameraInstance();
            }
            catch (Exception e){
                e.printStackTrace();
            }
            mCameraPreview.refreshCamera(mCamera);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
        ringtone.stop();
    }

    /**
     * Setting the field to null makes a second call, such as onDestroy after onPause, do nothing.
     */
    private void releaseCamera(){
        if (mCamera != null){
            mCamera.stopPreview();
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }



    /**
     * Vibrates once for 4000 ms and plays the device's default ringtone until answer, decline or
     * back stops it.
     */
    private void ringCall()
    {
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

    /**
     * Chooses the clip by count, from 1 to 5; any other value plays nothing.
     */
    private void setVideo(int count)
    {
        if (count==1)
        {
            videoView.setVisibility(View.VISIBLE);
            media_control.setAnchorView(videoView);
            videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/raw/ddd"));
            videoView.start();
        }

        else if(count==2)
        {
            videoView.setVisibility(View.VISIBLE);
            media_control.setAnchorView(videoView);
            videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/raw/bb"));
            videoView.start();
        }

        else if(count==3)
        {
            videoView.setVisibility(View.VISIBLE);
            media_control.setAnchorView(videoView);
            videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/raw/cc"));
            videoView.start();
        }


        else if(count==4)
        {
            videoView.setVisibility(View.VISIBLE);
            media_control.setAnchorView(videoView);
            videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/raw/a"));
            videoView.start();
        }

        else if(count==5)
        {
            videoView.setVisibility(View.VISIBLE);
            media_control.setAnchorView(videoView);
            videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/raw/ee"));
            videoView.start();
        }

    }
}
