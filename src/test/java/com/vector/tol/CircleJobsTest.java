/*
 * Exercises the circle (social feed) screens with two accounts on the stub backend. The other
 * account acts only through sServer.callAs, while the first logs in through the UI. Tests seed
 * posts, comments and replies on the stub, log in, and drive the home circle tab, publish,
 * notifications, post detail and reply-thread activities. They hop between activities with follow
 * and launch from AppTest. Shared helpers turn recycler positions into laid-out item views, pick
 * items from long-press menus and write real JPEG files for upload. openNotifications and
 * openDetail chain into a common setup: my post with one comment from the other account and my own
 * comment carrying a given number of replies.
 */
package com.vector.tol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.tol.entity.Circle;
import com.vector.tol.ui.activity.CircleCommentActivity;
import com.vector.tol.ui.activity.CircleDetailActivity;
import com.vector.tol.ui.activity.CirclePublishActivity;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.NotificationActivity;
import com.vector.tol.ui.image.Image;
import com.vector.tol.ui.image.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Circle jobs with two accounts; the other account acts from "another device" (sServer.callAs). */
public class CircleJobsTest extends AppTest {

    /**
     * One password for both accounts of every test.
     */
    private static final String PW = "secret5";

    /** The feed: first page of 20, the next page on scrolling, the unread badge, long-press copy and report. */
    @Test
    public void feedPagesShowsBadgeCopiesAndReports() throws Exception {
        String me = "13900050011", other = "13900050012";
        sServer.addAccount(me, PW);
        sServer.addAccount(other, PW);
        // Created before the others, so the newest-first feed puts it last.
        long mine = post(me, "我的动态");
        // With my post that makes 22 posts, more than the first page of 20.
        for (int i = 1; i <= 21; i++) {
            post(other, "动态" + i);
        }
        // The other account's comment on my post is the one unread note that makes the badge show
        // 1.
        sServer.callAs(other, "circle/api/custom/addComment", "rowId", "" + mine, "content", "不错");
        HomeActivity home = login(me, PW);
        home.findViewById(R.id.tab_circle).performClick();
        RecyclerView feed = feed(home);
        waitFor(() -> feed.getAdapter().getItemCount() == 20);
        waitFor(() -> ((TextView) home.findViewById(R.id.red_text)).getText().toString().equals("1"));
        assertTrue(home.findViewById(R.id.notify_button).isShown());
        // Newest first: the 21st of the other account's posts is on top.
        assertEquals("动态21", circle(feed, 0).getContent());

        // Binding the last item of the first page makes the feed request the next page; only the
        // item's effect is needed here.
        item(feed, 19);
        waitFor(() -> feed.getAdapter().getItemCount() > 21);
        // Position 21 is the 22nd post, my oldest one, behind the other account's first post at
        // position 20.
        assertEquals("我的动态", circle(feed, 21).getContent());

        item(feed, 0).performLongClick();
        // Menu entry 0 copies the post's content to the clipboard.
        pickMenu(0);
        assertEquals("动态21", clip());

        item(feed, 0).performLongClick();
        // Menu entry 1 opens the report dialog.
        pickMenu(1);
        android.app.Dialog report = ShadowDialog.getLatestDialog();
        // Picks a report reason before typing the extra text.
        report.findViewById(R.id.report1).performClick();
        ((EditText) report.findViewById(R.id.content_text)).setText("刷屏");
        report.findViewById(R.id.conform_button).performClick();
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // the server gets the reason as the type and the typed text as the sub-type
        java.util.List<Object[]> reports = org.robolectric.util.ReflectionHelpers.getField(org.robolectric.util.ReflectionHelpers.getField(sServer, "circleApi"), "mReports");
        Object[] sent = reports.get(reports.size() - 1);
        assertEquals("刷屏", sent[sent.length - 1]);
    }

    /** Publishing: an empty post is refused; text with two images (three as the image selector returns them, one dropped in their preview) is uploaded, created and shown on top of the feed. */
    @Test
    public void publishWithImagesAppearsOnTopOfFeed() throws Exception {
        String me = "13900050021";
        login(me, PW);
        // A second HomeActivity under the test's own controller, so it can be paused and resumed
        // later to reload the feed.
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        home.findViewById(R.id.tab_circle).performClick();
        home.findViewById(R.id.create_button).performClick();
        CirclePublishActivity publish = follow(home, CirclePublishActivity.class);

        // Publishing with no text is refused with a toast and nothing is sent.
        publish.findViewById(R.id.affirmText).performClick();
        assertEquals("请输入发布内容", ShadowToast.getTextOfLatestToast());

        ((EditText) publish.findViewById(R.id.content_edit)).setText("今天的收获");
        publish.findViewById(R.id.image_view).performClick();
        // The selector is not run; the test answers its request with a made-up result below.
        Intent selector = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), selector.getComponent().getClassName());
        ArrayList<Image> chosen = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            // Each Image points to a real JPEG written to the cache directory, so the upload has a
            // file to send.
            chosen.add(new Image(image(publish, name), name, 0L, 0L));
        }
        // The chosen images go back under the key_selected_image extra, as the selector would
        // return them.
        shadowOf(publish).receiveResult(selector, Activity.RESULT_OK, new Intent().putExtra("key_selected_image", chosen));
        android.view.ViewGroup cells = publish.findViewById(R.id.image_selector_layout);
        // One cell more than the three chosen images; after one is dropped the count falls to 3.
        assertEquals(4, cells.getChildCount());
        // The preview of the selection (tap an image) drops the one shown
        cells.getChildAt(2).findViewById(R.id.image_view).performClick();
        Intent previewing = shadowOf(publish).getNextStartedActivityForResult().intent;
        com.vector.tol.ui.image.ImageSelectorPreviewImageActivity preview = launch(com.vector.tol.ui.image.ImageSelectorPreviewImageActivity.class, previewing);
        // The title reads position over total; deleting the shown image turns 3/3 into 2/2.
        assertEquals("3/3", ((TextView) preview.findViewById(R.id.title)).getText().toString());
        preview.findViewById(R.id.delete_button).performClick();
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.title)).getText().toString());
        preview.onBackPressed();
        // The preview was launched by the test itself, so its result code and intent are handed
        // back to the publish screen by hand.
        shadowOf(publish).receiveResult(previewing, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertEquals(3, cells.getChildCount());

        publish.findViewById(R.id.affirmText).performClick();
        // Publishing finishes the screen once the images are uploaded and the post is created.
        waitFor(publish::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The feed reloads on resume; without this the new post would not be in the adapter.
        homeController.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Circle top = circle(feed(home), 0);
        assertEquals("今天的收获", top.getContent());
        assertEquals(2, top.getImages().length);
        // Fetching the first image from the stub shows the upload was stored and is served back.
        java.net.HttpURLConnection picture = (java.net.HttpURLConnection) new java.net.URL(
                com.vector.tol.constant.NetworkConfig.getImageUrl(top.getImages()[0])).openConnection();
        assertEquals(200, picture.getResponseCode());
    }

    /** Notifications: the other account's comment and reply show up in the notifications; tapping one opens the post. */
    @Test
    public void notificationsShowOthersCommentAndReplyAndOpenThePost() throws Exception {
        // One reply to my comment gives two notifications: that reply and the comment on my post.
        NotificationActivity notifications = openNotifications("13900050031", "13900050032", "我的问题", 1);
        RecyclerView list = notifications.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The newer reply is first; its text names the replied-to user by the last four digits of
        // my phone.
        assertTrue(visibleTexts(item(list, 0)).contains("回复用户0031：回一下1"));
        assertTrue(visibleTexts(item(list, 1)).contains("评论一下"));
        CircleDetailActivity detail = openDetail(notifications);
        assertEquals("我的问题", ((TextView) detail.findViewById(R.id.content)).getText().toString());
    }

    /** A post's detail: like and unlike, an empty comment refused, a comment, and a reply to the other account's comment. */
    @Test
    public void detailLikesCommentsAndReplies() throws Exception {
        String other = "13900050042";
        // Same setup with one reply; the detail shows my post and its two comments.
        CircleDetailActivity detail = openDetail(openNotifications("13900050041", other, "求点赞", 1));
        detail.findViewById(R.id.like_button).performClick();
        // One like shows the count 1; unliking brings back the label instead of a count of 0.
        waitFor(() -> ((TextView) detail.findViewById(R.id.like_text)).getText().toString().equals("1"));
        detail.findViewById(R.id.like_button).performClick();
        waitFor(() -> ((TextView) detail.findViewById(R.id.like_text)).getText().toString().equals("点赞"));

        // An empty comment is refused with a toast.
        detail.findViewById(R.id.send_button).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        EditText box = detail.findViewById(R.id.edit_text);
        box.setText("谢谢");
        detail.findViewById(R.id.send_button).performClick();
        // Three items before (the post and two comments); my new comment makes four, at position 1
        // just under the post.
        waitFor(() -> comments.getAdapter().getItemCount() == 4);
        assertTrue(visibleTexts(item(comments, 1)).contains("谢谢"));

        // Position 2 is now the other account's comment; tapping it makes the next send a reply to
        // that user, as the hint shows.
        item(comments, 2).performClick();
        assertEquals("回复用户0042", box.getHint().toString());
        box.setText("收到");
        detail.findViewById(R.id.send_button).performClick();
        waitFor(() -> comments.getAdapter().getItemCount() == 5);
        // The other account's notes, read straight from the stub, must list my reply first with
        // its text.
        Map<?, ?> notes = (Map<?, ?>) sServer.callAs(other, "circle/badge/custom/ls", "status", "1");
        Map<?, ?> newest = (Map<?, ?>) ((List<?>) notes.get("list")).get(0);
        assertEquals("reply", newest.get("type"));
        assertEquals("收到", newest.get("content"));
    }

    /** Replies: a comment's "all replies" button opens its reply thread, paged 20 at a time. */
    @Test
    public void replyThreadPages() throws Exception {
        // Twenty-one replies on my comment, one more than a page.
        CircleDetailActivity detail = openDetail(openNotifications("13900050051", "13900050052", "讨论帖", 21));
        // Position 2 of the detail is my own comment, the one carrying the replies.
        View more = item(detail.findViewById(R.id.recycler_view), 2).findViewById(R.id.more_button);
        assertEquals("查看全部21条回复", ((TextView) more).getText().toString());
        more.performClick();
        CircleCommentActivity thread = follow(detail, CircleCommentActivity.class);
        RecyclerView replies = thread.findViewById(R.id.recycler_view);
        // The thread shows one leading item plus the first page of 20 replies.
        waitFor(() -> replies.getAdapter().getItemCount() == 1 + 20);
        // Binding the last reply of the page loads the 21st.
        item(replies, 20);
        waitFor(() -> replies.getAdapter().getItemCount() == 1 + 21);
        assertTrue(visibleTexts(item(replies, 21)).toString(), visibleTexts(item(replies, 21)).contains("回复用户0051：回一下21"));
    }

    /**
     * My post gets the other account's comment, and my own comment on it gets that many replies;
     * I log in, see the badge on the feed and open the notifications.
     */
    private NotificationActivity openNotifications(String me, String other, String content, int replies) throws Exception {
        sServer.addAccount(me, PW);
        sServer.addAccount(other, PW);
        String rowId = "" + post(me, content);
        sServer.callAs(other, "circle/api/custom/addComment", "rowId", rowId, "content", "评论一下");
        // My comment's returned commentId is what each reply below targets.
        Map<?, ?> own = (Map<?, ?>) sServer.callAs(me, "circle/api/custom/addComment", "rowId", rowId, "content", "我先说");
        for (int i = 1; i <= replies; i++) {
            sServer.callAs(other, "circle/api/custom/addComment", "beReplyCommentId", "" + own.get("commentId"), "content", "回一下" + i);
        }
        HomeActivity home = login(me, PW);
        home.findViewById(R.id.tab_circle).performClick();
        // The notify button shows once the unread notes have been fetched.
        waitFor(() -> home.findViewById(R.id.notify_button).isShown());
        home.findViewById(R.id.notify_button).performClick();
        NotificationActivity notifications = follow(home, NotificationActivity.class);
        RecyclerView list = notifications.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return notifications;
    }

    /** Taps the newest notification: the post with its two comments. */
    private static CircleDetailActivity openDetail(NotificationActivity notifications) {
        // The newest notification opens the post it belongs to.
        item(notifications.findViewById(R.id.recycler_view), 0).performClick();
        CircleDetailActivity detail = follow(notifications, CircleDetailActivity.class);
        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        // The post item plus its two comments.
        waitFor(() -> comments.getAdapter().getItemCount() == 3);
        return detail;
    }

    /**
     * Creates a post as that account on the stub and returns its id, read from the reply's id
     * field as a Long.
     */
    private static long post(String phone, String content) throws Exception {
        return (Long) ((Map<?, ?>) sServer.callAs(phone, "circle/api/custom/create", "content", content, "typeId", "circle")).get("id");
    }

    /**
     * The circle tab's list lives in CircleFragment, found among the home screen's fragments.
     */
    private static RecyclerView feed(HomeActivity home) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.vector.tol.ui.fragment.CircleFragment) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        // Reached when the circle tab's fragment was never added.
        throw new AssertionError("no circle tab");
    }

    private static Circle circle(RecyclerView feed, int position) {
        // The adapter's data holds Circle objects in display order.
        return (Circle) ((com.vector.tol.ui.adapter.CircleAdapter) feed.getAdapter()).getData().get(position);
    }

    /** The item at that adapter position, scrolled into view and laid out. */
    private static View item(RecyclerView list, int position) {
        // Scrolling alone does not bind the holder; idling the looper and an explicit measure and
        // layout at a phone-sized 1080 by 1920 make it laid out, so the holder can be found.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("not shown: " + position + " of " + list.getAdapter().getItemCount() + " in " + list.getChildCount(), holder != null);
        return holder.itemView;
    }

    private static void pickMenu(int which) {
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the entry at that position of the dialog's list; no row view is passed.
        menu.getListView().performItemClick(null, which, which);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String image(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        // A small 40 by 30 image of one solid color, compressed to JPEG at quality 90, gives a
        // real file for the image list and the upload.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }
}
