/*
 * Robolectric tests that add, edit and delete a pet from the 「我的」 tab, reading the outcome back
 * through HttpDataSourceImpl's pet list. The add test walks the two-screen form. The photo comes
 * back as a media_data result, and the breed comes from a real PetBreedsActivity whose result is
 * handed back by hand. EditPetMsgNextActivity then saves. The edit test puts a pet on the server
 * through StandIn before logging in, then edits it, checks the save prompt on back, and deletes
 * it.
 */
package com.synerel.pet.ui.tab_bar.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synerel.pet.AppHost;
import com.synerel.pet.R;
import com.synerel.pet.data.source.http.HttpDataSourceImpl;
import com.synerel.pet.entity.PetListEntity;
import com.synerel.pet.server.PetServer;
import com.synerel.pet.ui.PetBreedsActivity;
import com.synerel.pet.ui.PetPublishJobTest;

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

/** From the 「我的」 tab: add a pet in two steps with a picked breed, edit it, delete it. */
@RunWith(RobolectricTestRunner.class)
public class PetJobTest {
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

    static List<PetListEntity.PetsBean> pets() {
        // First page of up to ten pets, fetched on the test thread with blockingFirst. After the
        // last pet is deleted the list may be null or empty, and the delete test accepts both.
        return HttpDataSourceImpl.getInstance().petList(1, 10).blockingFirst().getResult().getPets();
    }

    /** Runs until the screen has asked for a result of the given activity; returns that request. */
    static ShadowActivity.IntentForResult request(Activity screen, Class<?> type) {
        // A one-element array, because the lambda cannot assign a local variable; it holds the
        // request seen last.
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        // Each poll removes the next started-for-result request. Requests for other activities are
        // used up and skipped, and polling goes on until one names the given class.
        AppHost.runUntil(() -> (found[0] = shadowOf(screen).getNextStartedActivityForResult()) != null
                && type.getName().equals(found[0].intent.getComponent().getClassName()));
        // Cleared so that AppHost.follow later finds the next screen instead of the request just
        // taken.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return found[0];
    }

    @Test
    public void addPetWithAPickedBreedInTwoSteps() throws Exception {
        View tab = PersonMsgJobTest.personTab(server, "13800138030");
        Activity main = (Activity) tab.getContext();
        RecyclerView list = main.findViewById(R.id.rv_person);
        // The last row of the pet list is the add row; its ll_temp opens the add screen.
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.ll_temp).performClick();
        Activity add = AppHost.follow(main);
        assertTrue(add instanceof EditPetMsgActivity);
        assertFalse("「下一步」 takes no tap before the form is filled", add.findViewById(R.id.tv_saveMsg).isClickable());

        add.findViewById(R.id.rl_head).performClick();
        Intent picked = new Intent().putExtra("media_data",
                new ArrayList<>(List.of(PetPublishJobTest.media("pet.png", "image/png", new byte[]{3, 7}))));
        // One picture whose bytes {3, 7} are compared with the stored pet picture at the end.
        shadowOf(add).receiveResult(request(add, com.aliyun.svideo.snap.crop.SnapMediaActivity.class).intent, Activity.RESULT_OK, picked);
        ((EditText) add.findViewById(R.id.et_petNickName)).setText("旺财");
        ((EditText) add.findViewById(R.id.et_petWeight)).setText("4.5");
        // Dog and female are expected to be saved as petType 2 and petSex 1.
        add.findViewById(R.id.tv_category_dog).performClick();
        add.findViewById(R.id.tv_category_female).performClick();

        add.findViewById(R.id.ll_breed).performClick();
        ShadowActivity.IntentForResult breedRequest = request(add, PetBreedsActivity.class);
        // The breed screen is started from the recorded intent, so it gets the extras the add
        // screen sent.
        Activity breeds = AppHost.start(breedRequest.intent);
        RecyclerView hot = breeds.findViewById(R.id.rv_hotBreeds);
        RecyclerView all = breeds.findViewById(R.id.rv_breeds);
        // Eight hot breeds and a longer full list.
        assertEquals(8, hot.getAdapter().getItemCount());
        assertTrue(all.getAdapter().getItemCount() > 8);
        // Taps each laid-out hot row that shows 金毛. JobKit.text returns null for the others; only
        // rows that exist as child views are searched.
        for (int i = 0; i < hot.getChildCount(); i++) {
            if (com.synerel.pet.JobKit.text(hot.getChildAt(i), "金毛") != null) {
                hot.getChildAt(i).performClick();
            }
        }
        // A pick finishes the breed screen. Its result code and intent are handed to the add
        // screen by hand, since Robolectric does not deliver them.
        assertTrue(breeds.isFinishing());
        shadowOf(add).receiveResult(breedRequest.intent, shadowOf(breeds).getResultCode(), shadowOf(breeds).getResultIntent());

        add.findViewById(R.id.ll_birthday).performClick();
        // Birthday and arrival date keep the pickers' default values.
        PersonMsgJobTest.submitPicker();
        add.findViewById(R.id.ll_arriveTime).performClick();
        PersonMsgJobTest.submitPicker();
        // Lets the form's pending work settle before 「下一步」 is tapped, since that button takes no
        // tap until the form is complete.
        AppHost.run(1000);
        add.findViewById(R.id.tv_saveMsg).performClick();
        Activity next = AppHost.follow(add);
        assertTrue(next instanceof EditPetMsgNextActivity);
        // The second step is saved as it stands. The first step's finishing is asserted after it.
        next.findViewById(R.id.tv_saveMsg).performClick();
        AppHost.runUntil(next::isFinishing);
        AppHost.run(500);

        assertTrue(add.isFinishing());
        PetListEntity.PetsBean pet = pets().get(0);
        assertEquals("旺财", pet.getPetName());
        assertEquals(2, (int) pet.getPetType());
        assertEquals(1, (int) pet.getPetSex());
        // The 金毛 pick is expected to be saved as breed id 2025.
        assertEquals(2025, (int) pet.getPetBreedId());
        assertEquals(4.5, pet.getWeight(), 0.001);
        assertArrayEquals(new byte[]{3, 7}, PetPublishJobTest.fetch(pet.getPetPic()));
        // The tab's list rises from the single row it shows with no pets to two, without a manual
        // refresh.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void editThenDeleteAPet() throws Exception {
        // The pet is created on the server with this phone's own token before the app logs in with
        // the same phone, so the tab loads it on its first fetch.
        String token = StandIn.logIn(server, "13800138031");
        StandIn.call("POST", "api/v1/pets/addPet", token, "{\"petName\":\"Mimi\",\"petType\":1,\"petSex\":1,\"petBreedId\":1003,"
                + "\"weight\":3,\"birthday\":\"2020-01-01T12:00:00Z\",\"homeTime\":\"2020-02-01T12:00:00Z\",\"petPic\":\"http://127.0.0.1:18080/pet/a.png\"}");
        Activity main = (Activity) PersonMsgJobTest.personTab(server, "13800138031").getContext();
        RecyclerView list = main.findViewById(R.id.rv_person);
        // The seeded pet and the add row.
        AppHost.runUntil(() -> list.getAdapter().getItemCount() == 2);
        AppHost.run(300);

        list.getChildAt(0).performClick();
        Activity edit = AppHost.follow(main);
        // Tapping the pet row opens the screen with action_type 2; the add row opens it with 1.
        assertEquals(2, edit.getIntent().getIntExtra("action_type", 0));
        EditText name = edit.findViewById(R.id.et_petNickName);
        assertEquals("Mimi", name.getText().toString());
        name.setText("咪咪");
        edit.findViewById(R.id.rl_head).performClick();
        shadowOf(edit).receiveResult(request(edit, com.aliyun.svideo.snap.crop.SnapMediaActivity.class).intent, Activity.RESULT_OK,
                new Intent().putExtra("media_data", new ArrayList<>(List.of(PetPublishJobTest.media("new.png", "image/png", new byte[]{5})))));
        edit.findViewById(R.id.tv_saveMsg).performClick();
        AppHost.runUntil(edit::isFinishing);
        PetListEntity.PetsBean pet = pets().get(0);
        assertEquals("咪咪", pet.getPetName());
        // The breed the pet was created with survives an edit that did not touch it.
        assertEquals(1003, (int) pet.getPetBreedId());
        assertArrayEquals(new byte[]{5}, PetPublishJobTest.fetch(pet.getPetPic()));
        AppHost.run(500);

        list.getChildAt(0).performClick();
        Activity again = AppHost.follow(main);
        // Only the date part of the stored birthday and arrival times is shown.
        assertEquals("2020-01-01", ((TextView) again.findViewById(R.id.tv_birthday)).getText().toString());
        assertEquals("2020-02-01", ((TextView) again.findViewById(R.id.tv_arriveTime)).getText().toString());
        // the weight cleared: back asks as for any change, and the screen stays up
        EditText weight = again.findViewById(R.id.et_petWeight);
        String oldWeight = weight.getText().toString();
        weight.setText("");
        again.onBackPressed();
        Dialog askWeight = ShadowDialog.getLatestDialog();
        assertTrue(askWeight.isShowing());
        assertEquals("是否保存修改", ((TextView) askWeight.findViewById(R.id.tv_title_dialogBasic)).getText().toString());
        askWeight.dismiss();
        // Restored so that the next check has the new photo as its only change.
        weight.setText(oldWeight);
        // a new photo alone, nothing else changed: back asks before the photo is dropped
        again.findViewById(R.id.rl_head).performClick();
        shadowOf(again).receiveResult(request(again, com.aliyun.svideo.snap.crop.SnapMediaActivity.class).intent, Activity.RESULT_OK,
                new Intent().putExtra("media_data", new ArrayList<>(List.of(PetPublishJobTest.media("other.png", "image/png", new byte[]{6})))));
        again.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals("是否保存修改", ((TextView) ask.findViewById(R.id.tv_title_dialogBasic)).getText().toString());
        ask.dismiss();
        again.findViewById(R.id.tv_delete_pet).performClick();
        // Deletion is confirmed in its dialog, and the screen finishes once it is done.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive_dialogBasic).performClick();
        AppHost.runUntil(again::isFinishing);
        assertTrue(pets() == null || pets().isEmpty());
        // The tab goes back to its single add row without a manual refresh.
        AppHost.runUntil(() -> list.getAdapter().getItemCount() == 1);
    }
}
