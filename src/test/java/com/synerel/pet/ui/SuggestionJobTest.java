/*
 * Robolectric tests that walk the feedback screen end to end against a local PetServer: log in
 * from the home tab, open feedback from the drawer, type a message, attach media by answering the
 * media picker's request, submit, and check what the server stored. openFeedback does the
 * navigation and pick fakes the picker round trip. Both depend on the server that @Before starts
 * and @After stops, and each test reads entry 0 of server.feedback() as its own submission.
 */
package com.synerel.pet.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.media.MediaInfo;
import com.aliyun.svideo.snap.crop.SnapMediaActivity;
import com.google.gson.JsonArray;
import com.synerel.pet.AppHost;
import com.synerel.pet.R;
import com.synerel.pet.server.PetServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Feedback with attachments, from the drawer's 意见反馈 row. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionJobTest {
    private PetServer server;

    @Before
    public void startServer() throws Exception {
        PetPublishJobTest.freshProcess();
        // The server has to be listening before any screen is launched, because logging in inside
        // openFeedback talks to it.
        server = PetServer.start(PetServer.DEFAULT_PORT);
        AppHost.grantPermissions();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Activity openFeedback(String phone) throws Exception {
        Activity main = AppHost.launch();
        // The offline login row opens the login screen, and follow returns that screen so logIn
        // can fill it in.
        main.findViewById(R.id.ll_loginLayout_offline).performClick();
        AppHost.logIn(AppHost.follow(main), server, phone);
        // Back on the main screen after login, the drawer's feedback row starts the screen that
        // the tests check is SuggestionActivity.
        main.findViewById(R.id.ll_slideQuestion).performClick();
        return AppHost.follow(main);
    }

    /** Taps the add tile and hands back the picker's result. */
    private static void pick(Activity screen, int state, MediaInfo... picked) {
        RecyclerView list = screen.findViewById(R.id.rv_suggestionList);
        // Lets the list lay out so that getChildAt finds its rows; the add tile is the last child.
        AppHost.run(100);
        list.getChildAt(list.getChildCount() - 1).performClick();
        // Clicking the add tile must have asked SnapMediaActivity for a result, and that request's
        // intent is reused to deliver the answer.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SnapMediaActivity.class.getName(), request.intent.getComponent().getClassName());
        // Clears the queue of started activities, so the picker launch is not seen by later
        // lookups of started screens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The picked items go in as an ArrayList under the picker's media key, with the publish
        // state the test passes: 1 for the two pictures, 2 for the single video.
        Intent data = new Intent().putExtra(SnapMediaActivity.INTENT_KEY_MEDIA_DATA, new ArrayList<>(List.of(picked)))
                .putExtra(SnapMediaActivity.INTENT_KEY_PUBLISH_STATE, state);
        // Delivers the data as if the picker returned RESULT_OK.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, data);
        AppHost.run(100);
    }

    @Test
    public void sendFeedbackWithTwoPictures() throws Exception {
        Activity feedback = openFeedback("13800138030");
        assertEquals(SuggestionActivity.class, feedback.getClass());
        EditText text = feedback.findViewById(R.id.et_suggestionContent);
        text.setText("太短了");
        // After 800 ms with a three-character message, the submit button is still not clickable;
        // the longer message below makes it clickable.
        AppHost.run(800);
        assertFalse(feedback.findViewById(R.id.btn_login).isClickable());
        text.setText("上传图片时会卡住");
        AppHost.runUntil(feedback.findViewById(R.id.btn_login)::isClickable);
        pick(feedback, 1, PetPublishJobTest.media("s1.png", "image/png", new byte[]{1}),
                PetPublishJobTest.media("s2.png", "image/png", new byte[]{2}));
        feedback.findViewById(R.id.btn_login).performClick();
        // The screen finishes once the submission is done, so reaching this point means the server
        // holds the entry.
        AppHost.runUntil(feedback::isFinishing);

        assertEquals("上传图片时会卡住", server.feedback().get(0).get("msg").getAsString());
        JsonArray shots = server.feedback().get(0).getAsJsonArray("relatedScreenshot");
        assertEquals(2, shots.size());
        // The second URL serves byte 2, so attachments keep the order in which they were picked.
        assertArrayEquals(new byte[]{2}, PetPublishJobTest.fetch(shots.get(1).getAsString()));
    }

    /** A single picked video leaves no add tile; it is still uploaded and attached. */
    @Test
    public void aSingleVideoIsAttached() throws Exception {
        Activity feedback = openFeedback("13800138031");
        ((EditText) feedback.findViewById(R.id.et_suggestionContent)).setText("视频播放没有声音");
        AppHost.runUntil(feedback.findViewById(R.id.btn_login)::isClickable);
        MediaInfo clip = PetPublishJobTest.media("bug.mp4", "video/mp4", new byte[]{3, 3});
        // The video's own file doubles as its thumbnail, so the attachment row has an image path
        // to show.
        clip.thumbnailPath = clip.filePath;
        pick(feedback, 2, clip);
        feedback.findViewById(R.id.btn_login).performClick();
        AppHost.runUntil(feedback::isFinishing);

        JsonArray shots = server.feedback().get(0).getAsJsonArray("relatedScreenshot");
        assertEquals(1, shots.size());
        assertArrayEquals(new byte[]{3, 3}, PetPublishJobTest.fetch(shots.get(0).getAsString()));
    }
}
