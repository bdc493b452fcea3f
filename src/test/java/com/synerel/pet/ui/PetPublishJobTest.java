package com.synerel.pet.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.snap.crop.SnapMediaActivity;
import com.synerel.pet.AppHost;
import com.synerel.pet.R;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.entity.HomeResourceListEntity;
import com.synerel.pet.server.PetServer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 31, 33 and 20: publish a record with picked media, preview and remove a photo, edit the record. */
@RunWith(RobolectricTestRunner.class)
public class PetPublishJobTest {
    private PetServer server;

    @Before
    public void startServer() throws Exception {
        server = PetServer.start(PetServer.DEFAULT_PORT);
        AppHost.grantPermissions();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The app's start, logged in through the publish button's gate; returns the publish screen. */
    static Activity openPublish(PetServer server, String phone) throws Exception {
        Activity main = AppHost.launch();
        main.findViewById(R.id.ll_publish).performClick();
        AppHost.logIn(AppHost.follow(main), server, phone);
        main.findViewById(R.id.ll_publish).performClick();
        return AppHost.follow(main);
    }

    /** A small file made for the purpose, with the picker's MediaInfo for it. */
    static MediaInfo media(String name, String mimeType, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        MediaInfo info = new MediaInfo();
        info.filePath = file.getPath();
        info.mimeType = mimeType;
        info.addTime = 1700000000L;
        return info;
    }

    /** Taps the add tile, 「从手机相册」 when the sheet offers it, and hands back the picker's result. */
    static void pick(Activity screen, int state, MediaInfo... picked) {
        RecyclerView list = screen.findViewById(R.id.rv_listPublish);
        AppHost.run(100);
        list.getChildAt(list.getChildCount() - 1).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        if (sheet != null && sheet.isShowing() && sheet.findViewById(R.id.rl_sheet2) != null) {
            sheet.findViewById(R.id.rl_sheet2).performClick();
        }
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SnapMediaActivity.class.getName(), request.intent.getComponent().getClassName());
        Intent data = new Intent();
        data.putExtra(SnapMediaActivity.INTENT_KEY_MEDIA_DATA, new ArrayList<>(List.of(picked)));
        data.putExtra(SnapMediaActivity.INTENT_KEY_PUBLISH_STATE, state);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
        AppHost.run(100);
    }

    static List<HomeResourceListEntity.ResourceListBean> myRecords() {
        String me = LocalDataSourceImpl.getInstance().getCacheLoginEntity().getUserId();
        return HttpDataSourceImpl.getInstance().resourceList(me, 1, 10).blockingFirst().getResult().getResourceList();
    }

    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void publishPhotosAfterRemovingOneInThePreview() throws Exception {
        Activity publish = openPublish(server, "13800138010");
        assertTrue(publish instanceof PetPublishActivity);
        byte[] kept = {1, 2, 3, 4}, dropped = {5, 6};
        pick(publish, 1, media("a.jpg", "image/jpeg", dropped), media("b.jpg", "image/jpeg", kept));

        RecyclerView list = publish.findViewById(R.id.rv_listPublish);
        assertEquals(3, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Activity preview = AppHost.follow(publish);
        assertEquals(BigPhotoActivity.class, preview.getClass());
        preview.findViewById(R.id.tv_right_title).performClick();
        AppHost.run(100);
        assertTrue(preview.isFinishing());
        assertEquals(2, list.getAdapter().getItemCount());

        publish.findViewById(R.id.tv_right_title_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_sheet2).performClick();
        ((EditText) publish.findViewById(R.id.et_titlePublish)).setText("第一次洗澡");
        publish.findViewById(R.id.tv_right_title_clear).performClick();
        AppHost.runUntil(publish::isFinishing);

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        HomeResourceListEntity.ResourceListBean record = myRecords().get(0);
        assertEquals("第一次洗澡", record.getResourceTitle());
        assertTrue(record.getResourcePrivate());
        assertEquals(1, (int) record.getResourceType());
        assertEquals(1, record.getResourceList().size());
        assertArrayEquals(kept, fetch(record.getResourceList().get(0)));
    }
}
