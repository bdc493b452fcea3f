package com.synerel.pet.entity;

/**
 * The newest published app version. forceUpgrade 1 means the update may not be skipped.
 */
public class NewestVersionEntity {

    private String appVersion;
    private String downloadUrl;
    private int forceUpgrade;

    public String getAppVersion() {
        return appVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForceUpgrade() {
        return forceUpgrade;
    }
}
