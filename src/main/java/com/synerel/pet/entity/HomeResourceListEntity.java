/*
 * Holds one page of feed records as deserialised from a response: a count and a list of record
 * beans. Most record fields have only getters, so their values come from parsing alone. The
 * setters on recordTime, likeCount, liked, resourcePrivate and subList let the client change a
 * record in place after it arrives. subList is never part of the serialised form and is filled
 * only on the client.
 */
package com.synerel.pet.entity;

import java.util.List;

/**
 * A page of records, as returned by resourceList, homePageRecommendation and
 * homePageStarRecommendation. subList is filled on the client only, to group records by day.
 */
public class HomeResourceListEntity {

    /**
     * Boxed, so it is null when the response leaves it out; unboxing it without a check would
     * throw.
     */
    private Integer resourceCount;
    /**
     * May be null when the response carries no list, so callers should check before iterating.
     */
    private List<ResourceListBean> resourceList;

    public Integer getResourceCount() {
        return resourceCount;
    }

    public void setResourceCount(Integer resourceCount) {
        this.resourceCount = resourceCount;
    }

    public List<ResourceListBean> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<ResourceListBean> resourceList) {
        this.resourceList = resourceList;
    }

    public static class ResourceListBean {
        private String resourceId;
        /** 1 picture, 2 video. */
        private Integer resourceType;
        private String resourceTitle;
        private String resourceBrief;
        /**
         * A list of strings held by each record, distinct from the outer resourceList of beans
         * despite the shared name.
         */
        private List<String> resourceList;
        private String recordTime;
        private Integer pv;
        private Integer likeCount;
        /**
         * Boxed and null when absent from the response; setLiked takes a primitive, so once it is
         * called, getLiked never returns null.
         */
        private Boolean liked;
        /**
         * Same rule as liked: null until parsed or set, and non-null after setResourcePrivate.
         */
        private Boolean resourcePrivate;
        private String userName;
        private String userPic;
        private Integer videoSecond;
        /**
         * transient keeps this client-side grouping out of serialisation, so a parsed record
         * always starts with a null subList.
         */
        private transient List<ResourceListBean> subList;

        public String getResourceId() {
            return resourceId;
        }

        public Integer getResourceType() {
            return resourceType;
        }

        public String getResourceTitle() {
            return resourceTitle;
        }

        public String getResourceBrief() {
            return resourceBrief;
        }

        public List<String> getResourceList() {
            return resourceList;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public Integer getPv() {
            return pv;
        }

        public Integer getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(Integer likeCount) {
            this.likeCount = likeCount;
        }

        public Boolean getLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        public Boolean getResourcePrivate() {
            return resourcePrivate;
        }

        public void setResourcePrivate(boolean resourcePrivate) {
            this.resourcePrivate = resourcePrivate;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public Integer getVideoSecond() {
            return videoSecond;
        }

        public List<ResourceListBean> getSubList() {
            return subList;
        }

        public void setSubList(List<ResourceListBean> subList) {
            this.subList = subList;
        }
    }
}
