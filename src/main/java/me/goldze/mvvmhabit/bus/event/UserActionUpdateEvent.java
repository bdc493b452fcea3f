package me.goldze.mvvmhabit.bus.event;

/**
 * Posted when a user action changes a count on the video shown: the action type (1 comments,
 * 2 comment likes, 3 forwards) and the signed change of that count.
 */
public class UserActionUpdateEvent {
    private int actionType;
    private int count;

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
