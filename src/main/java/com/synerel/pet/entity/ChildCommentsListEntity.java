/*
 * Carries a list of CommonCommentsBean plus a separate totalCount. totalCount is stored as given
 * and is never checked against the list's size.
 */
package com.synerel.pet.entity;

import java.util.List;

public class ChildCommentsListEntity {


    private List<CommonCommentsBean> childComments;
    private int totalCount;

    public List<CommonCommentsBean> getChildComments() {
        return childComments;
    }

    public void setChildComments(List<CommonCommentsBean> childComments) {
        this.childComments = childComments;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

}
