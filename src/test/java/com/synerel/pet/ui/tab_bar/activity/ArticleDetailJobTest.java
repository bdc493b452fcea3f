/*
 * Robolectric tests for ArticleDetailActivity, the screen for one published record, against a
 * local PetServer. Records and comments are seeded over the HTTP API by an author signed in during
 * @Before. The app is then driven through its views, and the effect of each tap is read back with
 * the same API through detail and rootComments. openFromFeed opens the first record of the
 * discover tab, which each test makes the newest by publishing just before. The bottom bar is
 * found as the parent of the 说点什么… text and addressed by child index: 1 likes, 2 shows the like
 * count, 4 the comment count, 5 opens the share sheet and 6 shows the forward count.
 */
package com.synerel.pet.ui.tab_bar.activity;

import static com.synerel.pet.JobKit.call;
import static com.synerel.pet.JobKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synerel.pet.AppHost;
import com.synerel.pet.JobKit;
import com.synerel.pet.R;
import com.synerel.pet.server.PetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A photo record's detail screen, opened from the discover feed. */
@RunWith(RobolectricTestRunner.class)
public class ArticleDetailJobTest {
    private PetServer server;
    /**
     * The record author, signed in through the API; JobKit.publish posts with its token and
     * userId, as the object built by hand in ownRecord shows.
     */
    private JsonObject author;

    @Before
    public void startServer() throws Exception {
        AppHost.freshProcess();
        server = PetServer.start(PetServer.DEFAULT_PORT);
        AppHost.grantPermissions();
        author = JobKit.signIn(server, "13900000002");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns the main screen rather than the login screen, so callers can go on to the feed; the
     * extra 500 ms lets main settle after login.
     */
    private Activity logIn(String phone) throws Exception {
        Activity main = AppHost.launch();
        main.findViewById(R.id.ll_loginLayout_offline).performClick();
        AppHost.logIn(AppHost.follow(main), server, phone);
        AppHost.run(500);
        return main;
    }

    /** Opens the newest record of the discover feed (推荐). */
    private Activity openFromFeed(Activity main) throws Exception {
        // Tab 1 is the discover feed, and its fragment is tagged "1".
        JobKit.tab(main, 1);
        View page = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("1").getView();
        // Waits for the feed to load before tapping its first row.
        AppHost.runUntil(() -> JobKit.filled(page) != null);
        JobKit.filled(page).getChildAt(0).performClick();
        return AppHost.follow(main);
    }

    /**
     * Posts a comment over the API. A pid of "0" makes a root comment, and a reply passes its
     * root's id as both pid and rootCommentId, so this helper makes only root comments and direct
     * replies to them.
     */
    private void comment(String token, String recordId, String pid, String content) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        body.addProperty("pid", pid);
        body.addProperty("resourceId", recordId);
        body.addProperty("rootCommentId", pid);
        call("POST", "api/v1/comments/addComment", token, body);
    }

    private JsonObject detail(String id, String token) throws Exception {
        // Sent with a token, so followed, collected and likeCount reflect that viewer.
        return call("GET", "api/v1/resources/getResourceDetail?targetResourceId=" + id, token, null).getAsJsonObject("result");
    }

    private JsonObject rootComments(String id) throws Exception {
        // Fetched without a token: page 1 of up to 20, newest root comment first, since the tests
        // read index 0 as the latest post.
        return call("GET", "api/v1/comments/getRootComments?resourceId=" + id + "&pageNum=1&pageSize=20", null, null).getAsJsonObject("result");
    }

    /** The author's record with seven comments, as a fresh stand-in gets it; returns its id. */
    private String sevenComments() throws Exception {
        // rootPagingAfterNetworkErrorAndPosting calls this again on a restarted server and expects
        // the same id, so the seeding must repeat exactly.
        String id = JobKit.publish(author, JobKit.record("小黑", 1, "http://127.0.0.1:18080/pet/a.png"));
        for (int i = 1; i <= 7; i++) {
            comment(author.get("token").getAsString(), id, "0", "评论" + i);
        }
        return id;
    }

    /** Types the text into the comment keyboard that the screen opened and sends it. */
    private void send(Activity detail, String content) {
        AppHost.run(500);
        // The comment box, opened by tapping a row or the bar, is a DialogFragment tagged
        // "keyboard"; the 500 ms before lets it show.
        DialogFragment keyboard = (DialogFragment) ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("keyboard");
        Dialog dialog = keyboard.getDialog();
        ((EditText) dialog.findViewById(R.id.et_commentDialog)).setText(content);
        dialog.findViewById(R.id.tv_sendMsg).performClick();
        // Gives the post and the list refresh time to finish before the caller checks.
        AppHost.run(1000);
    }

    /** Someone else's record; comment paging and the like and follow toggles. */
    @Test
    public void someoneElsesRecord() throws Exception {
        String token = author.get("token").getAsString();
        String id = JobKit.publish(author, JobKit.record("小白的早餐", 1, "http://127.0.0.1:18080/pet/a.png", "http://127.0.0.1:18080/pet/b.png"));
        // Six root comments: the first page shows five, so one is left for the scroll-to-bottom
        // load.
        for (int i = 1; i <= 6; i++) {
            comment(token, id, "0", "评论" + i);
        }
        // Index 0 is 评论6, the newest, and it gets one reply from the author.
        String newest = rootComments(id).getAsJsonArray("rootComments").get(0).getAsJsonObject().get("commentId").getAsString();
        comment(token, id, newest, "回复1");
        Activity main = logIn("13800000001");
        Activity detail = openFromFeed(main);
        assertTrue(detail instanceof ArticleDetailActivity);
        AppHost.run(1000);
        View root = detail.getWindow().getDecorView();
        // the record with its two pictures
        assertTrue(text(root, "小白的早餐") != null);
        assertEquals(2, JobKit.first(root, androidx.viewpager.widget.ViewPager.class).getAdapter().getCount());
        // five root comments, five more on scrolling to the bottom, replies from the footer
        RecyclerView comments = detail.findViewById(R.id.rv_detailComment);
        assertEquals(5, comments.getAdapter().getItemCount());
        NestedScrollView scroll = detail.findViewById(R.id.nsv_content);
        // Scrolling far past the end fires the next page load, taking the list from five rows to
        // six.
        scroll.scrollTo(0, 100000);
        AppHost.runUntil(() -> comments.getAdapter().getItemCount() == 6);
        AppHost.run(300);
        // Row 0 is 评论6, and its footer loads the hidden reply 回复1.
        comments.getChildAt(0).findViewById(R.id.ll_secondItemViewFoot).performClick();
        AppHost.runUntil(() -> text(comments.getChildAt(0), "回复1") != null);
        // like, then unlike the record
        ViewGroup bar = (ViewGroup) text(root, "说点什么…").getParent();
        // Child 1 toggles the like and child 2 shows the count; both are checked on screen and
        // through the API.
        bar.getChildAt(1).performClick();
        AppHost.runUntil(() -> "1".contentEquals(((android.widget.TextView) bar.getChildAt(2)).getText()));
        assertEquals(1, detail(id, token).get("likeCount").getAsInt());
        bar.getChildAt(1).performClick();
        AppHost.runUntil(() -> "0".contentEquals(((android.widget.TextView) bar.getChildAt(2)).getText()));
        assertEquals(0, detail(id, token).get("likeCount").getAsInt());
        // like a comment
        comments.getChildAt(0).findViewById(R.id.ll_likeTotal).performClick();
        AppHost.run(1000);
        assertEquals(1, rootComments(id).getAsJsonArray("rootComments").get(0).getAsJsonObject().get("likeCount").getAsInt());
        // a reply to the author's comment, then a comment of one's own
        comments.getChildAt(0).findViewById(R.id.ll_itemView).performClick();
        send(detail, "我的回复");
        assertEquals(2, rootComments(id).getAsJsonArray("rootComments").get(0).getAsJsonObject().get("childCommentCount").getAsInt());
        text(root, "说点什么…").performClick();
        send(detail, "我的评论");
        assertEquals("我的评论", rootComments(id).getAsJsonArray("rootComments").get(0).getAsJsonObject().get("content").getAsString());
        AppHost.runUntil(() -> text(comments.getChildAt(0), "我的评论") != null);
        // The count is 9: six root comments, 回复1, the reply and the new comment. After the
        // deletion below it drops to 8, and the root total drops to 6.
        assertEquals("9", ((android.widget.TextView) bar.getChildAt(4)).getText().toString());
        // delete one's own comment
        comments.getChildAt(0).findViewById(R.id.ll_itemView).performClick();
        AppHost.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_sheet1).performClick();
        AppHost.run(1000);
        assertEquals(6, rootComments(id).get("totalCount").getAsInt());
        assertEquals("8", ((android.widget.TextView) bar.getChildAt(4)).getText().toString());
        // follow, then unfollow the author
        View follow = detail.findViewById(R.id.tv_right_text);
        follow.performClick();
        AppHost.run(1000);
        // followed is read with the viewer's token, because the flag is per viewer.
        assertTrue(detail(id, com.synerel.pet.data.source.local.LocalDataSourceImpl.getInstance().getPetToken()).get("followed").getAsBoolean());
        follow.performClick();
        AppHost.run(1000);
        assertTrue(!detail(id, com.synerel.pet.data.source.local.LocalDataSourceImpl.getInstance().getPetToken()).get("followed").getAsBoolean());
        // collect from the share sheet, share to WeChat
        bar.getChildAt(5).performClick();
        AppHost.run(300);
        // On someone else's record, this share-sheet action collects it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_private).performClick();
        AppHost.run(1000);
        String me = com.synerel.pet.data.source.local.LocalDataSourceImpl.getInstance().getPetToken();
        assertTrue(detail(id, me).get("collected").getAsBoolean());
        bar.getChildAt(5).performClick();
        AppHost.run(300);
        // Sharing to WeChat raises the forward count to 1, both at child 6 and on the server.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_action_weChat).performClick();
        AppHost.runUntil(() -> "1".contentEquals(((android.widget.TextView) bar.getChildAt(6)).getText()));
        assertEquals(1, detail(id, me).get("forwardCount").getAsInt());
    }

    /** One's own record: only-me from the share sheet, then delete it. */
    @Test
    public void ownRecord() throws Exception {
        Activity main = logIn("13800000001");
        String token = com.synerel.pet.data.source.local.LocalDataSourceImpl.getInstance().getPetToken();
        JsonObject me = new JsonObject();
        me.addProperty("token", token);
        me.addProperty("userId", com.synerel.pet.data.source.local.LocalDataSourceImpl.getInstance().getCacheLoginEntity().getUserId());
        // The record is published with the logged-in user's own token and userId, so the detail
        // screen opens for its owner.
        String id = JobKit.publish(me, JobKit.record("我的记录", 1, "http://127.0.0.1:18080/pet/a.png"));
        Activity detail = openFromFeed(main);
        AppHost.run(1000);
        ViewGroup bar = (ViewGroup) text(detail.getWindow().getDecorView(), "说点什么…").getParent();
        bar.getChildAt(5).performClick();
        AppHost.run(300);
        // On one's own record, this share-sheet action opens a second sheet whose second option
        // makes the record private.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_private).performClick();
        AppHost.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_sheet2).performClick();
        AppHost.run(1000);
        assertTrue(detail(id, token).get("resourcePrivate").getAsBoolean());
        bar.getChildAt(5).performClick();
        AppHost.run(300);
        // Delete asks for confirmation; the first sheet option confirms it and the screen
        // finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_delete).performClick();
        AppHost.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_sheet1).performClick();
        AppHost.runUntil(detail::isFinishing);
        // Reading the deleted record back yields this code instead of a result.
        assertEquals(7580032, call("GET", "api/v1/resources/getResourceDetail?targetResourceId=" + id, token, null).get("code").getAsInt());
    }

    /** A viewer who is logged out likes a record: the login screen, then the same record once, not twice. */
    @Test
    public void logInFromTheDetail() throws Exception {
        String id = JobKit.publish(author, JobKit.record("小白", 1, "http://127.0.0.1:18080/pet/a.png"));
        comment(author.get("token").getAsString(), id, "0", "评论1");
        Activity main = AppHost.launch();
        Activity detail = openFromFeed(main);
        AppHost.run(1000);
        View root = detail.getWindow().getDecorView();
        ((ViewGroup) text(root, "说点什么…").getParent()).getChildAt(1).performClick();
        AppHost.logIn(AppHost.follow(detail), server, "13800000001");
        AppHost.run(1000);
        // After login the detail reloads; one picture page and one comment row show that nothing
        // was added twice.
        assertEquals(1, JobKit.first(root, androidx.viewpager.widget.ViewPager.class).getAdapter().getCount());
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_detailComment)).getAdapter().getItemCount());
    }

    /** Replies: the footer counts the replies not shown; a reply posted or deleted, then the footer, shows each once; no footer is left after the last. */
    @Test
    public void replyFooterAfterPostingAndDeleting() throws Exception {
        String token = author.get("token").getAsString();
        String id = JobKit.publish(author, JobKit.record("柯基", 1, "http://127.0.0.1:18080/pet/a.png"));
        // 评论0 gets ten replies. 评论1, posted after it, becomes row 0 with two replies.
        comment(token, id, "0", "评论0");
        String older = rootComments(id).getAsJsonArray("rootComments").get(0).getAsJsonObject().get("commentId").getAsString();
        for (int i = 1; i <= 10; i++) {
            comment(token, id, older, "长之" + i);
        }
        comment(token, id, "0", "评论1");
        String root = rootComments(id).getAsJsonArray("rootComments").get(0).getAsJsonObject().get("commentId").getAsString();
        comment(token, id, root, "回复1");
        comment(token, id, root, "回复2");
        Activity detail = openFromFeed(logIn("13800000001"));
        AppHost.run(1000);
        RecyclerView comments = detail.findViewById(R.id.rv_detailComment);
        // Two replies are hidden behind the footer.
        assertNotNull(text(comments.getChildAt(0), "展开2条回复"));
        comments.getChildAt(0).findViewById(R.id.ll_itemView).performClick();
        // The new reply shows in the row at once, while the footer still counts the two replies
        // not yet loaded.
        send(detail, "同款柯基！");
        assertNotNull(text(comments.getChildAt(0), "同款柯基！"));
        assertNotNull(text(comments.getChildAt(0), "展开2条回复"));
        comments.getChildAt(0).findViewById(R.id.ll_secondItemViewFoot).performClick();
        AppHost.runUntil(() -> text(comments.getChildAt(0), "回复1") != null);
        RecyclerView replies = comments.getChildAt(0).findViewById(R.id.rv_detailReply);
        // Expanding loads 回复1 and 回复2 under the posted reply, giving three rows with no repeat.
        assertEquals(3, replies.getAdapter().getItemCount());
        // delete the reply, then a like redraws the row: no footer comes back
        replies.getChildAt(0).findViewById(R.id.ll_secondItemView).performClick();
        AppHost.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_sheet1).performClick();
        AppHost.run(1000);
        assertNull(text(replies, "同款柯基！"));
        // A like redraws the row, which must keep the two loaded replies and bring no footer back.
        comments.getChildAt(0).findViewById(R.id.ll_likeTotal).performClick();
        AppHost.run(1000);
        assertEquals(2, ((RecyclerView) comments.getChildAt(0).findViewById(R.id.rv_detailReply)).getAdapter().getItemCount());
        // 10 replies, 5 shown: a reply posted, then the footer (10 of 11 and the footer), then deleted, then the footer (10 of 10)
        View row = comments.getChildAt(1);
        RecyclerView longReplies = row.findViewById(R.id.rv_detailReply);
        // The reply is posted between two footer taps, so the second load has to account for the
        // row added in between.
        row.findViewById(R.id.ll_secondItemViewFoot).performClick();
        AppHost.run(1000);
        row.findViewById(R.id.ll_itemView).performClick();
        send(detail, "长长的回复");
        row.findViewById(R.id.ll_secondItemViewFoot).performClick();
        AppHost.run(1000);
        assertEquals(11, longReplies.getAdapter().getItemCount());
        // The posted reply is first; deleting it and tapping the footer again must leave exactly
        // the ten replies.
        longReplies.getChildAt(0).findViewById(R.id.ll_secondItemView).performClick();
        AppHost.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_sheet1).performClick();
        AppHost.run(1000);
        row.findViewById(R.id.ll_secondItemViewFoot).performClick();
        AppHost.run(1000);
        assertEquals(10, longReplies.getAdapter().getItemCount());
    }

    /** Comment paging: after a network error, and after comments of one's own posted or deleted, the next pages come without repeating or skipping a row. */
    @Test
    public void rootPagingAfterNetworkErrorAndPosting() throws Exception {
        String id = sevenComments();
        Activity detail = openFromFeed(AppHost.launch());
        AppHost.run(1000);
        RecyclerView comments = detail.findViewById(R.id.rv_detailComment);
        NestedScrollView scroll = detail.findViewById(R.id.nsv_content);
        assertEquals(5, comments.getAdapter().getItemCount());
        // With the server down, the scroll-to-bottom load fails and the list keeps its five rows.
        server.stop();
        scroll.scrollTo(0, 100000);
        AppHost.run(1000);
        // A fresh server needs the author signed in and the record seeded again; the same id keeps
        // the open screen pointing at a record that exists.
        server = PetServer.start(PetServer.DEFAULT_PORT);
        author = JobKit.signIn(server, "13900000002");
        assertEquals(id, sevenComments());
        // Scrolling to the top and back down fires another load after the failed one, and it must
        // bring exactly the two missing comments.
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        AppHost.runUntil(() -> comments.getAdapter().getItemCount() == 7);
        // logged in from the detail as the author (page 1 again), the 3rd deleted, the next page, two comments, then the last page
        View root = detail.getWindow().getDecorView();
        text(root, "说点什么…").performClick();
        // Logging in from the detail reloads page 1, taking the list back to five rows.
        AppHost.logIn(AppHost.follow(detail), server, "13900000002");
        AppHost.runUntil(() -> comments.getAdapter().getItemCount() == 5);
        // The third row, 评论5, belongs to the author who is now logged in, so it can be deleted.
        comments.getChildAt(2).findViewById(R.id.ll_itemView).performClick();
        AppHost.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_sheet1).performClick();
        AppHost.run(1000);
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        // With six comments left on the server, the load must include 评论2, which the deletion
        // moved from page 2 onto page 1.
        AppHost.runUntil(() -> comments.getAdapter().getItemCount() == 5);
        assertNotNull(text(comments, "评论2"));
        for (String content : new String[]{"我的评论1", "我的评论2"}) {
            text(root, "说点什么…").performClick();
            send(detail, content);
        }
        scroll.scrollTo(0, 0);
        scroll.scrollTo(0, 100000);
        // Six comments left plus the two new ones make eight; the extra wait shows that no
        // duplicates arrive later.
        AppHost.runUntil(() -> comments.getAdapter().getItemCount() == 8);
        AppHost.run(500);
        assertEquals(8, comments.getAdapter().getItemCount());
    }
}
