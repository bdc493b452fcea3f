// Stand-in for the Aliyun player demo's video-list bean, with the pet fields the project added; Gson fills it.
package com.aliyun.player.aliyunplayerbase.bean;

import java.util.List;

public class AliyunVideoListBean {
    private int code;
    private VideoDataBean data;

    public int getCode() {
        return code;
    }

    public VideoDataBean getData() {
        return data;
    }

    public static class VideoDataBean {
        private int total;
        private List<VideoListBean> videoList;

        public int getTotal() {
            return total;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public static class VideoListBean {
            private String id;
            private String videoId;
            private String coverUrl;
            private String firstFrameUrl;
            private String censorStatus;
            private String status;
            private String fromUserPic;
            private String fromUserName;
            private String resourceBrief;
            private String resourceTitle;
            private String recordTime;
            private String fromUserId;
            private String resourceId;
            private Boolean followed;
            private Boolean myself;
            private Boolean liked;
            private Boolean collected;
            private Integer commentCount;
            private Integer likeCount;
            private Integer forwardCount;
            private Integer collectionCount;
            private Integer videoSecond;

            /** The item's id; the list uses it as the paging cursor, -1 when it is not a number. */
            public int getId() {
                try {
                    return id == null ? -1 : Integer.parseInt(id.trim());
                } catch (NumberFormatException e) {
                    return -1;
                }
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setFirstFrameUrl(String firstFrameUrl) {
                this.firstFrameUrl = firstFrameUrl;
            }

            public void setCensorStatus(String censorStatus) {
                this.censorStatus = censorStatus;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getFromUserPic() {
                return fromUserPic;
            }

            public void setFromUserPic(String fromUserPic) {
                this.fromUserPic = fromUserPic;
            }

            public String getFromUserName() {
                return fromUserName;
            }

            public void setFromUserName(String fromUserName) {
                this.fromUserName = fromUserName;
            }

            public String getResourceBrief() {
                return resourceBrief;
            }

            public void setResourceBrief(String resourceBrief) {
                this.resourceBrief = resourceBrief;
            }

            public String getResourceTitle() {
                return resourceTitle;
            }

            public void setResourceTitle(String resourceTitle) {
                this.resourceTitle = resourceTitle;
            }

            public void setRecordTime(String recordTime) {
                this.recordTime = recordTime;
            }

            public String getFromUserId() {
                return fromUserId;
            }

            public void setFromUserId(String fromUserId) {
                this.fromUserId = fromUserId;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public Boolean getFollowed() {
                return followed;
            }

            public void setFollowed(Boolean followed) {
                this.followed = followed;
            }

            public Boolean getMyself() {
                return myself;
            }

            public void setMyself(Boolean myself) {
                this.myself = myself;
            }

            public Boolean getLiked() {
                return liked;
            }

            public void setLiked(Boolean liked) {
                this.liked = liked;
            }

            public void setCollected(Boolean collected) {
                this.collected = collected;
            }

            public Integer getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(Integer commentCount) {
                this.commentCount = commentCount;
            }

            public Integer getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(Integer likeCount) {
                this.likeCount = likeCount;
            }

            public Integer getForwardCount() {
                return forwardCount;
            }

            public void setForwardCount(Integer forwardCount) {
                this.forwardCount = forwardCount;
            }

            public void setCollectionCount(Integer collectionCount) {
                this.collectionCount = collectionCount;
            }

            public void setVideoSecond(Integer videoSecond) {
                this.videoSecond = videoSecond;
            }
        }
    }
}
