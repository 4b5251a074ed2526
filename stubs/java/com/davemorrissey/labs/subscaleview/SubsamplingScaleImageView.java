// Stand-in for subsampling-scale-image-view (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView): shows the whole image from a file or content uri, fitted to the view and turned by the state's orientation.
package com.davemorrissey.labs.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class SubsamplingScaleImageView extends ImageView {
    public static final int ORIENTATION_0 = 0;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public final void setImage(ImageSource imageSource, ImageViewState state) {
        Bitmap bitmap;
        try {
            // Decodes the whole image on the calling thread at full size; the library loads in the
            // background and tiles large images.
            InputStream in = getContext().getContentResolver().openInputStream(imageSource.getUri());
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return;
        }
        if (bitmap != null && state != null && state.getOrientation() != ORIENTATION_0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(state.getOrientation());
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        setImageBitmap(bitmap);
    }
}
