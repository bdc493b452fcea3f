/*
 * Holds one reply's author nick name and text, both fixed by the constructor and read-only
 * afterwards.
 */
package com.symeto.bean;

/**
 * A reply under a CommentDetailBean.
 */
public class ReplyDetailBean {

    private String nickName;
    private String content;

    public ReplyDetailBean(String nickName, String content) {
        this.nickName = nickName;
        this.content = content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }
}
