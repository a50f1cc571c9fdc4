/*
 * Robolectric tests for the media screens: paging photos from a tapped position, paging images
 * with their captions, and reading a QR code from a picture picked from the album. pickPicture
 * writes a small PNG into the app's files directory and hands it to pickFile, which answers the
 * screen's pending for-result launch with that file's path. ProfileTest reuses both helpers. Each
 * helper needs the screen to have started its picker already, so a click on the screen's picker
 * control must come just before it.
 */
package com.zalrator.boxdemo.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrator.boxdemo.AppTest;
import com.zalrator.boxdemo.R;
import com.zalrator.boxdemo.activity.ImageLookActivity;
import com.zalrator.boxdemo.activity.ImageTextLookActivity;
import com.zalrator.boxdemo.activity.MainActivity;
import com.zalrator.boxdemo.activity.MyCaptureActivity;
import com.zalrator.boxdemo.activity.PhotoViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading a QR code, pictures and videos full screen. */
public class MediaTest extends AppTest {

    /** Answers the picture picker the screen opened with a new PNG file. */
    static void pickPicture(Activity activity, String name) throws IOException {
        // The file sits in the app's files directory so the screen can open it by absolute path; a
        // file of the same name is overwritten.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // The 8x8 bitmap's pixels are never drawn on, so it holds no QR code, which the last check
        // of readQrCodesFromTheAlbum relies on.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Try-with-resources closes the stream before the file is picked, so the screen reads a
        // complete PNG.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFile(activity, file);
    }

    static void pickFile(Activity activity, File file) {
        // This consumes the pending for-result launch; if no picker was started it yields null and
        // the field access throws, so each call needs its own earlier click.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        Intent result = new Intent();
        result.putStringArrayListExtra("extra_result_selection_path", paths);
        // The result is delivered against the original request, so the screen's result handler
        // sees its own request code with RESULT_OK and a one-element path list.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        idle();
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String title(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pagePhotosFromTheTappedOne() {
        Intent intent = new Intent();
        // The position is zero-based, so 1 is the second of three images and the title reads 2/3
        // (position plus one over list size).
        intent.putExtra("currentPosition", 1);
        intent.putExtra("imageList", "[\"http://127.0.0.1:18080/media/a.jpg\",\"http://127.0.0.1:18080/media/b.jpg\",\"http://127.0.0.1:18080/media/c.jpg\"]");
        PhotoViewActivity photos = start(PhotoViewActivity.class, intent);
        assertEquals("2/3", title(photos, R.id.tv_title));
        ((ViewPager) photos.findViewById(R.id.photo_viewPager)).setCurrentItem(2);
        idle();
        assertEquals("3/3", title(photos, R.id.tv_title));
        photos.findViewById(R.id.iv_back).performClick();
        assertTrue(photos.isFinishing());

        // The zoom screen takes the same list under a different position key; index 1 of two
        // images must be the page shown.
        Intent look = new Intent();
        look.putExtra("imageList", "[\"a.jpg\",\"b.jpg\"]");
        look.putExtra("position", 1);
        ImageLookActivity zoom = start(ImageLookActivity.class, look);
        ViewPager pager = zoom.findViewById(R.id.mviewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void pageImagesWithTheirTexts() {
        PhotoViewActivity caller = start(PhotoViewActivity.class, null);
        // The images and texts are paired by index, and position 0 makes the title 1/2.
        ImageTextLookActivity.startActivity(caller, Arrays.asList("a.jpg", "b.jpg"),
                Arrays.asList("第一步：站姿", "第二步：出拳"), null, 0);
        // The intent the launcher built is replayed, so the test exercises the extras
        // startActivity puts in.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ImageTextLookActivity screen = start(ImageTextLookActivity.class, intent);
        assertEquals("1/2", title(screen, R.id.tv_title_activity_baseperson));
        assertTrue(texts(screen.findViewById(R.id.mviewpager)).contains("第一步：站姿"));
        ((ViewPager) screen.findViewById(R.id.mviewpager)).setCurrentItem(1);
        idle();
        assertEquals("2/2", title(screen, R.id.tv_title_activity_baseperson));
    }

    /** The invitation QR code that Home draws, saved and picked from the album, opens its link. */
    @Test
    public void readQrCodesFromTheAlbum() throws IOException {
        login("1");
        // Tapping the advertising image on Home opens a dialog holding the member's invitation QR
        // code.
        start(MainActivity.class, null).findViewById(R.id.iv_advertising).performClick();
        idle();
        ImageView code = ShadowDialog.getLatestDialog().findViewById(R.id.iv_share_code);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "invite.png");
        // The dialog's drawable is cast to BitmapDrawable and saved as PNG, turning the code on
        // screen into an album file.
        try (FileOutputStream out = new FileOutputStream(file)) {
            ((BitmapDrawable) code.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyCaptureActivity scan = start(MyCaptureActivity.class, null);
        // The title-bar text of the scan screen opens the album picker that pickFile then answers.
        scan.findViewById(R.id.tv_small_title_layout_head).performClick();
        pickFile(scan, file);
        // The decoded link must be opened with ACTION_VIEW and carry the code as its data string.
        Intent opened = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://app.boxhome.example/html/view/register/register.html?code=A1B2C3&venueId=",
                opened.getDataString());

        // A new scan screen is started because the first one's picker launch has been consumed.
        scan = start(MyCaptureActivity.class, null);
        scan.findViewById(R.id.tv_small_title_layout_head).performClick();
        pickPicture(scan, "blank.png");
        // A picture with no QR code ends in a toast instead of a launched screen.
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast());
    }
}
