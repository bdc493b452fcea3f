package me.goldze.mvvmhabit.bus.event;

/**
 * Posted when a user action changes a count on a video: the action type (1 comments,
 * 2 comment likes, 3 forwards), the signed change of that count and the video's record.
 */
public class UserActionUpdateEvent {
    private int actionType;
    private int count;
    private String resId;

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
