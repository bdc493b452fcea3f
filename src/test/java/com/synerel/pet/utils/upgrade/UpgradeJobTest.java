/*
 * Drives the app's upgrade path end to end inside Robolectric against two local servers: a JDK
 * HttpServer that serves a five-byte payload as the new apk, and the app's PetServer, told through
 * system properties that version 2.0 exists and where to fetch it. Each test launches the app and
 * presses the positive button of the latest dialog. It then creates and starts the recorded
 * DownLoadService itself and checks what follows: an install intent plus the saved bytes, or, once
 * the download address is replaced, no intent, a hidden dialog and a toast. startServers runs
 * before each test and stopServers after it, because the properties are JVM-wide and the next test
 * starts its servers again.
 */
package com.synerel.pet.utils.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.synerel.pet.AppHost;
import com.synerel.pet.server.PetServer;
import com.synerel.pet.utils.FileUtil;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start's silent check finds a newer version; upgrade downloads it and asks to install it. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobTest {
    /**
     * The payload the downloads server sends; the first test compares the saved apk with this
     * array byte for byte.
     */
    private static final byte[] APK = {'P', 'K', 3, 4, 42};
    private PetServer server;
    private HttpServer downloads;

    @Before
    public void startServers() throws Exception {
        AppHost.freshProcess();
        // Port 0 lets the OS pick a free port, which the download URL below reads back with
        // getAddress().getPort(); a backlog of 0 means the system default.
        downloads = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        downloads.createContext("/pet-2.0.apk", ex -> {
            // A fixed Content-Length of APK.length (5) is declared before the body is written, and
            // closing the stream in try-with-resources ends the exchange, so the client receives
            // the whole response.
            ex.sendResponseHeaders(200, APK.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(APK);
            }
        });
        downloads.start();
        // System properties are JVM-wide: they are set here before PetServer.start, and cleared in
        // stopServers so that no later test sees version 2.0 or this port.
        System.setProperty("pet.server.appVersion", "2.0");
        System.setProperty("pet.server.downloadUrl", "http://127.0.0.1:" + downloads.getAddress().getPort() + "/pet-2.0.apk");
        server = PetServer.start(PetServer.DEFAULT_PORT);
        AppHost.grantPermissions();
    }

    @After
    public void stopServers() {
        server.stop();
        // A delay of 0 stops the downloads server at once, without waiting for open exchanges to
        // finish.
        downloads.stop(0);
        System.clearProperty("pet.server.appVersion");
        System.clearProperty("pet.server.downloadUrl");
    }

    @Test
    public void upgradeFromTheStartCheck() throws Exception {
        AppHost.launch();
        // The upgrade offer is expected to be the most recent dialog once launch returns.
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("当前不是最新版本，需要更新到最新版本", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(100);

        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records startService calls instead of running the service, so the intent is
        // taken here and the service is built and started by hand just below, with flags 0 and
        // start id 1.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(DownLoadService.class, start).create().startCommand(0, 1);
        // peekNextStartedActivity leaves the recorded intent in place, so getNextStartedActivity
        // below still returns it once the wait ends.
        AppHost.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(FileUtil.getApkDirPath("Apk"), "宠年年.apk");
        assertTrue(apk.isFile());
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    /** The new version's apk is missing on the server (404): nothing is handed to the installer, the user is told. */
    @Test
    public void aMissingApkIsNotInstalled() throws Exception {
        // Overrides the URL that startServers set, before launch, so the download no longer goes
        // to the local downloads server.
        System.setProperty("pet.server.downloadUrl", "/pet/app/pet-2.0.apk");
        AppHost.launch();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(100);

        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildService(DownLoadService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        AppHost.run(3000);
        // No activity start was recorded, so no install intent went out.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }
}
