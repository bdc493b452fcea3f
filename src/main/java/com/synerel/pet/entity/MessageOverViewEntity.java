/*
 * Summarises the message centre in one object: for each of four kinds it pairs a count with the
 * newest item of that kind. Fans and likes share CommonMsgItemEntity, while comments and system
 * notices use the nested beans. All fields are read-only, filled only by deserialisation.
 */
package com.synerel.pet.entity;

/**
 * Unread counts and the latest item of each notification kind (fans, likes, comments, system).
 * Each VO is null when there is nothing of that kind.
 */
public class MessageOverViewEntity {

    /**
     * Counts are primitives, so a missing count reads as 0 rather than null; the paired VO must
     * still be checked for null separately.
     */
    private int fansCount;
    private CommonMsgItemEntity fansVO;
    private int likeCount;
    private CommonMsgItemEntity likeVO;
    private int commentCount;
    private CommentVOBean commentVO;
    private int systemCount;
    private SystemVOBean systemVO;

    public int getFansCount() {
        return fansCount;
    }

    public CommonMsgItemEntity getFansVO() {
        return fansVO;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public CommonMsgItemEntity getLikeVO() {
        return likeVO;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public CommentVOBean getCommentVO() {
        return commentVO;
    }

    public int getSystemCount() {
        return systemCount;
    }

    public SystemVOBean getSystemVO() {
        return systemVO;
    }

    public static class CommentVOBean {
        private String content;
        /**
         * The sender of the comment; only its nickname is readable.
         */
        private FromUserBean fromUser;

        public String getContent() {
            return content;
        }

        public FromUserBean getFromUser() {
            return fromUser;
        }

        public static class FromUserBean {
            /**
             * Has no getter, so the sender id is parsed but not readable through this class.
             */
            private String id;
            private String nickName;

            public String getNickName() {
                return nickName;
            }
        }
    }

    public static class SystemVOBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
