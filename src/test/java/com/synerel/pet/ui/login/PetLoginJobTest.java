/*
 * Robolectric tests for the SMS-code login screen against a local PetServer, which hands out codes
 * that are read back with smsCode. One test logs in and checks the stored status, the token and
 * the cached login entity. The other stays on a single login screen and feeds it bad input in
 * turn, checking after each step that no code was sent or that no one was logged in. The login
 * status reads 1 while logged out and 2 after login.
 */
package com.synerel.pet.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.synerel.pet.AppHost;
import com.synerel.pet.R;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.server.PetServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in with the phone number and the SMS code, from the home tab's login panel. */
@RunWith(RobolectricTestRunner.class)
public class PetLoginJobTest {
    private PetServer server;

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

    @Test
    public void logInFromTheHomeTab() throws Exception {
        Activity main = AppHost.launch();
        assertEquals(1, LocalDataSourceImpl.getInstance().getLoginStatus());

        main.findViewById(R.id.ll_loginLayout_offline).performClick();
        Activity login = AppHost.follow(main);
        assertTrue(login instanceof PetLoginActivity);
        // logIn types the number and the server's code into this screen and submits.
        AppHost.logIn(login, server, "13800138000");

        assertEquals(2, LocalDataSourceImpl.getInstance().getLoginStatus());
        String token = LocalDataSourceImpl.getInstance().getPetToken();
        assertFalse(token.isEmpty());
        // The token stored on its own must match the one inside the cached login entity.
        assertEquals(token, LocalDataSourceImpl.getInstance().getCacheLoginEntity().getToken());
    }

    /** The form's checks: a short number sends no SMS; no code, no ticked agreement, a wrong code or a number with a dash log no one in. */
    @Test
    public void formChecksKeepTheUserLoggedOut() throws Exception {
        Activity main = AppHost.launch();
        main.findViewById(R.id.ll_loginLayout_offline).performClick();
        Activity login = AppHost.follow(main);
        EditText phone = login.findViewById(R.id.et_loginPhoneNum), code = login.findViewById(R.id.et_message);

        phone.setText("1380013");
        // A seven-digit number is rejected: after 500 ms the server holds no code for it.
        login.findViewById(R.id.tv_loginGetMsg).performClick();
        AppHost.run(500);
        assertNull(server.smsCode("1380013"));

        phone.setText("13800138001");
        login.findViewById(R.id.tv_loginGetMsg).performClick();
        AppHost.runUntil(() -> server.smsCode("13800138001") != null);
        // The first tap goes with an empty code field. Then the code is typed in, but the
        // agreement is still unticked, so the second tap yields the agreement toast.
        login.findViewById(R.id.btn_login).performClick();
        code.setText(server.smsCode("13800138001"));
        login.findViewById(R.id.btn_login).performClick();
        AppHost.run(300);
        assertEquals("请勾选阅读并同意", ShadowToast.getTextOfLatestToast());

        ((android.view.ViewGroup) login.findViewById(R.id.tv_private).getParent()).getChildAt(0).performClick();
        // Picks a code that cannot match the real one: if the server's code is 000000 the field
        // gets 111111, otherwise 000000.
        code.setText("000000".equals(server.smsCode("13800138001")) ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        AppHost.run(500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); // the resend countdown runs out
        // The server does issue a code for this dashed number, so the checks below are about the
        // login itself leaving the user logged out.
        phone.setText("138-0013-80");
        login.findViewById(R.id.tv_loginGetMsg).performClick();
        AppHost.runUntil(() -> server.smsCode("138-0013-80") != null);
        code.setText(server.smsCode("138-0013-80"));
        login.findViewById(R.id.btn_login).performClick();
        AppHost.run(500);
        assertNotNull("the login was sent", server.smsCode("138-0013-80")); // a login that the stand-in accepts uses up the code
        // The login screen stays open and the status is still 1.
        assertFalse(login.isFinishing());
        assertEquals(1, LocalDataSourceImpl.getInstance().getLoginStatus());
    }
}
