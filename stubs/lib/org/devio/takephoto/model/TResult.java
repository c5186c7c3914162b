// Stand-in for TakePhoto 4.x (org.devio.takephoto.model.TResult): the images of one take.
package org.devio.takephoto.model;

import java.util.ArrayList;
import java.util.List;

public class TResult {
    private final List<TImage> images;

    private TResult(List<TImage> images) {
        this.images = images;
    }

    public static TResult of(List<TImage> images) {
        return new TResult(images);
    }

    public static TResult empty() {
        return new TResult(new ArrayList<TImage>());
    }

    /**
     * The first image, or null for a failed take.
     */
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
