/*
 * Holds one comment's author nick name, text and date, which are fixed by the constructor and
 * read-only afterwards, together with a like flag and a reply list that can be changed later.
 */
package com.symeto.bean;

import java.util.List;

/**
 * A comment shown in the local comment list, with the replies written under it.
 */
public class CommentDetailBean {

    private String nickName;
    private String content;
    private String createDate;
    /**
     * False until setLike is called.
     */
    private boolean like;
    /**
     * Null until setReplyList is called, so readers must allow for a comment with no list.
     */
    private List<ReplyDetailBean> replyList;

    public CommentDetailBean(String nickName, String content, String createDate) {
        this.nickName = nickName;
        this.content = content;
        this.createDate = createDate;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public List<ReplyDetailBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyDetailBean> replyList) {
        this.replyList = replyList;
    }
}
