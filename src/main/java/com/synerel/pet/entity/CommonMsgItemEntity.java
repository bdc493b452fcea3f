/*
 * Carries one message row: text, send time, the resource it points to with its thumbnail and type,
 * and the sending user, whose follower count and relation to the logged-in user are the only
 * values the client can change.
 */
package com.synerel.pet.entity;

/**
 * One notification row, shared by the comment, like and fans lists.
 */
public class CommonMsgItemEntity {

    private String content;
    private String sendTime;
    private String resourceId;
    private String resourcePic;
    /** 1 picture, otherwise video. */
    private int resourceType;
    private FromUserBean fromUser;

    public String getContent() {
        return content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourcePic() {
        return resourcePic;
    }

    /**
     * 0, the default for an unset int, also falls in the video case.
     */
    public int getResourceType() {
        return resourceType;
    }

    public FromUserBean getFromUser() {
        return fromUser;
    }

    public static class FromUserBean {
        private String id;
        private String nickName;
        private String picUrl;
        private String userPicUrl;
        private int followCount;
        /** 1 mutual, 2 none, 3 following, 4 followed by. */
        private Integer loginUserRelation;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getUserPicUrl() {
            return userPicUrl;
        }

        public int getFollowCount() {
            return followCount;
        }

        public void setFollowCount(int followCount) {
            this.followCount = followCount;
        }

        /**
         * Boxed, so it returns null when no relation was set and callers must check before
         * unboxing; setLoginUserRelation always stores a non-null value.
         */
        public Integer getLoginUserRelation() {
            return loginUserRelation;
        }

        public void setLoginUserRelation(int loginUserRelation) {
            this.loginUserRelation = loginUserRelation;
        }
    }
}
