// Stand-in for the Aliyun short-video demo's gallery folder entry.
package com.aliyun.svideo.media;

public class MediaDir {
    /** MediaStore bucket id; -1 is "all media". */
    public int id;
    public String dirName;
    public int fileCount;
}
