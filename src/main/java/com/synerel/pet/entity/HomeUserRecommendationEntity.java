/*
 * Carries the users recommended on the home page, each with an id, nickname, picture URL and fan
 * count. Every field has only a getter, so values come solely from deserialisation.
 */
package com.synerel.pet.entity;

import java.util.List;

/**
 * Users recommended on the home page.
 */
public class HomeUserRecommendationEntity {

    private List<UserRecommendationVOListBean> userRecommendationVOList;

    public List<UserRecommendationVOListBean> getUserRecommendationVOList() {
        return userRecommendationVOList;
    }

    public static class UserRecommendationVOListBean {
        private String userId;
        private String nickName;
        private String userPicUrl;
        /**
         * Boxed, so null when the response omits it.
         */
        private Integer fansCount;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserPicUrl() {
            return userPicUrl;
        }

        public Integer getFansCount() {
            return fansCount;
        }
    }
}
