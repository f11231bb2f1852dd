/*
 * Robolectric tests of the incoming video-call screen: ringing, the camera preview, the answered
 * clip, declining, rotation, and the camera across pause and resume. Each test registers a default
 * ringtone through Host and sets the static clip counter back to zero, so the first answer plays
 * the first clip. A test registers a front camera with ShadowCamera when it needs one; without it
 * the activity holds no camera. The helpers fetch the CameraPreview from the preview frame, and
 * answer the call to return the started clip's name.
 */
package bridero.girlfriend_dating.fakevideocalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.media.Ringtone;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @Before
    public void phone() {
        Host.registerRingtone();
        // The clip rotation is static: start each test from the first clip.
        ReflectionHelpers.setStaticField(CameraActivity.class, "count", 0);
    }

    /**
     * Registers camera id 0 as front-facing, so that the activity finds and opens a front camera.
     */
    private static void addFrontCamera() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
    }

    private static CameraPreview preview(CameraActivity call) {
        // The CameraPreview is expected as the first child of the preview frame.
        return (CameraPreview) ((FrameLayout) call.findViewById(R.id.preview_camera)).getChildAt(0);
    }

    private static String answer(CameraActivity call) {
        call.findViewById(R.id.answer).performClick();
        ShadowVideoView video = shadowOf((VideoView) call.findViewById(R.id.videoView));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        String uri = video.getVideoURIString();
        // Keeps the part after the last slash of the video URI, the clip's resource name; a URI
        // ending in "/ddd" gives "ddd".
        return uri.substring(uri.lastIndexOf('/') + 1);
    }

    @Test
    public void ringsShowsTheCameraAndAnswerPlaysAClip() {
        addFrontCamera();
        CameraActivity call = Robolectric.buildActivity(CameraActivity.class).setup().get();
        Ringtone ringtone = ReflectionHelpers.getField(call, "ringtone");
        assertTrue(ringtone.isPlaying());
        CameraPreview preview = preview(call);
        Camera camera = ReflectionHelpers.getField(call, "mCamera");
        // The test calls surfaceCreated itself; startPreview then sets this holder as the preview
        // display and starts the preview.
        preview.surfaceCreated(preview.getHolder());
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(preview.getHolder(), shadowOf(camera).getPreviewDisplay());

        // The counter was reset to zero, so the first answer plays "ddd".
        assertEquals("ddd", answer(call));
        assertFalse(ringtone.isPlaying());
        assertEquals(View.INVISIBLE, call.findViewById(R.id.transparent).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.endCall).getVisibility());
        // After answering, the preview frame shrinks to 300 by 500 in the corner; CameraPreview's
        // media-overlay z-order keeps it above the VideoView.
        ViewGroup.LayoutParams corner = call.findViewById(R.id.preview_camera).getLayoutParams();
        assertEquals(300, corner.width);
        assertEquals(500, corner.height);

        call.findViewById(R.id.endCall).performClick();
        assertTrue(call.isFinishing());

        // A second activity in the same test checks the decline path, which must stop its ringtone
        // and finish.
        CameraActivity declined = Robolectric.buildActivity(CameraActivity.class).setup().get();
        declined.findViewById(R.id.decline).performClick();
        assertFalse(((Ringtone) ReflectionHelpers.getField(declined, "ringtone")).isPlaying());
        assertTrue(declined.isFinishing());
    }

    @Test
    public void rotatingWhileRingingStopsTheOldRingtone() {
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        Ringtone old = ReflectionHelpers.getField(controller.get(), "ringtone");
        // Recreation destroys the first activity and creates a new one, so the old ringtone must
        // have been stopped or two would play.
        controller.recreate();
        assertFalse(old.isPlaying());
        assertTrue(((Ringtone) ReflectionHelpers.getField(controller.get(), "ringtone")).isPlaying());
    }

    @Test
    public void answersRotateThroughTheClips() {
        CameraActivity call = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // Seven answers on one activity: six different clips, then "ddd" again, so the rotation
        // wraps after six.
        for (String clip : new String[] {"ddd", "bb", "cc", "a", "ee", "aa", "ddd"}) {
            assertEquals(clip, answer(call));
        }
    }

    @Test
    public void opensWithNoCamera() {
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        // With no camera registered the field is null, yet a preview view is still added; its
        // startPreview returns early on a null camera.
        assertNull(ReflectionHelpers.getField(controller.get(), "mCamera"));
        assertNotNull(preview(controller.get()));
        // Pausing and resuming with no camera must leave the activity running.
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void pauseReleasesTheCameraAndResumeReopensItIntoThePreview() {
        addFrontCamera();
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        Camera first = ReflectionHelpers.getField(controller.get(), "mCamera");
        // Pause must release the camera, freeing it for other apps.
        controller.pause();
        assertTrue(shadowOf(first).isReleased());

        controller.resume();
        Camera reopened = ReflectionHelpers.getField(controller.get(), "mCamera");
        // Resume opens a new Camera object, not the released one.
        assertNotSame(first, reopened);
        CameraPreview preview = preview(controller.get());
        // A surface change runs startPreview on the camera that refreshCamera handed to the
        // preview, so it is the reopened one that previews.
        preview.surfaceChanged(preview.getHolder(), 0, 300, 500);
        assertTrue(shadowOf(reopened).isPreviewing());
    }
}
