/*
 * Wraps one list of CommonMsgItemEntity items in notificationFansVOS. The getter returns null
 * until a list has been set.
 */
package com.synerel.pet.entity;

import java.util.List;

public class MessageFansEntity {


    private List<CommonMsgItemEntity> notificationFansVOS;

    public List<CommonMsgItemEntity> getNotificationFansVOS() {
        return notificationFansVOS;
    }

    public void setNotificationFansVOS(List<CommonMsgItemEntity> notificationFansVOS) {
        this.notificationFansVOS = notificationFansVOS;
    }


}
