package me.goldze.mvvmhabit.bus.event;

/**
 * Posted when a resource is deleted; screens listing it drop the resource with this id.
 */
public class DeleteResEvent {
    private String resId;
    private boolean isPrivate;

    public String getResId() {
        return resId;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }
}
