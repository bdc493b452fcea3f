/*
 * Robolectric scenarios that drive the app against a local PetServer, started before each test and
 * stopped after it. Each test first seeds users, records, comments and likes straight through the
 * server API with JobKit.signIn, JobKit.publish and act. It then drives the UI: logIn or
 * AppHost.launch, openVideo to reach the video page from the discover tab, and the comment sheet
 * fetched through sheet. Checks mix on-screen state (adapter counts, texts, toasts) with counts
 * read back from the server through rootCount. Each click that sends a request is followed by
 * AppHost.run or runUntil before its result is checked.
 */
package com.symeto;

import static com.synerel.pet.JobKit.call;
import static com.synerel.pet.JobKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synerel.pet.AppHost;
import com.synerel.pet.JobKit;
import com.synerel.pet.R;
import com.synerel.pet.server.PetServer;
import com.synerel.pet.ui.MySaveActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The video page, its comment sheet and share sheet, and my collection. */
@RunWith(RobolectricTestRunner.class)
public class SymeToJobTest {
    /**
     * Each test gets its own server, created in startServer and stopped in stopServer.
     */
    private PetServer server;
    /**
     * Set by logIn or by a test that launches directly. openVideo uses it to reach the discover
     * tab, and the first test uses it again to open the collection.
     */
    private Activity main;

    @Before
    public void startServer() throws Exception {
        AppHost.freshProcess();
        server = PetServer.start(PetServer.DEFAULT_PORT);
        AppHost.grantPermissions();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Logs in as 13800000001 through the main screen's offline login entry.
     * sheetLoginAndTwoVideoPages skips this and logs in from the comment sheet instead.
     */
    private void logIn() throws Exception {
        main = AppHost.launch();
        main.findViewById(R.id.ll_loginLayout_offline).performClick();
        AppHost.logIn(AppHost.follow(main), server, "13800000001");
        AppHost.run(500);
    }

    /**
     * A page of size 1 is enough, because totalCount gives the record's whole root-comment count.
     * The call carries no token.
     */
    private int rootCount(String id) throws Exception {
        return call("GET", "api/v1/comments/getRootComments?resourceId=" + id + "&pageNum=1&pageSize=1", null, null)
                .getAsJsonObject("result").get("totalCount").getAsInt();
    }

    @Test
    public void videoCommentsShareAndCollection() throws Exception {
        // Seeds one record by another user with six root comments; root ends as the id of 评论6, the
        // sixth. Ten replies then go under that last root.
        JsonObject author = JobKit.signIn(server, "13900000002");
        String id = JobKit.publish(author, JobKit.record("小白跑步", 2, "http://127.0.0.1:18080/pet/c.png", "http://127.0.0.1:18080/pet/v.mp4"));
        String root = "0";
        for (int i = 1; i <= 6; i++) {
            root = act("api/v1/comments/addComment", author, "content", "评论" + i, "pid", "0", "resourceId", id, "rootCommentId", "0").get("commentId").getAsString();
        }
        for (int i = 1; i <= 10; i++) {
            act("api/v1/comments/addComment", author, "content", "乙回复" + i, "pid", root, "resourceId", id, "rootCommentId", root);
        }
        logIn();
        Activity video = openVideo();
        android.view.View videoPage = video.findViewById(R.id.list_player_view);
        assertNotNull(text(videoPage, "小白跑步"));
        // the shown page plays the record's video in its VideoView; a tap pauses it
        android.view.View shown = JobKit.first(videoPage, RecyclerView.class).getChildAt(0);
        android.widget.VideoView player = shown.findViewById(R.id.vv_video);
        assertEquals("http://127.0.0.1:18080/pet/v.mp4", shadowOf(player).getVideoPath());
        assertTrue(player.isPlaying());
        shown.performClick();
        assertFalse(player.isPlaying());

        // the comment sheet: a page of five, the sixth on scrolling, the first page again when reopened
        for (int open = 0; open < 2; open++) {
            // The sheet is opened twice. The first pass checks that 评论6 is in the first page of
            // five, scrolls to load the sixth and closes. The second pass only checks that the
            // count is back to five.
            JobKit.first(videoPage, RecyclerView.class).getChildAt(0).findViewById(R.id.iv_comment_video).performClick();
            AppHost.run(1000);
            Dialog sheet = ((DialogFragment) ((FragmentActivity) video).getSupportFragmentManager().findFragmentByTag("")).getDialog();
            RecyclerView comments = sheet.findViewById(R.id.rv_detailComment);
            // Five is the first page the sheet loads. On the second pass, reaching exactly five
            // shows that reopening starts again from page one instead of keeping six.
            AppHost.runUntil(() -> comments.getAdapter().getItemCount() == 5);
            assertTrue(open == 1 || text(comments, "评论6") != null);
            if (open == 0) {
                // A 10000 px scroll reaches the list's end, which loads the next page holding the
                // sixth comment.
                comments.smoothScrollBy(0, 10000);
                AppHost.runUntil(() -> comments.getAdapter().getItemCount() == 6);
                sheet.findViewById(R.id.iv_close_btn).performClick();
                AppHost.run(500);
            }
        }
        // 10 replies, 5 shown: a reply posted, then the footer (10 of 11 and the footer), then deleted, then the footer (10 of 10)
        Dialog sheet = sheet(video);
        RecyclerView comments = sheet.findViewById(R.id.rv_detailComment);
        // The first row is the newest root, 评论6, the one holding all ten replies.
        android.view.View row = comments.getChildAt(0);
        RecyclerView replies = row.findViewById(R.id.rv_detailReply);
        row.findViewById(R.id.ll_secondItemViewFoot).performClick();
        AppHost.run(1000);
        // Tapping the root row itself opens the keyboard for a reply to it, which send then posts.
        row.findViewById(R.id.ll_itemView).performClick();
        send(video, "我也回复");
        row.findViewById(R.id.ll_secondItemViewFoot).performClick();
        AppHost.run(1000);
        // The footer counts as an adapter row, so 11 is ten replies shown plus the footer.
        assertEquals(11, replies.getAdapter().getItemCount());
        // Tapping a reply opens its action sheet, and rl_sheet1 deletes it.
        replies.getChildAt(0).findViewById(R.id.ll_secondItemView).performClick();
        AppHost.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_sheet1).performClick();
        AppHost.run(1000);
        row.findViewById(R.id.ll_secondItemViewFoot).performClick();
        AppHost.run(1000);
        // All ten remaining replies are loaded, so no footer row is left.
        assertEquals(10, replies.getAdapter().getItemCount());
        // a comment from the sheet raises the page's count; scrolling then shows the rest once each (7 of 7)
        sheet.findViewById(R.id.detail_page_do_comment).performClick();
        send(video, "跑得真快");
        // The page's 17 is 6 roots + 10 seeded replies + 1 posted reply − 1 deleted reply + this
        // comment.
        assertEquals(7, rootCount(id));
        assertNotNull(text(videoPage, "17"));
        comments.smoothScrollBy(0, 10000);
        AppHost.run(1000);
        // The list now holds 跑得真快, 6, 5, 4, 3, 2, and the server's page two of seven returns 2 and
        // 1. Seven rows therefore means the repeated 评论2 was not added twice.
        assertEquals(7, comments.getAdapter().getItemCount());
        // reopened: the comment, deleted from the first page, then scrolling shows the rest (6 of 6)
        sheet.findViewById(R.id.iv_close_btn).performClick();
        AppHost.run(500);
        JobKit.first(videoPage, RecyclerView.class).getChildAt(0).findViewById(R.id.iv_comment_video).performClick();
        AppHost.run(1000);
        sheet = sheet(video);
        RecyclerView reopened = sheet.findViewById(R.id.rv_detailComment);
        // The first row is now 跑得真快, and the action sheet deletes it. That leaves 6, 5, 4 and 3,
        // and the scrolls bring 2 and 1, giving six.
        reopened.getChildAt(0).findViewById(R.id.ll_itemView).performClick();
        AppHost.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_sheet1).performClick();
        AppHost.run(1000);
        for (int i = 0; i < 2; i++) {
            reopened.smoothScrollBy(0, 10000);
            AppHost.run(1000);
        }
        assertEquals(6, reopened.getAdapter().getItemCount());

        // the share sheet: collect, then find it under 收藏
        sheet.findViewById(R.id.iv_close_btn).performClick();
        AppHost.run(500);
        JobKit.first(videoPage, RecyclerView.class).getChildAt(0).findViewById(R.id.iv_share_video).performClick();
        AppHost.run(300);
        // ll_share_private is the share sheet's entry that collects the record.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_private).performClick();
        AppHost.run(1000);
        // The video page is finished so the main screen is on top again; ll_slideCenter then opens
        // MySaveActivity.
        video.finish();
        main.findViewById(R.id.ll_slideCenter).performClick();
        Activity saved = AppHost.follow(main);
        assertTrue(saved instanceof MySaveActivity);
        RecyclerView rows = JobKit.filled(saved.getWindow().getDecorView());
        assertNotNull(text(rows, "小白跑步"));
        rows.getChildAt(0).performClick();
        // The collected row opens the same video activity type.
        assertTrue(AppHost.follow(saved) instanceof SymeToActivity);
    }

    /** A call to the stand-in as the user's other phone makes it; returns its result. */
    private JsonObject act(String path, JsonObject user, String... kv) throws Exception {
        // kv must hold an even number of strings, read as alternating keys and values.
        JsonObject body = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            body.addProperty(kv[i], kv[i + 1]);
        }
        // Only the result object is returned; for addComment it carries commentId.
        return call("POST", path, user.get("token").getAsString(), body).getAsJsonObject("result");
    }

    /** Types the text into the keyboard that the page's comment sheet opened and sends it. */
    private static void send(Activity page, String content) {
        AppHost.run(500);
        // The keyboard is the DialogFragment tagged keyboard. The half-second run before this
        // lookup lets it appear.
        Dialog keyboard = ((DialogFragment) ((FragmentActivity) page).getSupportFragmentManager().findFragmentByTag("keyboard")).getDialog();
        ((EditText) keyboard.findViewById(R.id.et_commentDialog)).setText(content);
        keyboard.findViewById(R.id.tv_sendMsg).performClick();
        AppHost.run(1000);
    }

    /** The comment sheet that the video page shows. */
    private static Dialog sheet(Activity video) {
        // The fragment is looked up on each call, so after a reopen this returns the new sheet and
        // not the closed one.
        return ((DialogFragment) ((FragmentActivity) video).getSupportFragmentManager().findFragmentByTag("")).getDialog();
    }

    /** The comment sheet: logging in from it, then a second video page with its own sheet. */
    @Test
    public void sheetLoginAndTwoVideoPages() throws Exception {
        JsonObject author = JobKit.signIn(server, "13900000002");
        JsonObject fan = JobKit.signIn(server, "13900000003");
        JsonObject me = JobKit.signIn(server, "13800000001");
        // 小黑游泳 is published before 小白跑步. The checks below need openVideo, which taps the feed's
        // first row, to land on 小白跑步.
        String second = JobKit.publish(fan, JobKit.record("小黑游泳", 2, "http://127.0.0.1:18080/pet/c.png", "http://127.0.0.1:18080/pet/v.mp4"));
        String first = JobKit.publish(author, JobKit.record("小白跑步", 2, "http://127.0.0.1:18080/pet/c.png", "http://127.0.0.1:18080/pet/v.mp4"));
        act("api/v1/comments/addComment", fan, "content", "水花好大", "pid", "0", "resourceId", second, "rootCommentId", "0");
        String liked = act("api/v1/comments/addComment", fan, "content", "好快", "pid", "0", "resourceId", first, "rootCommentId", "0").get("commentId").getAsString();
        // Here the phone user likes 好快 on the server while the app is still logged out, so that
        // like already exists when the app logs in.
        act("api/v1/like/likeIt", me, "likeStatus", "1", "targetId", liked, "targetType", "3");
        main = AppHost.launch();
        Activity video = openVideo();
        JobKit.first(video.findViewById(R.id.list_player_view), RecyclerView.class).getChildAt(0).findViewById(R.id.iv_comment_video).performClick();
        AppHost.run(1000);
        Dialog sheet = sheet(video);
        RecyclerView comments = sheet.findViewById(R.id.rv_detailComment);
        // One row is the single seeded comment 好快 on 小白跑步.
        AppHost.runUntil(() -> comments.getChildCount() == 1);
        // logged out, a like asks for the login; the sheet then shows the like kept, and a tap takes it back
        comments.getChildAt(0).findViewById(R.id.ll_likeTotal).performClick();
        AppHost.logIn(AppHost.follow(video), server, "13800000001");
        AppHost.run(1000);
        // After the login the sheet shows the earlier like, so this tap removes it and the
        // server's like count drops to 0.
        comments.getChildAt(0).findViewById(R.id.ll_likeTotal).performClick();
        AppHost.run(1000);
        assertEquals(0, call("GET", "api/v1/comments/getRootComments?resourceId=" + first + "&pageNum=1&pageSize=1", null, null)
                .getAsJsonObject("result").getAsJsonArray("rootComments").get(0).getAsJsonObject().get("likeCount").getAsInt());
        // the commenter's page, that user's video and its own sheet
        comments.getChildAt(0).findViewById(R.id.rl_header).performClick();
        Activity home = AppHost.follow(video);
        AppHost.run(1000);
        android.view.View item = text(home.getWindow().getDecorView(), "小黑游泳");
        // Climbs from the text view to its nearest ancestor with a click listener, which is the
        // row that opens the record.
        while (!item.hasOnClickListeners()) {
            item = (android.view.View) item.getParent();
        }
        item.performClick();
        Activity other = AppHost.follow(home);
        AppHost.run(1000);
        JobKit.first(other.findViewById(R.id.list_player_view), RecyclerView.class).getChildAt(0).findViewById(R.id.iv_comment_video).performClick();
        AppHost.run(1000);
        assertNotNull(text(sheet(other).findViewById(R.id.rv_detailComment), "水花好大"));
        // a comment there raises that page's count, not the first page's
        sheet(other).findViewById(R.id.detail_page_do_comment).performClick();
        send(other, "好大的水花");
        // The first page still shows 1, its single seeded comment, even though a comment was just
        // sent from the other page.
        assertEquals("1", ((TextView) video.findViewById(R.id.tv_comment_video)).getText().toString());
        other.finish();
        home.finish();
        // back on the first page, its sheet writes to its own record
        sheet.findViewById(R.id.detail_page_do_comment).performClick();
        send(video, "跑得真快");
        // Each record now has two roots: one seeded and one sent from its own page.
        assertEquals(2, rootCount(first));
        assertEquals(2, rootCount(second));
    }

    /** The like on the video page with the server gone: the message once, the like as it was. */
    @Test
    public void videoLikeWithoutConnection() throws Exception {
        JobKit.publish(JobKit.signIn(server, "13900000002"), JobKit.record("小白跑步", 2, "http://127.0.0.1:18080/pet/c.png", "http://127.0.0.1:18080/pet/v.mp4"));
        logIn();
        android.view.View shown = JobKit.first(openVideo().findViewById(R.id.list_player_view), RecyclerView.class).getChildAt(0);
        // The server stops only after the page has loaded, so the like request is refused and 连接失败
        // is expected.
        server.stop();
        int toasts = ShadowToast.shownToastCount();
        shown.findViewById(R.id.iv_like_video).performClick();
        AppHost.run(1000);
        assertEquals("连接失败", ShadowToast.getTextOfLatestToast());
        // Exactly one new toast, so the failure is reported once.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The like count still reads 0 after the failed request.
        assertEquals("0", ((TextView) shown.findViewById(R.id.tv_like_video)).getText().toString());
    }

    /** The comment sheet: two comments liked one after the other, before the first answer; each shows 1. */
    @Test
    public void sheetLikesTwoCommentsQuickly() throws Exception {
        JsonObject author = JobKit.signIn(server, "13900000002");
        String id = JobKit.publish(author, JobKit.record("小白跑步", 2, "http://127.0.0.1:18080/pet/c.png", "http://127.0.0.1:18080/pet/v.mp4"));
        for (String content : new String[]{"好快", "真快"}) {
            act("api/v1/comments/addComment", author, "content", content, "pid", "0", "resourceId", id, "rootCommentId", "0");
        }
        logIn();
        Activity video = openVideo();
        JobKit.first(video.findViewById(R.id.list_player_view), RecyclerView.class).getChildAt(0).findViewById(R.id.iv_comment_video).performClick();
        AppHost.run(1000);
        RecyclerView comments = sheet(video).findViewById(R.id.rv_detailComment);
        AppHost.runUntil(() -> comments.getChildCount() == 2);
        // Both taps come before any run, so the second like goes out while the first is still
        // unanswered. Each row must still end at 1.
        comments.getChildAt(0).findViewById(R.id.ll_likeTotal).performClick();
        comments.getChildAt(1).findViewById(R.id.ll_likeTotal).performClick();
        AppHost.run(1000);
        for (int i = 0; i < 2; i++) {
            assertEquals("1", ((TextView) comments.getChildAt(i).findViewById(R.id.tv_likeTotal)).getText().toString());
        }
    }

    /** Opens the discover feed's first record on the video page. */
    private Activity openVideo() throws Exception {
        JobKit.tab(main, 1);
        // The discover feed opened by tab 1 is the fragment tagged "1".
        android.view.View page = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("1").getView();
        // Waits until the feed's list has rows before tapping the first one.
        AppHost.runUntil(() -> JobKit.filled(page) != null);
        JobKit.filled(page).getChildAt(0).performClick();
        Activity video = AppHost.follow(main);
        assertTrue(video instanceof SymeToActivity);
        AppHost.run(1000);
        return video;
    }
}
