/*
 * Tests the fans, follow, like, comment and message screens. Each test starts from a fresh process
 * with a local PetServer. A second user signs in over plain HTTP as another phone, and the app's
 * own user logs in through the app's login screen. The other user's follows, likes and comments go
 * straight to the server through JobKit.call. The app's screens are then opened by tapping tabs
 * and rows, and the result of each tap made in the app is checked against what the server reports
 * about follows.
 */
package com.synerel.pet.ui;

import static com.synerel.pet.JobKit.call;
import static com.synerel.pet.JobKit.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.synerel.pet.AppHost;
import com.synerel.pet.JobKit;
import com.synerel.pet.R;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.server.PetServer;
import com.synerel.pet.ui.tab_bar.activity.ArticleDetailActivity;
import com.synerel.pet.ui.tab_bar.activity.TabNewHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The people lists and messages: another user follows, likes and comments; the app's user answers. */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobTest {
    private PetServer server;
    /**
     * The other user's login result (token, userId, nickName) as signIn returns it.
     */
    private JsonObject other;
    /**
     * The app's user in the same shape as other, holding only token and userId, so act, follows
     * and JobKit.publish can act as this user too.
     */
    private JsonObject me;
    /**
     * The launcher activity; tabs and header rows are tapped on it throughout each test.
     */
    private Activity main;

    @Before
    public void startServer() throws Exception {
        // Clears the singletons first, so that a login saved by an earlier test is not read back.
        AppHost.freshProcess();
        server = PetServer.start(PetServer.DEFAULT_PORT);
        AppHost.grantPermissions();
        // The other user signs in before the app starts, so its token is ready for act.
        other = JobKit.signIn(server, "13900000002");
        main = AppHost.launch();
        // Taps the launch screen's login row; follow then picks up the activity this starts, and
        // logIn completes the login there.
        main.findViewById(R.id.ll_loginLayout_offline).performClick();
        AppHost.logIn(AppHost.follow(main), server, "13800000001");
        AppHost.run(500);
        me = new JsonObject();
        // Reads the token and user id that the login stored locally, so the test can call the
        // server as the app's user.
        me.addProperty("token", LocalDataSourceImpl.getInstance().getPetToken());
        me.addProperty("userId", LocalDataSourceImpl.getInstance().getCacheLoginEntity().getUserId());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Asks for the user panel of to while sending from's token, and reads result.followed, which
     * tells whether from follows to.
     */
    private boolean follows(JsonObject from, JsonObject to) throws Exception {
        return call("GET", "api/v1/userAggregation/getUserPanelAggregationInformation?targetUserId=" + to.get("userId").getAsString(),
                from.get("token").getAsString(), null).getAsJsonObject("result").get("followed").getAsBoolean();
    }

    /**
     * Builds the body from key/value pairs taken two at a time; for example
     * ("followStatus","1","targetUserId",id) gives {followStatus:"1", targetUserId:id}. Every
     * value is sent as a string, and an odd count throws on the last key.
     */
    private void act(String path, JsonObject user, String... kv) throws Exception {
        JsonObject body = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            body.addProperty(kv[i], kv[i + 1]);
        }
        call("POST", path, user.get("token").getAsString(), body);
    }

    /** Opens a row of the messages tab; returns the screen it opens once its list has loaded. */
    private Activity messages(int row) throws Exception {
        // Switches to tab 3, where the message rows are, before a row is tapped.
        JobKit.tab(main, 3);
        main.findViewById(row).performClick();
        Activity screen = AppHost.follow(main);
        // The extra half second lets the new screen's list load from the server before the caller
        // inspects it.
        AppHost.run(500);
        return screen;
    }

    @Test
    public void messagesFansAndFollows() throws Exception {
        // One record of the app's user, then a follow, a like of that record (targetType 1) and a
        // comment on it by the other user, so the fans, like and comment lists each have a row.
        String id = JobKit.publish(me, JobKit.record("我的猫", 1, "http://127.0.0.1:18080/pet/a.png"));
        act("api/v1/followers/follow", other, "followStatus", "1", "targetUserId", me.get("userId").getAsString());
        act("api/v1/like/likeIt", other, "likeStatus", "1", "targetId", id, "targetType", "1");
        act("api/v1/comments/addComment", other, "content", "好可爱", "pid", "0", "resourceId", id, "rootCommentId", "0");
        String nick = other.get("nickName").getAsString();

        // the new fan, followed back from the message
        Activity fans = messages(R.id.ll_item_fans_message);
        assertTrue(fans instanceof FansMessageActivity);
        RecyclerView list = JobKit.filled(fans.getWindow().getDecorView());
        assertNotNull(text(list, nick));
        // Row 0 is the only fan; its action button follows that fan back.
        list.getChildAt(0).findViewById(R.id.tv_actionItemFans).performClick();
        AppHost.run(1000);
        // The follow-back is checked on the server, not by reading the row's text.
        assertTrue(follows(me, other));
        fans.finish();

        // the like and the comment, each opening the record
        for (int row : new int[]{R.id.ll_item_like_message, R.id.ll_item_comment_message}) {
            Activity screen = messages(row);
            assertTrue(screen instanceof CommentLikeMessageActivity);
            // Row 0 of both the like list and the comment list should open the record.
            JobKit.filled(screen.getWindow().getDecorView()).getChildAt(0).performClick();
            assertTrue(AppHost.follow(screen) instanceof ArticleDetailActivity);
            screen.finish();
        }
        // the welcome message; the plan page's empty state
        Activity system = messages(R.id.ll_item_system_message);
        assertTrue(system instanceof SystemMessageActivity);
        // A non-null filled list means the system messages show at least one row.
        assertNotNull(JobKit.filled(system.getWindow().getDecorView()));
        system.finish();
        Activity plan = messages(R.id.ll_item_plan_message);
        assertNotNull(text(plan.getWindow().getDecorView(), "暂无待办事项"));
        plan.finish();

        // the fans list from the home header; unfollow the fan from its row
        JobKit.tab(main, 0);
        main.findViewById(R.id.ll_fansTotal_person).performClick();
        Activity fanList = AppHost.follow(main);
        assertTrue(fanList instanceof MyFansActivity);
        RecyclerView rows = JobKit.filled(fanList.getWindow().getDecorView());
        // After the earlier follow-back this button unfollows, which the server check below
        // confirms.
        rows.getChildAt(0).findViewById(R.id.tv_actionItemFans).performClick();
        AppHost.run(1000);
        assertFalse(follows(me, other));

        // the fan's home page; follow from there
        rows.getChildAt(0).findViewById(R.id.ll_rootView).performClick();
        Activity home = AppHost.follow(fanList);
        assertTrue(home instanceof TabNewHomeActivity);
        AppHost.run(500);
        assertNotNull(text(home.getWindow().getDecorView(), nick));
        // The follow button on the fan's home page follows that user again.
        home.findViewById(R.id.tv_focus_person).performClick();
        AppHost.run(1000);
        assertTrue(follows(me, other));

        // the follow list from the home header shows the followed user
        home.finish();
        fanList.finish();
        // Back on main's home tab, the follow-count row opens the list of users the app's user
        // follows.
        main.findViewById(R.id.ll_focusTotal_person).performClick();
        Activity stars = AppHost.follow(main);
        assertTrue(stars instanceof MyFollowersActivity);
        assertNotNull(text(JobKit.filled(stars.getWindow().getDecorView()), nick));
    }

    /** The fans list from the home header, once it has loaded. */
    private Activity fanList() throws Exception {
        JobKit.tab(main, 0);
        main.findViewById(R.id.ll_fansTotal_person).performClick();
        Activity fans = AppHost.follow(main);
        assertTrue(fans instanceof MyFansActivity);
        return fans;
    }

    @Test
    public void followBackTwoFansInQuickSuccession() throws Exception {
        JsonObject third = JobKit.signIn(server, "13900000003");
        act("api/v1/followers/follow", other, "followStatus", "1", "targetUserId", me.get("userId").getAsString());
        act("api/v1/followers/follow", third, "followStatus", "1", "targetUserId", me.get("userId").getAsString());
        // With two fans, rows 0 and 1 both exist; their order is not relied on, because both are
        // checked.
        RecyclerView rows = JobKit.filled(fanList().getWindow().getDecorView());
        // both taps before either answer arrives
        rows.getChildAt(0).findViewById(R.id.tv_actionItemFans).performClick();
        // Both taps run before the looper does, so the two follow requests are in flight at once.
        rows.getChildAt(1).findViewById(R.id.tv_actionItemFans).performClick();
        AppHost.run(1000);
        assertTrue(follows(me, other) && follows(me, third));
        for (int i = 0; i < 2; i++) {
            // Each row's button must read 「相互关注」 once its own answer has arrived, whichever answer
            // came first.
            assertEquals("row " + i, "相互关注", ((TextView) rows.getChildAt(i).findViewById(R.id.tv_actionItemFans)).getText().toString());
        }
    }

    @Test
    public void fansRefreshWithoutNetworkClosesItsHeader() throws Exception {
        act("api/v1/followers/follow", other, "followStatus", "1", "targetUserId", me.get("userId").getAsString());
        Activity fans = fanList();
        // Stopping the server makes the pull-to-refresh request fail.
        server.stop();
        ((TwinklingRefreshLayout) fans.findViewById(R.id.tRefreshLayout)).startRefresh();
        AppHost.run(1000);
        // A translationY of 0 means the refresh header closed and the list went back to rest after
        // the failed refresh.
        assertEquals(0f, fans.findViewById(R.id.rv_fans).getTranslationY(), 0f);
    }

    @Test
    public void followOnAPageLoadedFurtherKeepsItsRecords() throws Exception {
        // Thirteen records by the other user, each with a different day of the same month as its
        // record time.
        for (int i = 1; i <= 13; i++) {
            JsonObject record = JobKit.record("记录" + i, 1, "http://127.0.0.1:18080/pet/a.png");
            record.addProperty("recordTime", "2024-05-" + (10 + i) + "T10:00:00Z");
            call("POST", "api/v1/resources/publish", other.get("token").getAsString(), record);
        }
        // the empty home's first recommended user
        main.findViewById(R.id.ll_example_leftTop).performClick();
        Activity home = AppHost.follow(main);
        AppHost.run(1000);
        RecyclerView days = home.findViewById(R.id.rv_list);
        days.smoothScrollToPosition(9);
        AppHost.run(2000);
        // Scrolling towards position 9 must have loaded every one of the 13 records.
        assertEquals(13, days.getAdapter().getItemCount());
        home.findViewById(R.id.tv_focus_person).performClick();
        AppHost.run(1000);
        assertTrue(follows(me, other));
        // Checked again after the follow, so the follow's refresh must not drop records loaded by
        // the scroll.
        assertEquals(13, days.getAdapter().getItemCount());
    }
}
