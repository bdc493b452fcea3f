/*
 * Holds one page of the user's collection: a total count and the page's records, each with its
 * type, title, brief, cover, source user name and creation time. All values come from
 * deserialisation, through getters only.
 */
package com.synerel.pet.entity;

import java.util.List;

/**
 * A page of the user's collected records.
 */
public class MyCollectionEntity {

    /**
     * A primitive, so 0 when absent, whereas collectionVOS can be null in that case.
     */
    private int totalCount;
    private List<CollectionVOSBean> collectionVOS;

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * May be null when the response has no list; check before iterating.
     */
    public List<CollectionVOSBean> getCollectionVOS() {
        return collectionVOS;
    }

    public static class CollectionVOSBean {
        private String resourceId;
        /** 1 article, 2 video. */
        private int resourceType;
        private String resourceTitle;
        private String resourceBrief;
        private String resourceCover;
        private String fromUserName;
        private String createTime;

        public String getResourceId() {
            return resourceId;
        }

        public int getResourceType() {
            return resourceType;
        }

        public String getResourceTitle() {
            return resourceTitle;
        }

        public String getResourceBrief() {
            return resourceBrief;
        }

        public String getResourceCover() {
            return resourceCover;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
