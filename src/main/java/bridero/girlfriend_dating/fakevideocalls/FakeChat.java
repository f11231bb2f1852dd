/*
 * Runs a mock chat screen with a banner ad. Sending adds the typed text to the list twice, once
 * flagged as the user's and once not, and refreshes the adapter so both entries show. The
 * screenshot button draws the window's root view into a bitmap, and saveImage writes it as a JPEG
 * into a folder on external storage and then asks the media scanner to index it.
 */
package bridero.girlfriend_dating.fakevideocalls;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FakeChat extends AppCompatActivity {

    private ImageView btn_send;
    private EditText userinput;
    MessageAdapter messageAdapter;
    List<ResponseMessage> responseMessageList;
    private ImageView btn_shot;
    private View v;
    private ImageView imageView;
    private  static final String IMAGE_DIRECTORY = "/FakeCall";
    RelativeLayout banner;
    Ads ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_chat);

        banner = findViewById(R.id.chat_ads);
        // Ads builds and loads the banner at once; passing the activity matters because the banner
        // sizing casts the context to Activity.
        ads = new Ads(this,banner);

        btn_shot = findViewById(R.id.screenshot);
        btn_send = findViewById(R.id.send);
        imageView = findViewById(R.id.btn_img);
        userinput = findViewById(R.id.user_input);
        RecyclerView conversation = findViewById(R.id.conversation);
        responseMessageList = new ArrayList<>();
         messageAdapter = new MessageAdapter(responseMessageList);
        conversation.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        conversation.setAdapter(messageAdapter);

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The same text is added as a sent message and as a received one, even when the
                // field is empty.
                responseMessageList.add(new ResponseMessage(userinput.getText().toString(), true));

                responseMessageList.add(new ResponseMessage(userinput.getText().toString(), false));

                messageAdapter.notifyDataSetChanged();
                // Resets the field to a single space, which stays at the start of the next message
                // unless it is deleted.
                userinput.setText(" ");

            }
        });

        btn_shot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                v = getWindow().getDecorView().getRootView();
                // The bitmap matches the root view's current size in pixels, and drawing into its
                // Canvas renders the whole window, banner included.
                Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                v.draw(new Canvas(bitmap));
                saveImage(bitmap);
            }
        });

    }

    /**
     * Compresses at quality 100 in memory, then writes the bytes to a file named by the current
     * epoch time in milliseconds; returns the file's absolute path, or an empty string if creating
     * or writing it fails.
     */
    private String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File imageDirectory = new File(
                Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY);
        // have the object build the directory structure, if needed.
        if (!imageDirectory.exists()) {
            Log.d("dirrrrrr", "" + imageDirectory.mkdirs());
            imageDirectory.mkdirs();
        }

        try {
            File f = new File(imageDirectory, Calendar.getInstance()
                    .getTimeInMillis() + ".jpg");
            f.createNewFile();
            try (FileOutputStream fo = new FileOutputStream(f)) {
                fo.write(bytes.toByteArray());
            }
            // Registers the file with the media scanner so gallery apps can list it without
            // waiting for a rescan.
            MediaScannerConnection.scanFile(this,
                    new String[]{f.getPath()},
                    new String[]{"image/jpeg"}, null);
            Log.d("TAG", "File Saved::--->" + f.getAbsolutePath());

            return f.getAbsolutePath();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
