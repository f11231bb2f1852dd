/*
 * Checks the manifest's launcher entries. It asks the package manager for every activity in this
 * package that answers MAIN with the LAUNCHER category, expects three, and starts each with its
 * launcher intent. Each started screen must contain a view that only its own layout has.
 */
package bridero.girlfriend_dating.fakevideocalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void eachLauncherEntryStartsItsScreen() throws Exception {
        // The call screens start ringing at once, so the host needs a default ringtone.
        Host.registerRingtone();
        // Maps each activity's class name to a view id that marks its layout.
        Map<String, Integer> viewOfLayout = Map.of(
                FakeChat.class.getName(), R.id.conversation,
                VoiceCall.class.getName(), R.id.r_call,
                CameraActivity.class.getName(), R.id.preview_camera);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        assertEquals(3, entries.size());
        for (ResolveInfo entry : entries) {
            String name = entry.activityInfo.name;
            // Copies the launcher intent and aims it at this entry, so the screen starts as a tap
            // on its icon would start it.
            Intent intent = new Intent(launcher).setClassName(entry.activityInfo.packageName, name);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            // An entry missing from the map has no expected view and makes the test fail here.
            assertNotNull(name, activity.findViewById(viewOfLayout.get(name)));
        }
    }
}
