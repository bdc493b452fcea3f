/*
 * Pairs a list of root comments with a total count. It is not Parcelable, and totalCount is a
 * primitive int, so it reads 0, never null, when it was never set.
 */
package com.synerel.pet.entity;

import java.util.List;

public class RootCommentsListEntity{
    private List<CommonCommentsBean> rootComments;
    private int totalCount;

    public List<CommonCommentsBean> getRootComments() {
        return rootComments;
    }

    public void setRootComments(List<CommonCommentsBean> rootComments) {
        this.rootComments = rootComments;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }


}
