/*
 * Tests the private-message tab and its photo popup. sendsAPrivateMessage signs in two accounts,
 * sends text and reads the server's reply from the toast; empty text is refused. The popup tests
 * check that the camera choice starts exactly one capture request and closes the popup, and that
 * back closes it and undims the window. The album choice opens AlbumActivity, which here reads the
 * three images served by the Photos provider.
 */
package com.syvovan.damnicomniplusvic.weiqian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.syvovan.damnicomniplusvic.weiqian.activity.AlbumActivity;
import com.syvovan.damnicomniplusvic.weiqian.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Test
    public void sendsAPrivateMessage() throws Exception {
        MainActivity main = App.start();
        App.addAccount(main, App.name("first"));
        String me = App.name("me");
        // The account signed in last, me, is current and so becomes the sender.
        App.addAccount(main, me);

        send(main, "hello");
        // On success the toast text is the sent message as JSON.
        JSONObject message = new JSONObject(ShadowToast.getTextOfLatestToast());
        assertEquals("hello", message.getString("text"));
        assertEquals(me, message.getString("sender_screen_name"));
        assertEquals(1000000001L, message.getLong("recipient_id"));

        // Empty text is refused, and the server's error is toasted.
        send(main, "");
        assertEquals("error: param error, text is empty, error_code: 10008, request: /2/direct_messages/new.json",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoPopupStartsOneCameraOrCloses() {
        MainActivity main = App.start();
        PopupWindow popup = openPopup(main);
        // The camera row is tapped with touch events through tap, not with performClick.
        tap(popup.getContentView().findViewById(R.id.tv_pop_camar));
        int cameras = 0;
        // Drains every started-for-result intent and counts image captures with request code 1;
        // exactly one must be found, so a second start fails the test.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction()) && started.requestCode == 1) {
                cameras++;
            }
        }
        assertEquals(1, cameras);
        assertFalse(popup.isShowing());

        popup = openPopup(main);
        popup.getContentView().findViewById(R.id.image_pop_back).performClick();
        assertFalse(popup.isShowing());
        // Opening the popup dims the window to alpha 0.5, so closing it must bring the alpha back
        // to 1.
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void albumChoiceShowsTheDevicesPhotos() {
        // Registering under the media-store authority routes the album's content resolver query to
        // Photos.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        MainActivity main = App.start();
        PopupWindow popup = openPopup(main);
        tap(popup.getContentView().findViewById(R.id.btn_pop_photo));
        assertFalse(popup.isShowing());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), started.getComponent().getClassName());

        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, started).setup().get();
        App.idle();
        GridView grid = album.findViewById(R.id.album_grid);
        // One grid cell is laid out for each of the three images.
        assertEquals(3, grid.getChildCount());
        // Photos ignores sortOrder and returns 11, 12, 13, so position 1 is image 12.
        assertEquals(Uri.parse("content://media/external/images/media/12"), grid.getAdapter().getItem(1));
    }

    /** The device's media store, holding three images. */
    public static class Photos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns follow the caller's projection; the album asks only for _ID, so
            // each row holds one value.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Any URI other than external images gets an empty cursor.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (long id : new long[]{11, 12, 13}) {
                    cursor.addRow(new Object[]{id});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static PopupWindow openPopup(MainActivity main) {
        App.tab(main, R.id.main_tab_primess);
        main.findViewById(R.id.primess_addimg).performClick();
        App.idle();
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
        return popup;
    }

    /** A finger's tap: down, then up, inside the view. */
    private static void tap(View view) {
        // Down at time 0 and up at time 10, both at point (1, 1), inside the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        App.idle();
    }

    private static void send(MainActivity main, String text) {
        App.tab(main, R.id.main_tab_primess);
        ((EditText) main.findViewById(R.id.primess_text)).setText(text);
        main.findViewById(R.id.primess_send).performClick();
        App.idle();
    }
}
