package com.synerel.pet.data.source.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.synerel.pet.entity.LoginEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login gate: MainActivity and the screens read the cached login entity, the token and the
 * login status from LocalDataSourceImpl, which keeps them in the app's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalDataSourceImplTest {

    @Before
    public void freshStart() {
        LocalDataSourceImpl.destroyInstance();
    }

    private static LoginEntity login(String userId, String token) {
        LoginEntity entity = new LoginEntity();
        entity.setUserId(userId);
        entity.setToken(token);
        entity.setNickName("Mimi");
        return entity;
    }

    @Test
    public void savedLoginIsReadBackAfterRestart() {
        LocalDataSourceImpl.getInstance().saveCacheLoginEntity(login("u-7", "token-7"));
        LocalDataSourceImpl.getInstance().setLoginStatus(2);

        // a new process: only what was stored is left
        LocalDataSourceImpl.destroyInstance();
        LocalDataSourceImpl source = LocalDataSourceImpl.getInstance();

        assertEquals("token-7", source.getPetToken());
        LoginEntity cached = source.getCacheLoginEntity();
        assertNotNull(cached);
        assertEquals("u-7", cached.getUserId());
        assertEquals("token-7", cached.getToken());
        assertEquals("Mimi", cached.getNickName());
        assertEquals(2, source.getLoginStatus());
    }

    @Test
    public void logoutClosesTheGate() {
        LocalDataSourceImpl source = LocalDataSourceImpl.getInstance();
        source.saveCacheLoginEntity(login("u-8", "token-8"));
        source.setLoginStatus(2);

        source.loginOut();

        // 1 is the not-logged-in status that sends publishing to the login screen
        assertEquals(1, source.getLoginStatus());
        assertNull(source.getCacheLoginEntity());
        assertEquals("", source.getPetToken());

        LocalDataSourceImpl.destroyInstance();
        LocalDataSourceImpl restarted = LocalDataSourceImpl.getInstance();
        assertNull(restarted.getCacheLoginEntity());
        assertEquals("", restarted.getPetToken());
    }
}
