/*
 * Holds a list of system notification items. Each item is a plain bean of six strings with getters
 * and setters, and no parsing, defaults or checks.
 */
package com.synerel.pet.entity;

import java.util.List;

public class MessageSystemEntity {


    /**
     * Null until setNotificationSystemVOS stores a list, so any code that iterates it must handle
     * that case.
     */
    private List<NotificationSystemVOSBean> notificationSystemVOS;

    public List<NotificationSystemVOSBean> getNotificationSystemVOS() {
        return notificationSystemVOS;
    }

    public void setNotificationSystemVOS(List<NotificationSystemVOSBean> notificationSystemVOS) {
        this.notificationSystemVOS = notificationSystemVOS;
    }

    /**
     * title and systemInfoTitle are separate fields, and neither is filled from or checked against
     * the other.
     */
    public static class NotificationSystemVOSBean {
        /**
         * title : 无标题
         * content : string
         * sendTime : 2024-01-15    T16:00:00
         */

        private String content;
        /**
         * Kept as raw text and never parsed into a date, so its format is whatever string was
         * stored.
         */
        private String sendTime;
        private String systemInfoId;
        private String systemInfoPic;
        private String systemInfoTitle;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getSystemInfoId() {
            return systemInfoId;
        }

        public void setSystemInfoId(String systemInfoId) {
            this.systemInfoId = systemInfoId;
        }

        public String getSystemInfoPic() {
            return systemInfoPic;
        }

        public void setSystemInfoPic(String systemInfoPic) {
            this.systemInfoPic = systemInfoPic;
        }

        public String getSystemInfoTitle() {
            return systemInfoTitle;
        }

        public void setSystemInfoTitle(String systemInfoTitle) {
            this.systemInfoTitle = systemInfoTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
