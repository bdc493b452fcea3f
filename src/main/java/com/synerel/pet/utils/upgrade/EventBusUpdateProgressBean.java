package com.synerel.pet.utils.upgrade;

/**
 * Posted by DownLoadService: index 1 carries the download progress in percent, index 2 means the
 * download is done, index 3 that it failed.
 */
public class EventBusUpdateProgressBean {

    private int index;
    private String total;
    private int progress;

    public EventBusUpdateProgressBean(int index) {
        this.index = index;
    }

    public EventBusUpdateProgressBean(int index, String total, int progress) {
        this.index = index;
        this.total = total;
        this.progress = progress;
    }

    public int getIndex() {
        return index;
    }

    public int getProgress() {
        return progress;
    }
}
