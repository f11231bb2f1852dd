/*
 * Robolectric tests of the chat screen: sending a line adds it and its echo to the conversation,
 * and the screenshot button saves an image. JUnit builds a new test instance for each test, so
 * every test gets a freshly set-up FakeChat. The send helper types into the input, clicks send,
 * and checks that the input is reset to a single space.
 */
package bridero.girlfriend_dating.fakevideocalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FakeChatTest {

    private final FakeChat chat = Robolectric.buildActivity(FakeChat.class).setup().get();

    private void send(String text) {
        EditText input = chat.findViewById(R.id.user_input);
        input.setText(text);
        chat.findViewById(R.id.send).performClick();
        // The chat resets the input to one space, not to empty.
        assertEquals(" ", input.getText().toString());
    }

    private TextView row(int position) {
        RecyclerView conversation = chat.findViewById(R.id.conversation);
        // findViewHolderForAdapterPosition finds only rows that have been laid out, so the looper
        // must be idled first.
        return conversation.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_message);
    }

    @Test
    public void sendShowsTheLineAndItsEcho() {
        send("hello");
        send("how are you");
        shadowOf(Looper.getMainLooper()).idle();
        // Each sent line is followed by its echo, so two sends give four rows.
        String[] texts = {"hello", "hello", "how are you", "how are you"};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], row(i).getText().toString());
        }
        // User lines sit at even positions and their echoes at the odd ones after them; the two
        // use different layouts, so gravity and background colour differ.
        for (int i = 0; i < texts.length; i += 2) {
            TextView mine = row(i);
            TextView reply = row(i + 1);
            assertNotEquals(((FrameLayout.LayoutParams) mine.getLayoutParams()).gravity,
                    ((FrameLayout.LayoutParams) reply.getLayoutParams()).gravity);
            assertNotEquals(((ColorDrawable) mine.getBackground()).getColor(),
                    ((ColorDrawable) reply.getBackground()).getColor());
        }

        // An empty line is not filtered out: it and its echo add two empty rows, taking the count
        // from four to six.
        send("");
        assertEquals(6, chat.messageAdapter.getItemCount());
        assertEquals("", chat.responseMessageList.get(4).getTextMessage());
        assertEquals("", chat.responseMessageList.get(5).getTextMessage());
    }

    @Test
    public void screenshotSavesTheScreen() {
        chat.findViewById(R.id.screenshot).performClick();
        // The screenshot is expected as exactly one file in the FakeCall folder of external
        // storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "FakeCall").listFiles();
        assertEquals(1, saved.length);
        // A non-null bitmap shows that the file holds a decodable image.
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
    }
}
