/*
 * Covers changing the avatar from the profile screen: choosing a built-in avatar, taking a photo
 * or picking one and cropping it, and failure cases. The failures are a picture that cannot be
 * read and a session that is gone before upload. Native graphics mode lets the test encode and
 * decode real bitmaps, so the uploaded bytes can be compared with the chosen file and inspected
 * pixel by pixel. pick opens the action sheet and returns the intent it started. Results are fed
 * back with receiveResult in the order the real screens would send them, and uploadedHead waits
 * for the upload and downloads what the server serves.
 */
package com.neusoft.dxhospital.patient.main.user.modify;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.user.imageselection.NXImageSelectorActivity;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.neusoft.dxhospital.patient.main.user.modify.clipimage.ClipImageActivity;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Job 7: change the account avatar. Pictures decoded and drawn for real (native graphics). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NXUserMessageActivityTest extends AppTest {
    /** Taps the head and the action sheet's item with that text; returns the intent the screen started. */
    private static Intent pick(NXUserMessageActivity user, int item) {
        click(user, R.id.layout_head);
        // The sheet item is selected by the text of its string resource.
        pick(user.getString(item));
        // Peeking leaves the intent queued, so a caller can still take it with
        // getNextStartedActivity or open.
        Intent next = shadowOf(user).peekNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Waits for the upload and returns the picture the server now serves as the account's head. */
    private static byte[] uploadedHead() throws Exception {
        // Callers first set the cached head to empty, so it becoming an http URL is the signal
        // that the upload finished.
        waitUntil("the upload", () -> NXThriftPrefUtils.getHeadImg(RuntimeEnvironment.getApplication()).startsWith("http"));
        // Downloads the served picture, so the comparison is against bytes the server holds rather
        // than the local file.
        try (InputStream in = new URL(NXThriftPrefUtils.getHeadImg(RuntimeEnvironment.getApplication())).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void defaultAvatarIsUploadedAndShownInThePersonalCentre() throws Exception {
        signedInAccount("secret123");
        NXThriftPrefUtils.putHeadImg(RuntimeEnvironment.getApplication(), "");
        NXUserMessageActivity user = Robolectric.buildActivity(NXUserMessageActivity.class).setup().get();
        Intent toSelect = pick(user, R.string.default_avatars);
        NXSelectAvatarActivity select = open(user, NXSelectAvatarActivity.class);
        RecyclerView grid = (RecyclerView) select.findViewById(R.id.rcl_avatars);
        // Six avatars are expected. Clicking child 0 finishes the picker with the chosen file's
        // path under result_byte.
        waitUntil("the avatars", () -> grid.getChildCount() == 6);
        grid.getChildAt(0).performClick();
        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        shadowOf(user).receiveResult(toSelect, Activity.RESULT_OK, result);
        byte[] head = uploadedHead();
        // result_byte carries a file path, not bytes, and the upload must be byte-identical to
        // that file.
        assertArrayEquals(Files.readAllBytes(new File(result.getStringExtra("result_byte")).toPath()), head);
        String url = NXThriftPrefUtils.getHeadImg(RuntimeEnvironment.getApplication());

        NXHomeActivity home = startApp();
        click(home, R.id.user);
        waitUntil("the profile", () -> home.findViewById(R.id.tv_number).getVisibility() == View.VISIBLE
                && ((TextView) home.findViewById(R.id.tv_number)).getText().length() > 0);
        // Drops intents queued by earlier taps, so the next started activity is the one loginbt1
        // opens.
        shadowOf(home).clearNextStartedActivities();
        click(home, R.id.loginbt1);
        // The personal centre passes the uploaded URL as headUrl to the screen it opens.
        assertEquals(url, shadowOf(home).getNextStartedActivity().getStringExtra("headUrl"));
    }

    @Test
    public void cameraAndAlbumPicturesAreCroppedThenUploaded() throws Exception {
        signedInAccount("secret123");
        NXThriftPrefUtils.putHeadImg(RuntimeEnvironment.getApplication(), "");
        NXUserMessageActivity user = Robolectric.buildActivity(NXUserMessageActivity.class).setup().get();
        // camera: the system camera is asked to write into a file of the app's provider
        Intent camera = pick(user, R.string.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertTrue(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://com.neusoft.dxhospital.patient.fileprovider/"));
        // Takes the camera intent off the queue, so the next getNextStartedActivity yields the
        // crop screen.
        shadowOf(user).getNextStartedActivity();
        // No data intent is needed because the camera writes to EXTRA_OUTPUT. The screen then
        // sends the file at TMP_PATH under external storage to the crop screen.
        shadowOf(user).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(user).getNextStartedActivity();
        assertEquals(ClipImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(new File(Environment.getExternalStorageDirectory(), NXUserMessageActivity.TMP_PATH).getPath(), crop.getStringExtra("path"));

        // album: the app's picker, its choice cropped
        Intent album = pick(user, R.string.select_from_photo);
        assertEquals(NXImageSelectorActivity.class.getName(), album.getComponent().getClassName());
        open(user, NXImageSelectorActivity.class);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // A solid red 1200 by 900 PNG: any pixel of the crop should be red, and the source is
        // larger than the 480-pixel result.
        Bitmap big = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        big.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            big.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // The picker's chosen paths travel under outputList, and the crop screen is then started
        // on that path.
        shadowOf(user).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("outputList", chosen));
        crop = shadowOf(user).getNextStartedActivity();
        assertEquals(photo.getPath(), crop.getStringExtra("path"));
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, crop).setup().get();
        click(clip, R.id.tv_clip_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        // The crop's own result intent is handed back unchanged, so the profile screen uploads
        // what the crop produced.
        shadowOf(user).receiveResult(crop, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        byte[] head = uploadedHead();
        Bitmap uploaded = BitmapFactory.decodeByteArray(head, 0, head.length);
        assertEquals(Color.RED, uploaded.getPixel(10, 10));
        // Whatever the crop's shape, the upload's longer side is 480 pixels, so the 1200 by 900
        // source was scaled down.
        assertEquals(480, Math.max(uploaded.getWidth(), uploaded.getHeight()));
    }

    @Test
    public void unreadablePictureAndMissingSession() {
        // With no file at this path, the crop screen toasts and finishes during setup.
        Intent bad = new Intent(RuntimeEnvironment.getApplication(), ClipImageActivity.class).putExtra("path", "/nonexistent.png");
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, bad).setup().get();
        assertEquals(clip.getString(R.string.pic_show_faild), toast());
        assertTrue(clip.isFinishing());

        // the session gone meanwhile (e.g. an invalid token cleared it): login opened instead of an upload
        signedInAccount("secret123");
        NXUserMessageActivity user = Robolectric.buildActivity(NXUserMessageActivity.class).setup().get();
        Intent toSelect = pick(user, R.string.default_avatars);
        shadowOf(user).getNextStartedActivity();
        NXThriftPrefUtils.clearCache(RuntimeEnvironment.getApplication());
        // a.png is never written, so reaching the login screen cannot be the result of a
        // successful upload.
        File avatar = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.png");
        shadowOf(user).receiveResult(toSelect, Activity.RESULT_OK, new Intent().putExtra("result_byte", avatar.getPath()));
        waitUntil("login", () -> {
            Intent next = shadowOf(user).peekNextStartedActivity();
            return next != null && NXLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
