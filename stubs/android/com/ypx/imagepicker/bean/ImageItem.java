// Stand-in for YImagePicker (not served by any registry; picking needs a device gallery): only the members this app calls.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

/**
 * A picked image or video: its file path, the cropped file (crop pickers) and a filtered copy
 * that the app sets.
 */
public class ImageItem implements Serializable {

    public String path;
    private String cropUrl;
    private String imageFilterPath;

    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    public String getImageFilterPath() {
        return imageFilterPath;
    }

    public void setImageFilterPath(String imageFilterPath) {
        this.imageFilterPath = imageFilterPath;
    }
}
