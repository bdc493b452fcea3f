/*
 * Keeps the local session state in a process-wide singleton backed by SPUtils preferences: stored
 * user name and password, the login entity as JSON, the token and a login-status flag. The entity,
 * token and status are also cached in fields that load lazily from preferences on first read and
 * are updated together with preferences on every write. saveCacheLoginEntity also stores the
 * entity's token, and loginOut clears the entity, token and status and removes the push alias. The
 * phone number is held only in memory.
 */
package com.synerel.pet.data.source.local;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.synerel.pet.app.PetApplication;
import com.synerel.pet.data.source.LocalDataSource;
import com.synerel.pet.entity.LoginEntity;

import me.goldze.mvvmhabit.utils.SPUtils;

public class LocalDataSourceImpl implements LocalDataSource {

    /**
     * Null until saveCacheLoginEntity runs or getCacheLoginEntity finds saved JSON, and reset to
     * null by loginOut.
     */
    private LoginEntity loginEntity; //登录的用户信息

    /**
     * Preferences key holding the Gson JSON of the login entity, which loginOut overwrites with an
     * empty string.
     */
    public static final String loginEntityKey = "login_key";

    /**
     * The field is volatile so the double-checked locking in getInstance hands other threads a
     * fully constructed object.
     */
    private static volatile LocalDataSourceImpl INSTANCE = null;

    private LocalDataSourceImpl() {}

    /**
     * This value is never written to preferences, so it is 0 in a new instance until setUserPhone
     * runs, and loginOut uses it as the push alias.
     */
    private int userPhone;

    public static LocalDataSourceImpl getInstance() {

        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each creating one.
        if (INSTANCE == null) {
            synchronized (LocalDataSourceImpl.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocalDataSourceImpl();
                }
            }
        }
        return INSTANCE;
    }

    public static void destroyInstance() {
        // The next getInstance builds a fresh object that reloads the token, status and entity
        // from preferences, but its phone number starts back at 0.
        INSTANCE = null;
    }

    /**
     * 存储用户名
     *
     * @param userName：用户名
     */
    @Override
    public void saveUserName(String userName) {
        SPUtils.getInstance().put("UserName", userName);
    }

    /**
     * 存储密码
     *
     * @param password：密码
     */
    @Override
    public void savePassword(String password) {
        SPUtils.getInstance().put("password", password);
    }

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    @Override
    public String getUserName() {
        return SPUtils.getInstance().getString("UserName");
    }

    /**
     * 获取密码
     *
     * @return 密码
     */
    @Override
    public String getPassword() {
        return SPUtils.getInstance().getString("password");
    }


    public void saveCacheLoginEntity(LoginEntity loginEntity) {
        this.loginEntity = loginEntity;
        String login_json = new Gson().toJson(loginEntity);
        SPUtils.getInstance().put(loginEntityKey, login_json);
        // The token is saved separately so getPetToken agrees with the entity. A null entity
        // throws here after null has already been cached and serialized.
        savePetToken(this.loginEntity.getToken());
    }

    //是否登录的标识
    private int loginStatus = -1;

    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
        // Writing both the field and preferences lets a later instance read the same status.
        SPUtils.getInstance().put("login_status", loginStatus);
    }

    /**
     * 1 未登录
     * 2 已登录
     *
     */
    public int getLoginStatus() {
        // -1 means not yet read. If preferences hold no value, the -1 default comes back, so the
        // read repeats on later calls.
        if (loginStatus == -1) {
            loginStatus = SPUtils.getInstance().getInt("login_status", -1);
        }
        return loginStatus;
    }

    private String petToken;

    public void savePetToken(String petToken) {
        this.petToken = petToken;
        SPUtils.getInstance().put("pet_token", petToken);
    }

    public String getPetToken() {
        // Once loaded, the field holds the stored value or the empty default, so preferences are
        // read only once per instance.
        if (petToken == null) {
            petToken = SPUtils.getInstance().getString("pet_token", "");
        }
        return petToken;
    }

    public LoginEntity getCacheLoginEntity() {
        if (this.loginEntity != null) {
            return this.loginEntity;
        }

        String json = SPUtils.getInstance().getString(loginEntityKey, "");

        // An empty value covers both a key never saved and one cleared by loginOut, and both cases
        // give null.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // The parsed object is cached so later calls skip Gson.
        this.loginEntity = new Gson().fromJson(json, LoginEntity.class);
        return this.loginEntity;
    }

    //退出登录
    public void loginOut(){
        // The alias is removed before clearing state and uses the in-memory phone number, which is
        // 0 if setUserPhone was not called in this process.
        JPushInterface.deleteAlias(PetApplication.getInstance(),LocalDataSourceImpl.getInstance().getUserPhone());
        SPUtils.getInstance().put(loginEntityKey, "");
        SPUtils.getInstance().put("pet_token", "");
        // Status 1 means not logged in, per getLoginStatus. The stored user name and password are
        // left in place.
        SPUtils.getInstance().put("login_status", 1);
        loginStatus = 1;
        // The fields are reset to match preferences so the getters don't return stale cached
        // values. The token is set to an empty string rather than null, so getPetToken does not
        // read preferences again.
        petToken = "";
        loginEntity = null;
    }

    public int getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(int userPhone) {
        this.userPhone = userPhone;
    }
}
