/*
 * Holds a count and a list of followed-user entries, each with an id, name, picture, fans count,
 * twoWay value and isMarked flag, exposed through plain getters and setters.
 */
package com.synerel.pet.entity;

import java.util.List;

public class MyFollowersEntity {


    /**
     * Boxed, so it is null when unset, and unboxing it into an int then throws
     * NullPointerException. It is set separately from followerVOList and is never computed from
     * it.
     */
    private Integer count;
    private List<FollowerVOListBean> followerVOList;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public List<FollowerVOListBean> getFollowerVOList() {
        return followerVOList;
    }

    public void setFollowerVOList(List<FollowerVOListBean> followerVOList) {
        this.followerVOList = followerVOList;
    }

    /**
     * A separate type from MyFansEntity.FollowerVOListBean despite the shared name and fields; it
     * adds isMarked, and a list of one cannot be assigned to a list of the other.
     */
    public static class FollowerVOListBean {
        /**
         * userId : string
         * nickName : string
         * userPicUrl : string
         * fansCount : 0
         * isMarked : true
         */

        private String userId;
        private String nickName;
        private String userPicUrl;
        private Integer fansCount;
        private int twoWay;
        /**
         * Primitive, so it is false until set; it is read through isMarked() and written through
         * setMarked().
         */
        private boolean isMarked;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserPicUrl() {
            return userPicUrl;
        }

        public void setUserPicUrl(String userPicUrl) {
            this.userPicUrl = userPicUrl;
        }

        public Integer getFansCount() {
            return fansCount;
        }

        public void setFansCount(Integer fansCount) {
            this.fansCount = fansCount;
        }

        public int getTwoWay() {
            return twoWay;
        }

        public void setTwoWay(int twoWay) {
            this.twoWay = twoWay;
        }

        public boolean isMarked() {
            return isMarked;
        }

        public void setMarked(boolean marked) {
            isMarked = marked;
        }
    }
}
