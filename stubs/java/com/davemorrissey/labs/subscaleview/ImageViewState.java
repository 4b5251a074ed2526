// Stand-in for subsampling-scale-image-view (com.davemorrissey.labs.subscaleview.ImageViewState): the scale, centre and orientation to show an image at; this stand-in always fits the whole image, so only the orientation is kept.
package com.davemorrissey.labs.subscaleview;

import android.graphics.PointF;

public class ImageViewState {
    private final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
