// Stand-in for GPUImage (its renderer needs EGL/OpenGL ES, which a JVM lacks): only the members this app calls.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Applies a filter to an image. Without OpenGL no filter is rendered: the result is a copy of
 * the image as it was set.
 */
public class GPUImage {

    private Bitmap image;

    public GPUImage(Context context) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
    }

    public void setFilter(GPUImageFilter filter) {
    }

    public Bitmap getBitmapWithFilterApplied() {
        return image.copy(Bitmap.Config.ARGB_8888, true);
    }
}
