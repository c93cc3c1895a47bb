package com.welvaria.common.thirdlib.takephoto.model;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Outcome of a pick: the images got, none on failure.
 */
public class TResult {
    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult of(TImage... images) {
        return new TResult(new ArrayList<>(Arrays.asList(images)));
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
