/*
 * Wraps one list of CommonMsgItemEntity items in notificationCommentVOS. The getter returns null
 * until a list has been set.
 */
package com.synerel.pet.entity;

import java.util.List;

public class MessageCommentEntity {


    private List<CommonMsgItemEntity> notificationCommentVOS;

    public List<CommonMsgItemEntity> getNotificationCommentVOS() {
        return notificationCommentVOS;
    }

    public void setNotificationCommentVOS(List<CommonMsgItemEntity> notificationCommentVOS) {
        this.notificationCommentVOS = notificationCommentVOS;
    }



}
