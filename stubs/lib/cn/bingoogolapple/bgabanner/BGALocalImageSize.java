// Stand-in for BGABanner (cn.bingoogolapple.bgabanner.BGALocalImageSize): the size local page
// images are decoded at (halved while larger than the maximum and still above the minimum).
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {
    private final int maxWidth;
    private final int maxHeight;
    private final float minWidth;
    private final float minHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, float minWidth, float minHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    int sampleSize(int width, int height) {
        int sample = 1;
        while ((width / sample > maxWidth || height / sample > maxHeight)
                && width / (sample * 2) >= minWidth && height / (sample * 2) >= minHeight) {
            sample *= 2;
        }
        return sample;
    }
}
