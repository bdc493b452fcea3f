package com.synerel.pet.entity;

/**
 * The upload credentials and target address that the server hands out for one VOD upload.
 */
public class AliUploadAuthEntity {

    private String uploadAuth;
    private String uploadAddress;

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }
}
