/*
 * Holds one comment with its author and addressee, nesting replies through childCommentVOList as
 * further instances of the same class; the like, like-count and child fields have setters so the
 * client can update a comment in place.
 */
package com.synerel.pet.entity;

import java.util.List;

/**
 * A root or child comment. page is the client's cursor for loading child comments; it is not sent
 * by the server.
 */
public class CommonCommentsBean {

    private String commentId;
    private String content;
    private String createTime;
    /**
     * Boxed, so an absent value stays null; getLike and getLikeCount then return null, and
     * unboxing that result throws NullPointerException.
     */
    private Boolean like;
    private Integer likeCount;
    private int childCommentCount;
    private List<CommonCommentsBean> childCommentVOList;
    private FromUserBean fromUser;
    private ToUserBean toUser;
    /**
     * Starts at 0 in every new instance, and the transient modifier keeps it out of any
     * serialization that honours it.
     */
    private transient int page;

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Boolean getLike() {
        return like;
    }

    /**
     * Takes a primitive that is boxed on store, so this setter never puts null back.
     */
    public void setLike(boolean like) {
        this.like = like;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getChildCommentCount() {
        return childCommentCount;
    }

    public void setChildCommentCount(int childCommentCount) {
        this.childCommentCount = childCommentCount;
    }

    public List<CommonCommentsBean> getChildCommentVOList() {
        return childCommentVOList;
    }

    /**
     * Stores the given list reference without copying, so later changes to that list show here.
     */
    public void setChildCommentVOList(List<CommonCommentsBean> childCommentVOList) {
        this.childCommentVOList = childCommentVOList;
    }

    public FromUserBean getFromUser() {
        return fromUser;
    }

    public ToUserBean getToUser() {
        return toUser;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public static class FromUserBean {
        private String id;
        private String nickName;
        private String picUrl;

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPicUrl() {
            return picUrl;
        }
    }

    public static class ToUserBean {
        private String id;
        private String nickName;

        public String getNickName() {
            return nickName;
        }
    }
}
