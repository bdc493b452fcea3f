/*
 * Holds a count and a list of FollowerVOListBean entries, each a user record with a name, picture,
 * fans count and twoWay value. This nested bean is a different type from the same-named one in
 * MyFollowersEntity.
 */
package com.synerel.pet.entity;

import java.util.List;

public class MyFansEntity {


    /**
     * Boxed, so it is null when unset, and unboxing it into an int then throws
     * NullPointerException. It is not derived from the list's size.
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

    public static class FollowerVOListBean {

        private String userId;
        private String nickName;
        private String userPicUrl;
        private Integer fansCount;
        /**
         * A primitive int, so it reads 0 when never set, unlike the boxed fansCount, which reads
         * null.
         */
        private int twoWay;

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
    }
}
