// Stand-in for TakePhoto 4.x (org.devio.takephoto.model.TImage): one picked or taken image.
package org.devio.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /**
     * Path of the image file to use: the compressed copy, or the image itself when it already
     * met the compression limits.
     */
    public String getCompressPath() {
        return compressPath;
    }
}
