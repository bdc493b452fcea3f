// Stand-in for the PhotoDraweeView library (me.relex.photodraweeview): the tap listener.
package me.relex.photodraweeview;

import android.view.View;

public interface OnPhotoTapListener {
    /** The photo was tapped at x, y: fractions of the shown photo's width and height from its top left corner. */
    void onPhotoTap(View view, float x, float y);
}
