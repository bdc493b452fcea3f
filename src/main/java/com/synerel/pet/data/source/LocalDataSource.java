/*
 * Declares paired save and get operations for a stored user name and a password.
 */
package com.synerel.pet.data.source;

/**
 * 描述  本地数据-接口
 */
public interface LocalDataSource {

    void saveUserName(String userName);

    String getUserName();

    void savePassword(String password);

    String getPassword();
}
