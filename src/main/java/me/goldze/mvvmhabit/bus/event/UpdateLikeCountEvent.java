package me.goldze.mvvmhabit.bus.event;

/**
 * Posted when the like on a resource changed, with the new like state and count.
 */
public class UpdateLikeCountEvent {
    private boolean like;
    private int likeCount;

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
