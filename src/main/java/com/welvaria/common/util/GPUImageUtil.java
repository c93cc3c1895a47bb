/*
 * Maps a position in the filter strip to a GPUImage filter that is built fresh on each call, so
 * two calls never return the same filter object. Positions 1 to 16 each select one effect, and any
 * other position gets a pass-through filter.
 */
package com.welvaria.common.util;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * The photo filters of the preview screen's filter strip.
 */
public class GPUImageUtil {

    /**
     * The filter of strip entry 1 to 16 (entry 0, "原图", is the unfiltered image, as is any
     * other position). The filters are built from code alone; the context is not needed.
     */
    public static GPUImageFilter getFilter(int position, Context context) {
        // The case numbers follow the order of the strip's entries. Reordering or inserting an
        // entry means renumbering these cases, or the strip will apply a different filter than the
        // one its entry names.
        switch (position) {
            case 1:
                // Each filter comes from its no-argument constructor, so it runs at the library's
                // default setting. A different strength needs the matching setter called on the
                // returned object.
                return new GPUImageContrastFilter();
            case 2:
                return new GPUImageSaturationFilter();
            case 3:
                return new GPUImageSepiaToneFilter();
            case 4:
                return new GPUImageExposureFilter();
            case 5:
                return new GPUImageVignetteFilter();
            case 6:
                return new GPUImageGammaFilter();
            case 7:
                return new GPUImageHueFilter();
            case 8:
                return new GPUImageBrightnessFilter();
            case 9:
                return new GPUImageGrayscaleFilter();
            case 10:
                return new GPUImageSharpenFilter();
            case 11:
                return new GPUImagePosterizeFilter();
            case 12:
                return new GPUImageSketchFilter();
            case 13:
                return new GPUImageToonFilter();
            case 14:
                return new GPUImageEmbossFilter();
            case 15:
                return new GPUImagePixelationFilter();
            case 16:
                return new GPUImageColorInvertFilter();
            default:
                // The base GPUImageFilter draws its input unchanged. It covers entry 0 and any
                // out-of-range position, such as -1 or 17, so a bad index shows the unfiltered
                // photo instead of failing.
                return new GPUImageFilter();
        }
    }
}
