// Stand-in for the Aliyun short-video demo's folder chooser: a drop-down list of the gallery's folders under the title bar.
package com.aliyun.svideo.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

public class GalleryDirChooser {
    private final Context context;
    private final View anchor;
    private final MediaStorage storage;

    /** A tap on the anchor opens the list; picking a folder makes it the storage's current one. */
    public GalleryDirChooser(Context context, View anchor, ThumbnailGenerator thumbnailGenerator, MediaStorage storage) {
        this.context = context;
        this.anchor = anchor;
        this.storage = storage;
        anchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
    }

    private void show() {
        final List<MediaDir> dirs = storage.getDirs();
        List<String> names = new ArrayList<>();
        for (MediaDir dir : dirs) {
            names.add(dir.dirName + " (" + dir.fileCount + ")");
        }
        ListView list = new ListView(context);
        list.setBackgroundResource(R.color.alivc_common_bg_white);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        final PopupWindow popup = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                storage.setCurrentDir(dirs.get(position));
            }
        });
        popup.showAsDropDown(anchor);
    }
}
