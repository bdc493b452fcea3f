/*
 * Tests the publish flow end to end against a local PetServer. A user logs in through the publish
 * button's login gate. Media files are written to the cache dir and handed to the publish screen
 * as if the media picker had returned them. The record is then read back from the server through
 * the app's HttpDataSourceImpl, and its files are fetched by URL and compared byte for byte.
 * Failures are made by deleting a picked file before publishing or by stopping the server. The
 * static helpers let other tests reuse the process reset, the picker result and the record lookup.
 */
package com.synerel.pet.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.snap.crop.SnapMediaActivity;
import com.synerel.pet.AppHost;
import com.synerel.pet.R;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.entity.HomeResourceListEntity;
import com.synerel.pet.server.PetServer;
import com.synerel.pet.ui.tab_bar.activity.ArticleDetailActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Publish a record with picked media, preview and remove a photo, edit the record. */
@RunWith(RobolectricTestRunner.class)
public class PetPublishJobTest {
    private PetServer server;

    @Before
    public void startServer() throws Exception {
        freshProcess();
        server = PetServer.start(PetServer.DEFAULT_PORT);
        AppHost.grantPermissions();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A new process: no singletons or double-tap times left from an earlier test. */
    public static void freshProcess() throws Exception {
        AppHost.freshProcess();
        // FastClickUtil keeps last-click times in a static map; clearing it stops taps in this
        // test from being dropped as repeats of an earlier test's taps.
        Field lastClicks = FastClickUtil.class.getDeclaredField("LAST_CLICK");
        lastClicks.setAccessible(true);
        ((Map<?, ?>) lastClicks.get(null)).clear();
    }

    /** The app's start, logged in through the publish button's gate; returns the publish screen. */
    static Activity openPublish(PetServer server, String phone) throws Exception {
        Activity main = AppHost.launch();
        assertEquals("MainActivity", main.getClass().getSimpleName());
        // While logged out, this first tap starts the login screen instead of publishing; follow
        // finds that screen and logIn runs until it closes.
        main.findViewById(R.id.ll_publish).performClick();
        AppHost.logIn(AppHost.follow(main), server, phone);
        // Now logged in, the second tap starts the publish screen, which follow returns.
        main.findViewById(R.id.ll_publish).performClick();
        return AppHost.follow(main);
    }

    /** A small file made for the purpose, with the picker's MediaInfo for it. */
    public static MediaInfo media(String name, String mimeType, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        // The picker's MediaInfo needs only a path, a mime type and a time here; the file's bytes
        // are what the tests compare after upload.
        MediaInfo info = new MediaInfo();
        info.filePath = file.getPath();
        info.mimeType = mimeType;
        info.addTime = 1700000000L;
        return info;
    }

    /** Taps the add tile, 「从手机相册」 when the sheet offers it, and hands back the picker's result. */
    public static void pick(Activity screen, int state, MediaInfo... picked) {
        RecyclerView list = screen.findViewById(R.id.rv_listPublish);
        // Moves the clock on by a second, so the add tile's tap does not fall within the
        // fast-click interval of the previous tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppHost.run(100);
        // The add tile is the list's last child and comes after every picked item; for example,
        // two photos give three items.
        list.getChildAt(list.getChildCount() - 1).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // A sheet does not always appear; when it shows and has rl_sheet2, that row is 「从手机相册」 and
        // leads to the picker.
        if (sheet != null && sheet.isShowing() && sheet.findViewById(R.id.rl_sheet2) != null) {
            sheet.findViewById(R.id.rl_sheet2).performClick();
        }
        ShadowActivity.IntentForResult request;
        // Skips other activities started for a result until the SnapMediaActivity request; if none
        // is left, request is null and the test fails here.
        do {
            request = shadowOf(screen).getNextStartedActivityForResult();
        } while (!SnapMediaActivity.class.getName().equals(request.intent.getComponent().getClassName()));
        // Also empties the application's queue of started activities, so a later follow does not
        // launch the picker as a real screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Intent data = new Intent();
        data.putExtra(SnapMediaActivity.INTENT_KEY_MEDIA_DATA, new ArrayList<>(List.of(picked)));
        // The state is passed through as the publish state; the tests use 1 for photos and 2 for a
        // video.
        data.putExtra(SnapMediaActivity.INTENT_KEY_PUBLISH_STATE, state);
        // Delivers the picked list to the publish screen as the picker's RESULT_OK.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
        AppHost.run(100);
    }

    /**
     * Fetches page 1, 10 records, of the logged-in user's records through the app's HTTP layer and
     * blocks for the first response; the tests take index 0 as the latest publish.
     */
    static List<HomeResourceListEntity.ResourceListBean> myRecords() {
        String me = LocalDataSourceImpl.getInstance().getCacheLoginEntity().getUserId();
        return HttpDataSourceImpl.getInstance().resourceList(me, 1, 10).blockingFirst().getResult().getResourceList();
    }

    /**
     * Downloads a record's file by its URL, so its bytes can be compared with the bytes that were
     * picked.
     */
    public static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void publishPhotosAfterRemovingOneInThePreview() throws Exception {
        Activity publish = openPublish(server, "13800138010");
        assertTrue(publish instanceof PetPublishActivity);
        // a.jpg holds dropped and is removed in the preview, so only b.jpg's bytes should reach
        // the server.
        byte[] kept = {1, 2, 3, 4}, dropped = {5, 6};
        pick(publish, 1, media("a.jpg", "image/jpeg", dropped), media("b.jpg", "image/jpeg", kept));

        RecyclerView list = publish.findViewById(R.id.rv_listPublish);
        // Two photos plus the add tile make 3 items; after the removal there are 2.
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Activity preview = AppHost.follow(publish);
        assertEquals(BigPhotoActivity.class, preview.getClass());
        // In the preview, tv_right_title removes the shown photo and closes the preview.
        preview.findViewById(R.id.tv_right_title).performClick();
        AppHost.run(100);
        assertTrue(preview.isFinishing());
        assertEquals(2, list.getAdapter().getItemCount());

        // the title bar publishes and sets the visibility; the layout's bottom bar and 谁可以看 row don't show
        assertFalse(publish.findViewById(R.id.tv_publish).isShown() || publish.findViewById(R.id.ll_visiblePublish).isShown());
        // The title bar's action opens the visibility sheet; its rl_sheet2 row makes the record
        // private, as getResourcePrivate confirms below.
        publish.findViewById(R.id.tv_right_title_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_sheet2).performClick();
        ((EditText) publish.findViewById(R.id.et_titlePublish)).setText("第一次洗澡");
        // tv_right_title_clear is the title bar's publish button; runUntil waits through upload
        // and publish until the screen closes.
        publish.findViewById(R.id.tv_right_title_clear).performClick();
        AppHost.runUntil(publish::isFinishing);

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        HomeResourceListEntity.ResourceListBean record = myRecords().get(0);
        assertEquals("第一次洗澡", record.getResourceTitle());
        assertTrue(record.getResourcePrivate());
        assertEquals(1, (int) record.getResourceType());
        // One file only, and it must be the kept one, which shows the removal in the preview
        // reached the upload.
        assertEquals(1, record.getResourceList().size());
        assertArrayEquals(kept, fetch(record.getResourceList().get(0)));
    }

    /** The owner edits the record from its detail screen's share sheet; the detail opens again. */
    @Test
    public void editOwnRecordFromTheShareSheet() throws Exception {
        Activity publish = openPublish(server, "13800138011");
        pick(publish, 1, media("c.jpg", "image/jpeg", new byte[]{7}));
        ((EditText) publish.findViewById(R.id.et_titlePublish)).setText("旧标题");
        publish.findViewById(R.id.tv_right_title_clear).performClick();
        AppHost.runUntil(publish::isFinishing);
        // The new record's id, used to open its detail screen for both edits.
        String id = myRecords().get(0).getResourceId();

        // Tapping edit starts the edit screen from the detail screen, and follow returns it.
        Activity detail = detailWithEditTapped(publish, id);
        Activity edit = AppHost.follow(detail);
        EditText title = edit.findViewById(R.id.et_titlePublish);
        // The edit screen opens already filled with the record's old title.
        assertEquals("旧标题", title.getText().toString());
        title.setText("新标题");
        edit.findViewById(R.id.tv_right_title_clear).performClick();
        AppHost.runUntil(edit::isFinishing);

        // Saving the edit closes the detail screen it came from and starts a new detail, which
        // follow returns.
        assertTrue(detail.isFinishing());
        assertEquals(ArticleDetailActivity.class, AppHost.follow(edit).getClass());
        HomeResourceListEntity.ResourceListBean record = myRecords().get(0);
        assertEquals("新标题", record.getResourceTitle());
        // An edit of the title alone leaves the record with its one file.
        assertEquals(1, record.getResourceList().size());

        // Again, adding a photo: its upload fails once; after the retry the record keeps its photo, then the new one.
        String photo = record.getResourceList().get(0);
        // The second edit opens from the screen the first edit left behind.
        Activity edit2 = AppHost.follow(detailWithEditTapped(edit, id));
        MediaInfo added = media("d.jpg", "image/jpeg", new byte[]{6});
        pick(edit2, 1, added);
        // Deleting the picked file makes its upload fail on the first save.
        new File(added.filePath).delete();
        edit2.findViewById(R.id.tv_right_title_clear).performClick();
        AppHost.runUntil(() -> "资源上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // Writing the file back lets the second save upload it; a size of 2 shows the failed
        // attempt left nothing extra in the record.
        Files.write(new File(added.filePath).toPath(), new byte[]{6});
        edit2.findViewById(R.id.tv_right_title_clear).performClick();
        AppHost.runUntil(edit2::isFinishing);
        record = myRecords().get(0);
        assertEquals(2, record.getResourceList().size());
        assertEquals(photo, record.getResourceList().get(0));
        assertArrayEquals(new byte[]{6}, fetch(record.getResourceList().get(1)));
    }

    /** Opens the record's detail screen and taps 编辑 in its share sheet; returns the detail screen. */
    private static Activity detailWithEditTapped(Activity from, String id) throws Exception {
        // Starts the detail screen directly, with the record id under the extra key ResourceId.
        Activity detail = AppHost.start(new Intent(from, ArticleDetailActivity.class).putExtra("ResourceId", id));
        AppHost.run(500);
        // The title bar is the include's first child; its last child opens the share sheet, which
        // holds the edit row.
        ViewGroup bar = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.include)).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_edit).performClick();
        return detail;
    }

    /** The date row opens the calendar below it; a tapped day of last month shows under it, and 确定 puts it in the header. */
    @Test
    public void pickTheDateFromTheCalendar() throws Exception {
        Activity publish = openPublish(server, "13800138014");
        publish.findViewById(R.id.ll_selectDate).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(popup.getHeight() > 0);
        ArrayList<View> views = new ArrayList<>();
        popup.getContentView().findViewsWithText(views, "\u2039", View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        views.clear();
        // Text search also matches views whose longer text contains 15; keeping only
        // CheckedTextView views leaves the day cells.
        popup.getContentView().findViewsWithText(views, "15", View.FIND_VIEWS_WITH_TEXT);
        views.removeIf(v -> !(v instanceof CheckedTextView));
        views.get(0).performClick();
        // The 15th of the month before the run; LocalDate also handles the change of year in
        // January.
        LocalDate day = LocalDate.now().minusMonths(1).withDayOfMonth(15);
        TextView label = popup.getContentView().findViewById(R.id.textView);
        // The test formats the expected label with the JVM's default locale and the EEE, d MMM
        // yyyy pattern.
        assertEquals(DateTimeFormatter.ofPattern("EEE, d MMM yyyy").format(day), label.getText().toString());
        popup.getContentView().findViewById(R.id.tv_date_popup_confirm).performClick();
        assertFalse(popup.isShowing());
        // After 确定, the header shows the day number and the month number followed by 月.
        assertEquals("15", ((TextView) publish.findViewById(R.id.tv_daySubHomeHeader)).getText().toString());
        assertEquals(day.getMonthValue() + "月", ((TextView) publish.findViewById(R.id.tv_monthSubHomeHeader)).getText().toString());
    }

    /** A video goes up as its cover, then the clip; the record holds both and the length in seconds. */
    @Test
    public void publishVideo() throws Exception {
        Activity publish = openPublish(server, "13800138012");
        MediaInfo clip = media("clip.mp4", "video/mp4", new byte[]{9, 9, 9});
        // The cover is a separate image file, set as the clip's thumbnail path.
        clip.thumbnailPath = media("cover.jpg", "image/jpeg", new byte[]{8}).filePath;
        // A duration of 3500 is expected to come back as 3 seconds, so the length is cut down
        // rather than rounded up.
        clip.duration = 3500;
        pick(publish, 2, clip);
        publish.findViewById(R.id.tv_right_title_clear).performClick();
        AppHost.runUntil(publish::isFinishing);

        HomeResourceListEntity.ResourceListBean record = myRecords().get(0);
        assertEquals(2, (int) record.getResourceType());
        assertEquals(3, (int) record.getVideoSecond());
        // The cover is uploaded first, so it is at index 0 and the clip at index 1.
        assertArrayEquals(new byte[]{8}, fetch(record.getResourceList().get(0)));
        assertArrayEquals(new byte[]{9, 9, 9}, fetch(record.getResourceList().get(1)));
    }

    /** Nothing to publish; a file that can't be sent; no upload grant: each says so, closes the dialog and publishes nothing. */
    @Test
    public void failedUploadPublishesNothing() throws Exception {
        Activity publish = openPublish(server, "13800138013");
        // With nothing picked, publishing only shows the toast.
        publish.findViewById(R.id.tv_right_title_clear).performClick();
        AppHost.run(100);
        assertEquals("请选择要发布的内容", ShadowToast.getTextOfLatestToast());

        MediaInfo gone = media("gone.jpg", "image/jpeg", new byte[]{1});
        pick(publish, 1, gone);
        // Deleting the picked file makes its upload fail.
        new File(gone.filePath).delete();
        publish.findViewById(R.id.tv_right_title_clear).performClick();
        AppHost.runUntil(() -> "资源上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog is closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(myRecords().isEmpty());

        // Resetting the toasts makes the runUntil below wait for a new failure toast rather than
        // the one already shown.
        ShadowToast.reset();
        // With the server down, the upload grant cannot be fetched, so the upload fails before any
        // file is sent.
        server.stop();
        publish.findViewById(R.id.tv_right_title_clear).performClick();
        AppHost.runUntil(() -> "资源上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the failure the publish screen stays open.
        assertFalse(publish.isFinishing());
    }
}
