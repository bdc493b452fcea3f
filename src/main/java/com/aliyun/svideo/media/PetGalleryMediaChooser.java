// The project's own gallery grid controller of its media picker (PetMutiMediaView): one grid per tab type.
package com.aliyun.svideo.media;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PetGalleryMediaChooser {
    private static final int COLUMNS = 4;

    private final GalleryAdapter adapter;
    private final MediaStorage storage;
    private final int type;

    /** Puts a GalleryAdapter for type (3 all, 4 videos, 5 images) on the grid. */
    public PetGalleryMediaChooser(RecyclerView gallery, GalleryDirChooser dirChooser, MediaStorage storage,
                                  ThumbnailGenerator thumbnailGenerator, int type) {
        this.storage = storage;
        this.type = type;
        adapter = new GalleryAdapter(new MediaImageLoader(gallery.getContext()));
        gallery.setLayoutManager(new GridLayoutManager(gallery.getContext(), COLUMNS));
        gallery.setAdapter(adapter);
    }

    /** The list the picker keeps its picks in; the badges number the items by it. */
    public void setSelectedMediaData(List<MediaInfo> selected) {
        adapter.setSelectedData(selected);
    }

    public void changeMediaDir(MediaDir dir) {
        adapter.setDataClear(storage.findMediaByDir(dir), type);
    }
}
