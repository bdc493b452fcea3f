package com.synerel.pet.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.synerel.pet.AppHost;
import com.synerel.pet.R;
import com.synerel.pet.data.source.local.LocalDataSourceImpl;
import com.synerel.pet.server.PetServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: log in with the phone number and the SMS code, from the home tab's login panel. */
@RunWith(RobolectricTestRunner.class)
public class PetLoginJobTest {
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

    @Test
    public void logInFromTheHomeTab() throws Exception {
        Activity main = AppHost.launch();
        assertEquals(1, LocalDataSourceImpl.getInstance().getLoginStatus());

        main.findViewById(R.id.ll_loginLayout_offline).performClick();
        Activity login = AppHost.follow(main);
        assertTrue(login instanceof PetLoginActivity);
        AppHost.logIn(login, server, "13800138000");

        assertEquals(2, LocalDataSourceImpl.getInstance().getLoginStatus());
        String token = LocalDataSourceImpl.getInstance().getPetToken();
        assertFalse(token.isEmpty());
        assertEquals(token, LocalDataSourceImpl.getInstance().getCacheLoginEntity().getToken());
    }
}
