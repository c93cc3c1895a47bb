// Stand-in for YImagePicker (not served by any registry; picking needs a device gallery): only the members this app calls.
package com.ypx.imagepicker;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Entry point of the picker. With no gallery screen, a pick takes, in order, the files of the
 * gallery set by {@link #setGallery} that the picker's options allow, up to its maximum count,
 * and reports them on the main thread. A pick that finds nothing reports nothing, as when the
 * user backs out.
 */
public class ImagePicker {

    private static final List<String> gallery = new ArrayList<>();

    /** The media files (paths) that picks choose from, e.g. set by a test. */
    public static void setGallery(String... paths) {
        gallery.clear();
        gallery.addAll(Arrays.asList(paths));
    }

    /** A picker of several images and videos. */
    public static Builder withMulti(IPickerPresenter presenter) {
        return new Builder(false);
    }

    /** A picker whose picks are cropped; here each crop is the picked file as it is. */
    public static Builder withCrop(IPickerPresenter presenter) {
        return new Builder(true);
    }

    /**
     * The options of one pick. The camera entry, the grid's column count and the first image's
     * crop frame only shape the picker screen, which the stand-in does not have.
     */
    public static class Builder {

        private final boolean crop;
        private int maxCount = 9;
        private boolean showImage = true;
        private boolean showVideo = true;
        private boolean showGif = true;
        private long maxVideoDuration = Long.MAX_VALUE;
        private Set<MimeType> mimeTypes = MimeType.ofAll();

        Builder(boolean crop) {
            this.crop = crop;
        }

        public Builder setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public Builder setColumnCount(int columnCount) {
            return this;
        }

        public Builder showImage(boolean showImage) {
            this.showImage = showImage;
            return this;
        }

        public Builder showVideo(boolean showVideo) {
            this.showVideo = showVideo;
            return this;
        }

        public Builder showGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        public Builder showCamera(boolean showCamera) {
            return this;
        }

        public Builder setFirstImageUrl(String firstImageUrl) {
            return this;
        }

        public Builder mimeType(Set<MimeType> mimeTypes) {
            this.mimeTypes = mimeTypes;
            return this;
        }

        /** Longest video offered, in milliseconds. */
        public Builder setMaxVideoDuration(long maxVideoDuration) {
            this.maxVideoDuration = maxVideoDuration;
            return this;
        }

        public void pick(Activity activity, OnImagePickCompleteListener listener) {
            final ArrayList<ImageItem> items = new ArrayList<>();
            for (String path : gallery) {
                if (items.size() == maxCount) {
                    break;
                }
                if (offers(path)) {
                    ImageItem item = new ImageItem();
                    item.path = path;
                    if (crop) {
                        item.setCropUrl(path);
                    }
                    items.add(item);
                }
            }
            if (!items.isEmpty()) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onImagePickComplete(items));
            }
        }

        private boolean offers(String path) {
            MimeType type = MimeType.of(path);
            if (type == null || !mimeTypes.contains(type)) {
                return false;
            }
            if (type.isVideo()) {
                return showVideo && videoDuration(path) <= maxVideoDuration;
            }
            return showImage && (showGif || type != MimeType.GIF);
        }

        /** The video's length in milliseconds, 0 when it cannot be read. */
        private static long videoDuration(String path) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                retriever.release();
                return duration == null ? 0 : Long.parseLong(duration);
            } catch (Exception e) {
                return 0;
            }
        }
    }
}
