/*
 * Wraps one list of CommonMsgItemEntity items in notificationLikeVOS. The getter returns null
 * until a list has been set.
 */
package com.synerel.pet.entity;

import java.util.List;

public class MessageLikeEntity {


    private List<CommonMsgItemEntity> notificationLikeVOS;

    public List<CommonMsgItemEntity> getNotificationLikeVOS() {
        return notificationLikeVOS;
    }

    public void setNotificationLikeVOS(List<CommonMsgItemEntity> notificationLikeVOS) {
        this.notificationLikeVOS = notificationLikeVOS;
    }






}
