/*
 * Robolectric tests for the 「我的」 tab: editing the profile, editing the signature, and starting the
 * video recorder. The results are read back from the server through HttpDataSourceImpl. personTab
 * logs a fresh user in and shows the tab, label finds a view by its exact text, submitPicker
 * confirms whichever picker dialog is showing, and me fetches the saved profile. Each test logs in
 * with its own phone number, so the accounts do not mix.
 */
package com.synerel.pet.ui.tab_bar.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.synerel.pet.AppHost;
import com.synerel.pet.R;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.entity.UserBaseInfoEntity;
import com.synerel.pet.server.PetServer;
import com.synerel.pet.ui.PetPublishJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** From the 「我的」 tab: personal info, the signature, recording a video. */
@RunWith(RobolectricTestRunner.class)
public class PersonMsgJobTest {
    private PetServer server;

    @Before
    public void startServer() throws Exception {
        PetPublishJobTest.freshProcess();
        server = PetServer.start(PetServer.DEFAULT_PORT);
        AppHost.grantPermissions();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in from the home tab, then shows 「我的」; returns that tab's view. */
    static View personTab(PetServer server, String phone) throws Exception {
        Activity main = AppHost.launch();
        main.findViewById(R.id.ll_loginLayout_offline).performClick();
        AppHost.logIn(AppHost.follow(main), server, phone);
        // The label's TextView is not the clickable part. The loop climbs parents until the
        // BaseTabItem that handles the click; if no view shows the label, item is null and the
        // loop throws a NullPointerException.
        View item = label(main.getWindow().getDecorView(), "我的");
        while (!(item instanceof me.majiajie.pagerbottomtabstrip.item.BaseTabItem)) {
            item = (View) item.getParent();
        }
        item.performClick();
        AppHost.run(500);
        // Tag "4" is the fragment of the 「我的」 tab. Its view's context is the main activity, which
        // the tests use to follow the screens the tab starts.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("4").getView();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given string, or null when nothing below root matches. contentEquals compares the
     * characters, so styled text matches too.
     */
    static View label(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = label(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses the submit text of the picker that shows (its title bar's last view). */
    static void submitPicker() {
        // Depends on the picker dialog's layout: the content view's first child holds the title
        // bar as its own first child, and the bar's last child is the submit text. It throws if no
        // dialog has been shown.
        ViewGroup root = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup bar = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }

    static UserBaseInfoEntity me() {
        // blockingFirst runs the user-info request on the test thread and waits for it, so callers
        // get the profile as the server holds it now.
        return HttpDataSourceImpl.getInstance().getUserBaseInfo().blockingFirst().getResult();
    }

    @Test
    public void editPersonalInfo() throws Exception {
        View tab = personTab(server, "13800138020");
        Activity main = (Activity) tab.getContext();
        tab.findViewById(R.id.toolbar).performClick();
        Activity edit = AppHost.follow(main);
        EditText nickName = edit.findViewById(R.id.et_nickName);
        // Waits until the profile has loaded into the form, so the edits below land on a filled-in
        // form.
        AppHost.runUntil(() -> nickName.getText().length() > 0);

        edit.findViewById(R.id.rl_head).performClick();
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        // The picker request is taken off the queue by hand and the application's started-activity
        // queue is cleared, so later lookups of started activities do not find the picker.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Returned the way the media picker does, as a list under media_data. The bytes {4, 2} are
        // compared at the end with the uploaded picture.
        android.content.Intent picked = new android.content.Intent().putExtra("media_data",
                new java.util.ArrayList<>(java.util.List.of(PetPublishJobTest.media("head.png", "image/png", new byte[]{4, 2}))));
        shadowOf(edit).receiveResult(request.intent, Activity.RESULT_OK, picked);
        nickName.setText("小白的主人");
        ((EditText) edit.findViewById(R.id.et_introduce)).setText("爱猫");
        edit.findViewById(R.id.ll_sex).performClick();
        // The second entry of the sex sheet; the save is expected to hold sexCode 1 for it.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_sheet2).performClick();
        edit.findViewById(R.id.ll_birthday).performClick();
        submitPicker();
        edit.findViewById(R.id.ll_address).performClick();
        // The address picker is given time to load before its submit is pressed.
        AppHost.run(300);
        submitPicker();
        // Whatever the picker's default choice produced is read from the screen and compared with
        // poiInfo after saving, so the test does not depend on a particular region.
        String address = ((TextView) edit.findViewById(R.id.tv_address)).getText().toString();
        assertFalse(address.isEmpty());
        edit.findViewById(R.id.tv_confirm_editPerson).performClick();
        // The edit screen finishing is taken as the sign that the save completed.
        AppHost.runUntil(edit::isFinishing);

        UserBaseInfoEntity saved = me();
        assertEquals("小白的主人", saved.getNickName());
        assertEquals("爱猫", saved.getIntroduction());
        assertEquals(1, (int) saved.getSexCode());
        assertNotNull(saved.getBirthdayStr());
        assertEquals(address, saved.getPoiInfo());
        // Downloads the stored picture and compares its bytes, which shows that the chosen file
        // was uploaded and its address saved.
        assertArrayEquals(new byte[]{4, 2}, PetPublishJobTest.fetch(saved.getUserPicUrl()));
    }

    /** A cleared nickname is not sent: the old one stays, and nothing changed means no request. */
    @Test
    public void clearedNicknameKeepsTheOldOne() throws Exception {
        View tab = personTab(server, "13800138021");
        tab.findViewById(R.id.toolbar).performClick();
        Activity edit = AppHost.follow((Activity) tab.getContext());
        EditText nickName = edit.findViewById(R.id.et_nickName);
        AppHost.runUntil(() -> nickName.getText().length() > 0);
        nickName.setText("");
        edit.findViewById(R.id.tv_confirm_editPerson).performClick();
        // A fixed run instead of runUntil: with nothing to send, the screen is expected to have
        // finished already.
        AppHost.run(300);
        assertTrue(edit.isFinishing());
        // The name the account began with: 「宠友」 followed by the last four digits of the phone
        // number, here 8021.
        assertEquals("宠友8021", me().getNickName());
    }

    @Test
    public void editSignature() throws Exception {
        View tab = personTab(server, "13800138022");
        tab.findViewById(R.id.tv_msg_person).performClick();
        Activity edit = AppHost.follow((Activity) tab.getContext());
        ((EditText) edit.findViewById(R.id.et_writer)).setText("每天遛狗两次");
        edit.findViewById(R.id.tv_saveMsg).performClick();
        AppHost.runUntil(edit::isFinishing);
        assertEquals("每天遛狗两次", me().getIntroduction());
        TextView signature = tab.findViewById(R.id.tv_msg_person);
        // The tab shows the new signature only after the save, so the test waits for it.
        AppHost.runUntil(() -> "每天遛狗两次".contentEquals(signature.getText()));

        // cleared on another device; a profile save here fetches the profile again and the tab shows no signature
        StandIn.call("POST", "api/v1/user/edit", StandIn.logIn(server, "13800138022"), "{\"introduction\":\"\"}");
        // StandIn.logIn signs the same phone in again with a separate token, so the server-side
        // clearing does not go through the app's session.
        tab.findViewById(R.id.toolbar).performClick();
        Activity profile = AppHost.follow((Activity) tab.getContext());
        EditText nickName = profile.findViewById(R.id.et_nickName);
        AppHost.runUntil(() -> nickName.getText().length() > 0);
        nickName.setText("遛狗的人");
        profile.findViewById(R.id.tv_confirm_editPerson).performClick();
        AppHost.runUntil(profile::isFinishing);
        // The new nickname on the tab shows that the profile was fetched again. Only after that is
        // the empty signature asserted.
        AppHost.runUntil(() -> "遛狗的人".contentEquals(((TextView) tab.findViewById(R.id.tv_nickName_person)).getText()));
        assertEquals("", signature.getText().toString());
    }

    /** The recorder is asked for with request 2001; its stand-in answers RESULT_CANCELED and the tab stays. */
    @Test
    public void recordVideoFromThePersonTab() throws Exception {
        View tab = personTab(server, "13800138023");
        Activity main = (Activity) tab.getContext();
        tab.findViewById(R.id.ibt_publish).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(2001, request.requestCode);
        Activity recorder = AppHost.follow(main);
        AppHost.run(300);
        assertTrue(recorder.isFinishing());
        // Robolectric does not pass a finished activity's result to its caller, so the recorder's
        // result code and intent are handed to the main screen by hand.
        shadowOf(main).receiveResult(request.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        AppHost.run(300);
        // The main screen still running after the canceled result means the tab handled it without
        // closing.
        assertFalse(main.isFinishing());
    }
}
