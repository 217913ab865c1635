/*
 * Runs the image picker and the large-image viewer against a ContentProvider registered under the
 * media authority, so the app's MediaStore reads and writes land in two static lists. The first
 * test seeds three PNG files with rows, opens the picker from the profile avatar, filters by
 * folder, hits the one-image limit and returns the choice. The second serves a PNG from the test
 * server, opens it from the in-app browser, long-presses it and saves it to Downloads.
 */
package com.vector.tol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.ProfileActivity;
import com.vector.tol.ui.image.Image;
import com.vector.tol.ui.image.ImageSelectorActivity;
import com.vector.tol.ui.image.ImageSelectorShowLargeImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.io.File;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebResourceRequest;
import android.widget.PopupWindow;
import com.vector.tol.ui.activity.AgentWebViewActivity;
import com.vector.tol.ui.image.ShowImageViewActivity;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Picking images from the phone's MediaStore and viewing a large image. */
public class ImageJobsTest extends AppTest {

    /** The phone's media store: three small images of our own in two folders. */
    public static class Media extends ContentProvider {
        /**
         * One row per image, in the column order of the list in query: path, display name, date
         * added, date modified, id.
         */
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Position in this list is the index into each row, so a projection may only name
            // these five columns; any other name gives index -1 and the row lookup throws.
            List<String> columns = List.of("_data", "_display_name", "date_added", "date_modified", "_id");
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                // A null args list returns every row; otherwise args[0] is compared as text with
                // the id (index 4) when the selection starts with _id, else with the path (index
                // 0). For example, args {"2"} with an _id selection matches only forest.png.
                if (args == null || args[0].equals(String.valueOf(row[selection.startsWith("_id") ? 4 : 0]))) {
                    MatrixCursor.RowBuilder builder = cursor.newRow();
                    for (String column : projection) {
                        builder.add(row[columns.indexOf(column)]);
                    }
                }
            }
            return cursor;
        }

        /**
         * Holds the values of each insert in call order; the saving test reads relative_path from
         * the first entry.
         */
        static final List<ContentValues> SAVED = new ArrayList<>();

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            SAVED.add(values);
            // Appends the 1-based count, so the first insert after a clear into
            // MediaStore.Downloads.EXTERNAL_CONTENT_URI gets that URI plus /1, the one the saving
            // test registers.
            return Uri.withAppendedPath(uri, String.valueOf(SAVED.size()));
        }


        @Override
        public String getType(Uri uri) {
            return "image/png";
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

    private static void putImage(String folder, String name, int color, long added) throws Exception {
        // One subdirectory per folder under the app's external files dir, so each stored path's
        // parent directory carries the folder name.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Stores added in both date columns and an id one past the current row count, so ids run
        // 1, 2, 3 after a clear.
        Media.ROWS.add(new Object[]{file.getAbsolutePath(), name, added, added, (long) Media.ROWS.size() + 1});
    }

    @Test
    public void pickAnAvatarFromFoldersWithTheMaximumKept() throws Exception {
        Media.ROWS.clear();
        putImage("Camera", "sea.png", 0xff0000ff, 300);
        putImage("Camera", "forest.png", 0xff00ff00, 200);
        putImage("Screenshots", "sunset.png", 0xffff0000, 100);
        // Registers Media under the media authority that MediaStore URIs use, so the picker's
        // queries reach ROWS.
        Robolectric.setupContentProvider(Media.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);

        HomeActivity home = login("13900060004", "secret6004");
        home.findViewById(R.id.tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.view_pager);
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView().findViewById(R.id.user_button).performClick();
        ProfileActivity profile = follow(home, ProfileActivity.class);
        profile.findViewById(R.id.avatar).performClick();
        ImageSelectorActivity selector = follow(profile, ImageSelectorActivity.class);

        ListView folders = selector.findViewById(R.id.show_folder_fragment);
        // Folder loading is waited for rather than assumed; the 3 entries are one covering all 3
        // images plus the two folders.
        waitFor(() -> folders.getAdapter().getCount() == 3);
        assertEquals(List.of("全部", "(3)", "Camera", "(2)", "Screenshots", "(1)"), visibleTexts(folders));
        // Position 1 is Camera, so the grid should hold its 2 images.
        folders.performItemClick(folders.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = selector.findViewById(R.id.grid_view);
        assertTrue(grid.isShown());
        assertEquals(2, grid.getAdapter().getCount());

        // One selection fills the 1-of-1 counter on the submit button; a second one is refused
        // with a toast, so at most one image is kept.
        grid.getChildAt(0).findViewById(R.id.select_btn).performClick();
        assertEquals("完成(1/1)", ((TextView) selector.findViewById(R.id.submit_btn)).getText().toString());
        grid.getChildAt(1).findViewById(R.id.select_btn).performClick();
        assertEquals("最多只能选择1张图片", ShadowToast.getTextOfLatestToast());

        // Tapping the picture itself, not its select button, opens the large view; 1/2 is its
        // place among the folder's 2 images.
        grid.getChildAt(0).findViewById(R.id.image).performClick();
        ImageSelectorShowLargeImageActivity large = follow(selector, ImageSelectorShowLargeImageActivity.class);
        assertEquals(List.of("1/2", "完成(1/1)", "选择"), visibleTexts(large.getWindow().getDecorView()));

        selector.findViewById(R.id.submit_btn).performClick();
        // The selector finishes with RESULT_OK and the picked images as a serializable list under
        // key_selected_image; sea.png is the image selected at grid position 0.
        Intent result = shadowOf(selector).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        List<Image> picked = (List<Image>) result.getSerializableExtra("key_selected_image");
        assertEquals("sea.png", new File(picked.get(0).getPath()).getName());
    }

    @Test
    public void longPressSavesALargeImageToDownloads() throws Exception {
        Media.SAVED.clear();
        Robolectric.setupContentProvider(Media.class, "media");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The test server serves these PNG bytes at the returned URL; their size is compared with
        // what is saved.
        String url = sServer.putImage("harbour.png", png.toByteArray());

        // The in-app browser opens image links in the large-image viewer.
        HomeActivity home = login("13900060005", "secret6005");
        home.findViewById(R.id.tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = home.findViewById(R.id.view_pager);
        ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).getView().findViewById(R.id.message_button).performClick();
        AgentWebViewActivity browser = follow(home, AgentWebViewActivity.class);
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) browser.findViewById(R.id.web_view_container)).getChildAt(0)).getChildAt(0);
        // Calls the WebViewClient directly with a hand-built request for the image URL, a
        // main-frame GET with a user gesture, as a tapped link would produce.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        });
        ShowImageViewActivity viewer = follow(browser, ShowImageViewActivity.class);
        View photo = viewer.findViewById(R.id.photo_view);
        // Once the large image is in, a long press (the photo view's own gesture) opens the save menu.
        waitFor(() -> viewer.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // One second of main-looper time is longer than the long-press timeout, so the press
        // registers as a long press before the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 100, 0));
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Registered before the save so bytes written to the Downloads URI ending in /1 are
        // captured in saved.
        shadowOf(viewer.getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), saved);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.save_image).performClick();
        // && binds tighter than ||, so the wait ends on a toast starting with the saved prefix or
        // on exactly the failure toast; a failure then trips the next assertion instead of timing
        // out.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("已经保存到") || "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已经保存到：Download目录", ShadowToast.getTextOfLatestToast());
        assertEquals("Download/tol_images/", Media.SAVED.get(0).getAsString("relative_path"));
        assertEquals(png.size(), saved.size());
    }
}
