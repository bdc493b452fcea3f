/*
 * Holds a filter's display name and whether it is currently selected.
 */
package com.aliyun.svideo.snap.record;

public class FilterBean {

    /**
     * 滤镜名称
     */
    public String name;
    /**
     * 滤镜是否被选中
     */
    public boolean isSelected;
}
