/*
 * Robolectric tests for the main screen's tabs against a PetServer started for each test. They
 * cover the home timeline with its header, paging and lock taps; the 发现 page with its recommended
 * and followed feeds; the message counts; the pets on 我的; the login gate; and token expiry.
 * Records from other users or made in bulk go onto the server through StandIn, while the app's own
 * session comes from loggedIn. find and findAll walk the view tree, and tab climbs from a label to
 * its tab item. laidOut forces a layout tall enough for every row, and opensDeleted checks that
 * opening a record deleted elsewhere removes only that row.
 */
package com.synerel.pet.ui.tab_bar.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.synerel.pet.AppHost;
import com.synerel.pet.JobKit;
import com.synerel.pet.R;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.server.PetServer;
import com.synerel.pet.ui.PetPublishActivity;
import com.synerel.pet.ui.login.PetLoginActivity;
import com.synerel.pet.ui.tab_bar.activity.ArticleDetailActivity;
import com.synerel.pet.ui.tab_bar.activity.EditPetMsgActivity;
import com.synerel.pet.ui.tab_bar.activity.MainActivity;
import com.synerel.pet.ui.tab_bar.activity.StandIn;
import com.synerel.pet.ui.tab_bar.activity.TabNewHomeActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.raphets.roundimageview.RoundImageView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The home tab, the discover feeds, the message overview and the pets on 我的. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsJobTest {
    /**
     * Reassigned by the tests that stop and restart the backend. stopServer stops whichever
     * instance is current at the end.
     */
    private PetServer server;

    /** Kept for the tests that call it here; AppHost.freshProcess is the same. */
    public static void freshProcess() throws Exception {
        AppHost.freshProcess();
    }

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
     * Taps the home tab's offline login panel, logs in on the screen that opens, and returns the
     * main screen after a run of 500.
     */
    private Activity loggedIn(String phone) throws Exception {
        Activity main = AppHost.launch();
        main.findViewById(R.id.ll_loginLayout_offline).performClick();
        AppHost.logIn(AppHost.follow(main), server, phone);
        AppHost.run(500);
        return main;
    }

    /** Publishes a record of one picture, or of the given count, on the given day (yyyy-MM-dd). */
    private static void publish(String token, String day, String title, boolean hidden, int... pictures) throws Exception {
        // With no count a record gets one picture; otherwise it gets pictures[0] copies of the
        // same address, joined into a JSON array. Only the first vararg is read, so publish(token,
        // day, "pair", true, 2) sends a list of two.
        String list = String.join(",", Collections.nCopies(pictures.length == 0 ? 1 : pictures[0], "\"http://127.0.0.1:18080/pet/a.png\""));
        // recordTime is the given day at a fixed time of day; hidden goes into resourcePrivate.
        StandIn.call("POST", "api/v1/resources/publish", token, "{\"resourceTitle\":\"" + title + "\",\"resourceType\":1,"
                + "\"resourcePrivate\":" + hidden + ",\"recordTime\":\"" + day + "T10:00:00Z\",\"resourceList\":[" + list + "]}");
    }

    /** Uploads a 640x480 photo as the publish screen does; returns the address that it publishes. */
    private static String upload(String token) throws Exception {
        File photo = File.createTempFile("cat", ".png");
        // A real 640x480 PNG, so the app's image loader has something it can decode.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The grant is read from the reply's result object. Its uploadAuth and uploadAddress are
        // given to the client in onUploadStarted, for the file that is starting.
        JsonObject grant = JsonParser.parseString(StandIn.call("POST", "api/v1/resources/getUploadAuthAndAddress", token,
                "{\"resourceName\":\"cat.png\"}")).getAsJsonObject().getAsJsonObject("result");
        // A one-element array so the callback can hand the address out.
        String[] url = new String[1];
        VODUploadClientImpl uploader = new VODUploadClientImpl(null);
        uploader.init(new VODUploadCallback() {
            @Override
            public void onUploadStarted(UploadFileInfo info) {
                uploader.setUploadAuthAndAddress(info, grant.get("uploadAuth").getAsString(), grant.get("uploadAddress").getAsString());
            }

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // The published address is endpoint/bucket/object of the uploaded file.
                url[0] = info.getEndpoint() + "/" + info.getBucket() + "/" + info.getObject();
            }
        });
        uploader.addFile(photo.getPath(), new VodInfo());
        uploader.start();
        AppHost.runUntil(() -> url[0] != null);
        return url[0];
    }

    /**
     * Climbs from the label's TextView to the BaseTabItem that handles clicks, then runs 500 so
     * the tab's fragment is shown. If no view shows the label, item is null and the loop throws a
     * NullPointerException.
     */
    private static void tab(Activity main, String label) {
        View item = find(main.getWindow().getDecorView(), v -> v instanceof TextView && label.contentEquals(((TextView) v).getText()));
        while (!(item instanceof me.majiajie.pagerbottomtabstrip.item.BaseTabItem)) {
            item = (View) item.getParent();
        }
        item.performClick();
        AppHost.run(500);
    }

    /**
     * The tags used in this class are "0" for the home tab and "1" for 发现.
     */
    private static Fragment fragment(Activity main, String tag) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag);
    }

    interface Match {
        boolean test(View v);
    }

    /**
     * First match in depth-first pre-order, where a parent comes before its children, or null if
     * nothing matches.
     */
    private static View find(View root, Match match) {
        List<View> all = findAll(root, match);
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * Collects every match in root and below, in pre-order. The walk goes on below a match, so
     * nested matches are returned too.
     */
    private static List<View> findAll(View root, Match match) {
        List<View> found = new ArrayList<>();
        if (match.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), match));
            }
        }
        return found;
    }

    /**
     * First RecyclerView in the tree, or null.
     */
    private static RecyclerView list(View root) {
        return (RecyclerView) find(root, v -> v instanceof RecyclerView);
    }

    @Test
    public void homeShowsOwnHeaderAndRecordsByDayAndMakesOnePublic() throws Exception {
        Activity main = loggedIn("13800000011");
        String token = LocalDataSourceImpl.getInstance().getPetToken();
        // Five records on four days. The two on the same day share one row, so the adapter counts
        // four. Three are hidden, with one, two and three pictures, one for each lock layout
        // tapped below.
        publish(token, "2024-01-02", "two-a", true);
        publish(token, "2024-01-02", "two-b", false);
        publish(token, "2024-01-01", "one", false);
        publish(token, "2023-12-31", "pair", true, 2);
        publish(token, "2023-12-30", "trio", true, 3);

        TabNewHomeFragment home = (TabNewHomeFragment) fragment(main, "0");
        // The records were published after login, so they appear only after this refresh.
        home.mRefreshLayout.startRefresh();
        AppHost.run(1000);
        // The header shows the default nickname: 「宠友」 followed by the last four digits of the
        // phone.
        assertEquals("宠友0011", ((TextView) main.findViewById(R.id.tv_nickName_person)).getText().toString());
        RecyclerView days = main.findViewById(R.id.rv_list);
        assertEquals(4, days.getAdapter().getItemCount());

        // the lock on one, two and three pictures makes the record public
        for (int id : new int[]{R.id.iv_lock_subImgSingle, R.id.iv_lock_subImgDouble, R.id.iv_lock_subImgMore}) {
            // laidOut makes every row exist as a view, so each lock layout can be found. isShown
            // skips the locks of public records.
            View lock = find(laidOut(days), v -> v.getId() == id && v.isShown());
            lock.performClick();
            AppHost.run(1000);
            assertFalse(lock.isShown());
        }
        // Asked without a token, as another user sees this account. All three records that were
        // hidden must now be listed.
        String shown = StandIn.call("GET", "api/v1/resources/resourceList?targetUserId=" + LocalDataSourceImpl.getInstance().getCacheLoginEntity().getUserId()
                + "&pageNum=1&pageSize=10", null, null);
        assertTrue(shown.contains("two-a") && shown.contains("pair") && shown.contains("trio"));

        // The first day row with a click listener opens the article detail screen.
        find(days, v -> v.getId() == R.id.ll_itemView && v.hasOnClickListeners()).performClick();
        assertEquals(ArticleDetailActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ll_fansTotal_person).performClick();
        Intent fans = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The fans count opens a list for the logged-in user's own id.
        assertEquals(LocalDataSourceImpl.getInstance().getCacheLoginEntity().getUserId(), fans.getStringExtra("targetUserId"));
    }

    @Test
    public void homeLoadsTheNextPageAtTheBottom() throws Exception {
        Activity main = loggedIn("13800000012");
        String token = LocalDataSourceImpl.getInstance().getPetToken();
        for (int i = 1; i <= 12; i++) {
            publish(token, "2024-04-" + (10 + i), "day" + i, false);
        }
        ((TabNewHomeFragment) fragment(main, "0")).mRefreshLayout.startRefresh();
        AppHost.run(1000);
        RecyclerView days = main.findViewById(R.id.rv_list);
        assertEquals(10, days.getAdapter().getItemCount());
        days.smoothScrollToPosition(9);
        AppHost.run(2000);
        assertEquals(12, days.getAdapter().getItemCount());
    }

    @Test
    public void emptyHomeRecommendsUsersAndShowsTheCalendar() throws Exception {
        // A second user on the server gives the empty home exactly one user to recommend.
        StandIn.logIn(server, "13800000021");
        Activity main = loggedIn("13800000022");
        TabNewHomeFragment home = (TabNewHomeFragment) fragment(main, "0");
        home.mRefreshLayout.startRefresh();
        AppHost.run(1000);
        assertEquals("宠友0021", ((TextView) main.findViewById(R.id.tv_nickName_empty_userOne)).getText().toString());
        // The card holding the recommended user opens that user's home screen.
        main.findViewById(R.id.ll_example_leftTop).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TabNewHomeActivity.class.getName(), started.getComponent().getClassName());
        // one recommended user: the cards without one open nothing
        main.findViewById(R.id.ll_example_rightBottom).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The calendar header opens a popup. Tapping the text matched by the escape is expected to
        // show a toast ending in " is available".
        main.findViewById(R.id.iv_calendar_header).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        find(popup.getContentView(), v -> v instanceof TextView && "\u2039".contentEquals(((TextView) v).getText())).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(" is available"));

        // On the empty home, ll_temp opens the publish screen for a logged-in user.
        main.findViewById(R.id.ll_temp).performClick();
        assertEquals(PetPublishActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The app is closed while its empty home still waits for the replies: they draw nothing on the closed screen. */
    @Test
    public void closingTheAppWhileTheHomeLoads() throws Exception {
        // A second user, so the empty home has a recommendation to fetch.
        StandIn.logIn(server, "13800000023");
        loggedIn("13800000024");
        // on a phone RxJava hands such an error to the thread, which ends the app
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava would send to its global handler are collected instead. The test
        // expects the list to stay empty.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // A new MainActivity is taken through pause, stop and destroy at once, so its home
            // requests are still pending while it goes.
            ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
            again.pause().stop().destroy();
            AppHost.run(1000);
        } finally {
            // Reset in finally, so the collecting handler does not stay for later tests even if a
            // step throws.
            RxJavaPlugins.reset();
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void recommendedFeedPagesAndOpensARecord() throws Exception {
        // Eleven records by another user, plus a twelfth with a really uploaded photo, make twelve
        // in the feed: ten on the first page and two on the next.
        String other = StandIn.logIn(server, "13800000031");
        for (int i = 1; i <= 11; i++) {
            publish(other, "2024-02-" + (10 + i), "rec" + i, false);
        }
        StandIn.call("POST", "api/v1/resources/publish", other, "{\"resourceTitle\":\"rec12\",\"resourceType\":1,"
                + "\"recordTime\":\"2024-02-22T10:00:00Z\",\"resourceList\":[\"" + upload(other) + "\"]}");
        Activity main = AppHost.launch();
        tab(main, "发现");
        Fragment discover = fragment(main, "1");
        ViewPager pager = discover.getView().findViewById(R.id.viewPager);
        // The 发现 pager opens on page 1, the recommended feed.
        assertEquals(1, pager.getCurrentItem());
        Fragment push = discover.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof TabPushFragment).findFirst().get();
        RecyclerView rows = list(push.getView());
        assertEquals(10, rows.getAdapter().getItemCount());
        // the newest record's photo is on the upload host: its cover is drawn
        AppHost.runUntil(() -> find(rows, v -> v instanceof RoundImageView && ((RoundImageView) v).getDrawable() instanceof BitmapDrawable) != null);
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) find(push.getView(), v -> v instanceof TwinklingRefreshLayout);
        refresh.startLoadMore();
        AppHost.run(1000);
        // The second page is appended: 10 + 2.
        assertEquals(12, rows.getAdapter().getItemCount());
        refresh.startLoadMore();
        AppHost.run(500);
        // A third load gets nothing and shows the end-of-list toast.
        assertEquals("到底啦", ShadowToast.getTextOfLatestToast());

        // the second newest record is deleted after the feed showed it; opening it drops just its row
        String id = StandIn.call("GET", "api/v1/recommendation/homePageRecommendation?pageNum=2&pageSize=1", null, null)
                .replaceAll(".*\"resourceId\":\"([^\"]+)\".*", "$1");
        // With pageSize 1, page 2 is the second newest record, rec11. The regex keeps its
        // resourceId from the reply's text.
        opensDeleted(main, rows, "rec11", id, other);
        assertEquals(11, rows.getAdapter().getItemCount());
    }

    @Test
    public void recommendedFeedSurvivesANetworkError() throws Exception {
        // Stopped before launch, so every feed request fails.
        server.stop();
        Activity main = AppHost.launch();
        tab(main, "发现");
        Fragment push = fragment(main, "1").getChildFragmentManager().getFragments().stream().filter(f -> f instanceof TabPushFragment).findFirst().get();
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) find(push.getView(), v -> v instanceof TwinklingRefreshLayout);
        refresh.startLoadMore();
        AppHost.run(500);
        // A failed load also ends with the end-of-list toast.
        assertEquals("到底啦", ShadowToast.getTextOfLatestToast());

        // A new server with a single record; the refresh then shows exactly that row.
        server = PetServer.start(PetServer.DEFAULT_PORT);
        publish(StandIn.logIn(server, "13800000032"), "2024-02-01", "back", false);
        refresh.startRefresh();
        AppHost.run(1000);
        assertEquals(1, list(push.getView()).getAdapter().getItemCount());
    }

    @Test
    public void followedFeedNeedsLoginAndShowsFollowedUsersRecords() throws Exception {
        String other = StandIn.logIn(server, "13800000041");
        publish(other, "2024-03-01", "followed", false);
        Activity main = AppHost.launch();
        tab(main, "发现");
        Fragment discover = fragment(main, "1");
        ViewPager pager = discover.getView().findViewById(R.id.viewPager);
        // Choosing the followed page while logged out opens login and leaves the pager on page 1.
        pager.setCurrentItem(0);
        AppHost.run(300);
        assertEquals(1, pager.getCurrentItem());
        // AppHost.follow(main) is the login screen that the page opened.
        AppHost.logIn(AppHost.follow(main), server, "13800000042");
        // the 关注 page's own refresh on login lands before the follow
        AppHost.run(500);

        // The regex keeps the userId from the user-info reply's text.
        String otherId = StandIn.call("GET", "api/v1/user/info", other, null).replaceAll(".*\"userId\":\"([^\"]+)\".*", "$1");
        StandIn.call("POST", "api/v1/followers/follow", LocalDataSourceImpl.getInstance().getPetToken(),
                "{\"followStatus\":1,\"targetUserId\":\"" + otherId + "\"}");
        pager.setCurrentItem(0);
        AppHost.run(1000);
        assertEquals(0, pager.getCurrentItem());
        Fragment watchful = discover.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof TabWatchfulFragment).findFirst().get();
        // The followed user's one record appears in the 关注 feed.
        AppHost.runUntil(() -> list(watchful.getView()).getAdapter().getItemCount() == 1);

        // a pull-to-refresh that fails leaves the next one working
        server.stop();
        TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) find(watchful.getView(), v -> v instanceof TwinklingRefreshLayout);
        refresh.startRefresh();
        AppHost.run(1000);
        // A new server holds no sessions, so the second refresh meets the old token as expired.
        server = PetServer.start(PetServer.DEFAULT_PORT);
        refresh.startRefresh();
        AppHost.run(1000);
        assertEquals("token已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /** The list laid out tall enough for all of its rows. */
    private static RecyclerView laidOut(RecyclerView rows) {
        // Exactly 720 wide and 20000 tall, so the RecyclerView binds every row at once instead of
        // only those that fit a screen. titles and the lock search depend on this.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 20000);
        return rows;
    }

    /** The record titles (letters and a number) that the rows of the list show. */
    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        // Titles are lowercase letters followed by digits, such as day3 or feed5; other row texts
        // do not match.
        for (View title : findAll(laidOut(rows), v -> v instanceof TextView && ((TextView) v).getText().toString().matches("[a-z]+\\d+"))) {
            titles.add(((TextView) title).getText().toString());
        }
        return titles;
    }

    /** Taps the row that shows the title. */
    private static void tapRow(RecyclerView rows, String title) {
        // Taps the first clickable view that contains the title. In pre-order a clickable parent
        // comes before its children, so the outermost clickable holder is the one tapped.
        find(rows, v -> v.hasOnClickListeners() && find(v, t -> t instanceof TextView && title.contentEquals(((TextView) t).getText())) != null).performClick();
    }

    /** Opens the row of a record deleted elsewhere: that row goes, the others stay as they were. */
    private static void opensDeleted(Activity main, RecyclerView rows, String title, String id, String token) throws Exception {
        // Titles are taken before the deletion. Afterwards the rows must equal them minus this
        // title, in the same order.
        List<String> before = titles(rows);
        StandIn.call("POST", "api/v1/resources/deleteResource", token, "{\"resourceId\":\"" + id + "\"}");
        tapRow(rows, title);
        // The tap still opens the detail screen; the row is expected to go after the run that
        // follows.
        assertTrue(AppHost.follow(main) instanceof ArticleDetailActivity);
        AppHost.run(1000);
        before.remove(title);
        assertEquals(before, titles(rows));
    }

    @Test
    public void aRecordDeletedElsewhereLeavesTheTimelineAndTheFollowedFeedRight() throws Exception {
        // The sign-in reply also carries the userId used for the follow below.
        JsonObject other = JobKit.signIn(server, "13800000071");
        String token = other.get("token").getAsString();
        for (int i = 1; i <= 6; i++) {
            publish(token, "2024-06-0" + i, "feed" + i, false);
        }
        Activity main = loggedIn("13800000072");
        String mine = LocalDataSourceImpl.getInstance().getPetToken();
        for (int i = 1; i <= 4; i++) {
            publish(mine, "2024-07-0" + i, "day" + i, false);
        }
        Map<String, String> ids = new HashMap<>();
        // All ten records are public and fit one page of the recommended feed, so it gives the id
        // of every title from both users.
        for (JsonElement record : JobKit.call("GET", "api/v1/recommendation/homePageRecommendation?pageNum=1&pageSize=10", null, null)
                .getAsJsonObject("result").getAsJsonArray("resourceList")) {
            ids.put(record.getAsJsonObject().get("resourceTitle").getAsString(), record.getAsJsonObject().get("resourceId").getAsString());
        }

        // the timeline: the second day empties; the days after it open their own records
        ((TabNewHomeFragment) fragment(main, "0")).mRefreshLayout.startRefresh();
        AppHost.run(1000);
        RecyclerView days = main.findViewById(R.id.rv_list);
        // After day3 is deleted, the rows of the other days must still open their own ids, not
        // ones shifted by the removed row.
        opensDeleted(main, days, "day3", ids.get("day3"), mine);
        for (String day : new String[]{"day2", "day1"}) {
            tapRow(days, day);
            assertEquals(ids.get(day), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("ResourceId"));
        }

        // 关注
        StandIn.call("POST", "api/v1/followers/follow", mine, "{\"followStatus\":1,\"targetUserId\":\"" + other.get("userId").getAsString() + "\"}");
        tab(main, "发现");
        Fragment discover = fragment(main, "1");
        ((ViewPager) discover.getView().findViewById(R.id.viewPager)).setCurrentItem(0);
        View feed = discover.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof TabWatchfulFragment).findFirst().get().getView();
        ((TwinklingRefreshLayout) find(feed, v -> v instanceof TwinklingRefreshLayout)).startRefresh();
        AppHost.run(1000);
        // The same check on the followed feed, for the other user's feed5.
        opensDeleted(main, list(feed), "feed5", ids.get("feed5"), token);
    }

    @Test
    public void messageTabCountsAndPetsOnMine() throws Exception {
        // The fan signs in first, then follows the app's user below.
        String fan = StandIn.logIn(server, "13800000052");
        Activity main = loggedIn("13800000051");
        String token = LocalDataSourceImpl.getInstance().getPetToken();
        StandIn.call("POST", "api/v1/followers/follow", fan,
                "{\"followStatus\":1,\"targetUserId\":\"" + LocalDataSourceImpl.getInstance().getCacheLoginEntity().getUserId() + "\"}");
        // A pet added with the app user's token, so 我的 lists it next to the add row.
        StandIn.call("POST", "api/v1/pets/addPet", token, "{\"petName\":\"Mimi\",\"petType\":1,\"petSex\":1,\"weight\":3,\"birthday\":\"2020-01-01T00:00:00Z\"}");
        tab(main, "消息");
        // One fan, and the newest fan message names the fan by the default nickname.
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_fans_count_message)).getText().toString());
        assertEquals("宠友0052 关注了你", ((TextView) main.findViewById(R.id.tv_fans_news_message)).getText().toString());

        tab(main, "我的");
        RecyclerView pets = main.findViewById(R.id.rv_person);
        // Mimi and the add row. The add row's ll_temp opens EditPetMsgActivity with action_type 1.
        assertEquals(2, pets.getAdapter().getItemCount());
        assertTrue(find(pets, v -> v instanceof TextView && "Mimi".contentEquals(((TextView) v).getText())) != null);
        pets.getChildAt(1).findViewById(R.id.ll_temp).performClick();
        Activity add = AppHost.follow(main);
        assertTrue(add instanceof EditPetMsgActivity);
        assertEquals(1, add.getIntent().getIntExtra("action_type", 0));
    }

    /**
     * Taps the control and expects the next started activity to be the login screen. If nothing
     * was started, next is null and the test fails with a NullPointerException.
     */
    private static void opensLogin(View control) {
        control.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PetLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loggedOutTheGatedControlsOpenLogin() throws Exception {
        Activity main = AppHost.launch();
        opensLogin(main.findViewById(R.id.ll_temp));
        opensLogin(main.findViewById(R.id.ll_publish));
        tab(main, "消息");
        // The fans item starts nothing while logged out; login is reached through the empty view's
        // button instead.
        main.findViewById(R.id.ll_item_fans_message).performClick();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        opensLogin(main.findViewById(R.id.tv_login_emptyView));
        tab(main, "我的");
        // The add row on 我的 is gated too.
        opensLogin(find(main.findViewById(R.id.rv_person), v -> v.getId() == R.id.ll_temp));
    }

    @Test
    public void anUnknownTokenSendsTheUserBackToLogin() throws Exception {
        Activity main = loggedIn("13800000061");
        // the backend forgets every session
        server.stop();
        server = PetServer.start(PetServer.DEFAULT_PORT);
        ((TabNewHomeFragment) fragment(main, "0")).mRefreshLayout.startRefresh();
        AppHost.run(1000);
        assertEquals("token已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // The expiry logs the app out (status 1) and finishes the main screen.
        assertEquals(1, LocalDataSourceImpl.getInstance().getLoginStatus());
        assertTrue(main.isFinishing());
        // the header and the timeline requests both met the expiry: one login screen
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PetLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("isLoginOut", false));
        // No second login start from the other request.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
