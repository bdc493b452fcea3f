/*
 * Describes one posted resource: who posted it, its title, brief and list of resource strings, a
 * video length, a record time, four counters and five boolean flags. All nineteen fields go
 * through a Parcel in one fixed order. writeToParcel sets that order, readFromParcel refills an
 * existing object, and the protected constructor, reached through CREATOR, builds a new one.
 * Numbers and flags are boxed and written with writeValue, so any field left null stays null after
 * the round trip.
 */
package com.synerel.pet.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecordDetailsEntity implements Parcelable {
    private String fromUserId;
    private String fromUserName;
    private String fromUserPic;
    private String resourceId;
    private Integer resourceType;
    private String resourceTitle;
    private String resourceBrief;
    /**
     * Serialised with writeStringList and createStringArrayList. A null list comes back null, and
     * a non-null list comes back as a new ArrayList with the same strings in the same order.
     */
    private List<String> resourceList;
    private Integer videoSecond;
    private String recordTime;
    /**
     * The four counters are boxed Integers that can be null, so arithmetic on them needs a null
     * check first, or unboxing throws NullPointerException.
     */
    private Integer likeCount;
    private Integer collectionCount;
    private Integer commentCount;
    private Integer forwardCount;
    /**
     * The five Boolean flags have three states: true, false and null. Using a getter directly in
     * an if condition unboxes the value and throws NullPointerException when it is null.
     */
    private Boolean myself;
    private Boolean followed;
    private Boolean liked;
    private Boolean collected;
    private Boolean resourcePrivate;

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserPic() {
        return fromUserPic;
    }

    public void setFromUserPic(String fromUserPic) {
        this.fromUserPic = fromUserPic;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public Integer getResourceType() {
        return resourceType;
    }

    public void setResourceType(Integer resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceTitle() {
        return resourceTitle;
    }

    public void setResourceTitle(String resourceTitle) {
        this.resourceTitle = resourceTitle;
    }

    public String getResourceBrief() {
        return resourceBrief;
    }

    public void setResourceBrief(String resourceBrief) {
        this.resourceBrief = resourceBrief;
    }

    public List<String> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<String> resourceList) {
        this.resourceList = resourceList;
    }

    public Integer getVideoSecond() {
        return videoSecond;
    }

    public void setVideoSecond(Integer videoSecond) {
        this.videoSecond = videoSecond;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(Integer collectionCount) {
        this.collectionCount = collectionCount;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getForwardCount() {
        return forwardCount;
    }

    public void setForwardCount(Integer forwardCount) {
        this.forwardCount = forwardCount;
    }

    public Boolean getMyself() {
        return myself;
    }

    public void setMyself(Boolean myself) {
        this.myself = myself;
    }

    public Boolean getFollowed() {
        return followed;
    }

    public void setFollowed(Boolean followed) {
        this.followed = followed;
    }

    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public Boolean getCollected() {
        return collected;
    }

    public void setCollected(Boolean collected) {
        this.collected = collected;
    }

    public Boolean getResourcePrivate() {
        return resourcePrivate;
    }

    public void setResourcePrivate(Boolean resourcePrivate) {
        this.resourcePrivate = resourcePrivate;
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fromUserId);
        dest.writeString(this.fromUserName);
        dest.writeString(this.fromUserPic);
        dest.writeString(this.resourceId);
        dest.writeValue(this.resourceType);
        dest.writeString(this.resourceTitle);
        dest.writeString(this.resourceBrief);
        // Writes the element count first (-1 for null), then each string.
        dest.writeStringList(this.resourceList);
        dest.writeValue(this.videoSecond);
        dest.writeString(this.recordTime);
        dest.writeValue(this.likeCount);
        dest.writeValue(this.collectionCount);
        dest.writeValue(this.commentCount);
        dest.writeValue(this.forwardCount);
        // writeValue stores a type tag before each flag, which is how a null Boolean is kept
        // distinct from false.
        dest.writeValue(this.myself);
        dest.writeValue(this.followed);
        dest.writeValue(this.liked);
        dest.writeValue(this.collected);
        dest.writeValue(this.resourcePrivate);
    }

    /**
     * Mutates this instance rather than creating one; the order must match writeToParcel exactly.
     */
    public void readFromParcel(Parcel source) {
        this.fromUserId = source.readString();
        this.fromUserName = source.readString();
        this.fromUserPic = source.readString();
        this.resourceId = source.readString();
        this.resourceType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.resourceTitle = source.readString();
        this.resourceBrief = source.readString();
        // Returns a new ArrayList, or null when -1 was written.
        this.resourceList = source.createStringArrayList();
        this.videoSecond = (Integer) source.readValue(Integer.class.getClassLoader());
        this.recordTime = source.readString();
        this.likeCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.collectionCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.commentCount = (Integer) source.readValue(Integer.class.getClassLoader());
        this.forwardCount = (Integer) source.readValue(Integer.class.getClassLoader());
        // Boxed Booleans are recognised from their type tag, so the loader passed here is not used
        // to resolve a class.
        this.myself = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.followed = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.liked = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.collected = (Boolean) source.readValue(Boolean.class.getClassLoader());
        this.resourcePrivate = (Boolean) source.readValue(Boolean.class.getClassLoader());
    }

    public RecordDetailsEntity() {
    }

    /**
     * The path CREATOR takes; it mirrors readFromParcel line for line.
     */
    protected RecordDetailsEntity(Parcel in) {
        this.fromUserId = in.readString();
        this.fromUserName = in.readString();
        this.fromUserPic = in.readString();
        this.resourceId = in.readString();
        this.resourceType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.resourceTitle = in.readString();
        this.resourceBrief = in.readString();
        this.resourceList = in.createStringArrayList();
        this.videoSecond = (Integer) in.readValue(Integer.class.getClassLoader());
        this.recordTime = in.readString();
        this.likeCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.collectionCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.commentCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.forwardCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.myself = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.followed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.liked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.collected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.resourcePrivate = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Required static field for unparcelling; newArray gives a typed array of the requested size,
     * all entries null.
     */
    public static final Creator<RecordDetailsEntity> CREATOR = new Creator<RecordDetailsEntity>() {
        @Override
        public RecordDetailsEntity createFromParcel(Parcel source) {
            return new RecordDetailsEntity(source);
        }

        @Override
        public RecordDetailsEntity[] newArray(int size) {
            return new RecordDetailsEntity[size];
        }
    };
}
