/*
 * Robolectric tests that drive the main screen against a PetServer started for each test. They
 * cover the first launch with its version check, the drawer's privacy and agreement pages, logging
 * out, deleting the account, and the splash screen going on after refused permissions. Every test
 * starts from AppHost.freshProcess with permissions granted. The after hook clears the app-version
 * property and stops the server, so neither reaches the next test. loggedIn and confirm are the
 * shared steps that the drawer tests build on.
 */
package com.synerel.pet.ui.tab_bar.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.synerel.pet.AppHost;
import com.synerel.pet.R;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.server.PetServer;
import com.synerel.pet.ui.PetWebViewActivity;
import com.synerel.pet.ui.SplashActivity;
import com.synerel.pet.ui.login.PetLoginActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start, the drawer's web pages, logging out and deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobTest {
    /**
     * One server per test on PetServer.DEFAULT_PORT, started in startServer and stopped in
     * stopServer.
     */
    private PetServer server;

    @Before
    public void startServer() throws Exception {
        AppHost.freshProcess();
        server = PetServer.start(PetServer.DEFAULT_PORT);
        AppHost.grantPermissions();
    }

    @After
    public void stopServer() {
        // Cleared first because startShowsTheTabsLoggedOutAndChecksTheVersionSilently sets it to a
        // newer version; left set, it would bring the upgrade dialog into later tests.
        System.clearProperty("pet.server.appVersion");
        server.stop();
    }

    /** Logs in from the home tab's login panel; returns the main screen again. */
    static Activity loggedIn(PetServer server, String phone) throws Exception {
        // The returned activity is the main screen launched here, not the login screen that
        // AppHost.follow reaches. The run of 500 after the login lets the main screen take up the
        // logged-in state before callers tap drawer entries on it.
        Activity main = AppHost.launch();
        main.findViewById(R.id.ll_loginLayout_offline).performClick();
        AppHost.logIn(AppHost.follow(main), server, phone);
        AppHost.run(500);
        return main;
    }

    /**
     * Presses the positive button of the newest dialog. The isShowing assert fails first if the
     * dialog was closed; if no dialog was shown at all, the isShowing call throws a
     * NullPointerException.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_positive_dialogBasic).performClick();
    }

    @Test
    public void startShowsTheTabsLoggedOutAndChecksTheVersionSilently() throws Exception {
        Activity main = AppHost.launch();
        assertTrue(main instanceof MainActivity);
        // Status 1 is the value the logout and deletion tests also assert afterwards, so a fresh
        // start counts as logged out.
        assertEquals(1, LocalDataSourceImpl.getInstance().getLoginStatus());
        // the stand-in announces this app's own version: no dialog, no toast
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());

        // a newer version on the server: the same start offers the upgrade
        System.setProperty("pet.server.appVersion", "9.9");
        // A second launch in the same test repeats the check with the property set. The dialog can
        // only come after the reply, so runUntil waits for it rather than asserting at once.
        AppHost.launch();
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void drawerOpensThePrivacyPolicyAndTheAgreement() throws Exception {
        Activity main = AppHost.launch();
        main.findViewById(R.id.ll_slidePrivacy).performClick();
        Activity page = AppHost.follow(main);
        assertTrue(page instanceof PetWebViewActivity);
        // The WebView's last loaded URL must equal the constant on PetWebViewActivity; the page
        // content itself is not checked.
        assertEquals(PetWebViewActivity.privacyHtml, shadowOf((WebView) page.findViewById(R.id.wv_petWebView)).getLastLoadedUrl());

        // The main activity stays usable after the first page opened, so the second drawer entry
        // is tapped on it directly and follow returns the newer page.
        main.findViewById(R.id.ll_userAgreement).performClick();
        page = AppHost.follow(main);
        assertEquals(PetWebViewActivity.userAgreementHtml, shadowOf((WebView) page.findViewById(R.id.wv_petWebView)).getLastLoadedUrl());
    }

    @Test
    public void logOutFromTheDrawerClosesTheGateAlsoAfterARestart() throws Exception {
        Activity main = loggedIn(server, "13800000001");
        main.findViewById(R.id.ll_slideLoginOut).performClick();
        confirm();
        Activity login = AppHost.follow(main);
        assertTrue(login instanceof PetLoginActivity);
        // Logout both opens the login screen and finishes the main screen, so back from login does
        // not return to a logged-in main screen.
        assertTrue(main.isFinishing());
        assertEquals(1, LocalDataSourceImpl.getInstance().getLoginStatus());
        assertEquals("", LocalDataSourceImpl.getInstance().getPetToken());

        // the process ends on the login screen and comes back: the gate still says logged out
        LocalDataSourceImpl.destroyInstance();
        assertEquals(1, LocalDataSourceImpl.getInstance().getLoginStatus());
    }

    /**
     * Deletion is checked on three sides: the toast, the cleared local login, and the server's
     * user-info reply for the old token, which must contain the code 7580006 once the account is
     * gone.
     */
    @Test
    public void deleteTheAccountFromTheDrawer() throws Exception {
        Activity main = loggedIn(server, "13800000002");
        // Read before deletion, since afterwards the app no longer holds it and it is needed to
        // ask the server about the deleted account.
        String token = LocalDataSourceImpl.getInstance().getPetToken();
        main.findViewById(R.id.ll_unregisterCount).performClick();
        confirm();
        // Deletion is a server round trip, so the test waits for its success toast before it looks
        // for the login screen.
        AppHost.runUntil(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(AppHost.follow(main) instanceof PetLoginActivity);
        assertNull(LocalDataSourceImpl.getInstance().getCacheLoginEntity());
        assertEquals(1, LocalDataSourceImpl.getInstance().getLoginStatus());
        // the stand-in no longer knows the account
        assertTrue(StandIn.call("GET", "api/v1/user/info", token, null).contains("7580006"));
    }

    @Test
    public void splashGoesOnWhenThePermissionsAreRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two rounds: the splash asks twice before it moves on. Each round takes the next request
        // the splash started and answers it with a denial for every name it asked about.
        for (int ask = 0; ask < 2; ask++) {
            AppHost.run(100);
            // the system's permission dialog, answered "deny" for each
            Intent dialog = shadowOf(splash).getNextStartedActivity();
            String[] names = dialog.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            // One result per requested name, all PERMISSION_DENIED, in the same order as names.
            int[] refused = new int[names.length];
            Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
            // Delivered under the same request-permissions extras that the system's permission
            // dialog uses, so the splash receives it as a normal permission result.
            shadowOf(splash).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", refused));
        }
        // After the second refusal the splash opens the main screen anyway.
        assertTrue(AppHost.follow(splash) instanceof MainActivity);
    }
}
