/*
 * Stand-in for BGALocalImageSize of the bingoogolapple BGABanner library: the size bounds used when
 * BGABanner.setData decodes local drawables. A drawable is scaled down by powers of two while it is
 * larger than maxWidth x maxHeight, but never below minWidth x minHeight.
 */
package cn.bingoogolapple.bgabanner;

public class BGALocalImageSize {

    private final int mMaxWidth;
    private final int mMaxHeight;
    private final int mMinWidth;
    private final int mMinHeight;

    public BGALocalImageSize(int maxWidth, int maxHeight, int minWidth, int minHeight) {
        mMaxWidth = maxWidth;
        mMaxHeight = maxHeight;
        mMinWidth = minWidth;
        mMinHeight = minHeight;
    }

    /** The BitmapFactory sample size for an image of width x height. */
    int getSampleSize(int width, int height) {
        int sampleSize = 1;
        while ((width / sampleSize > mMaxWidth || height / sampleSize > mMaxHeight)
                && width / (sampleSize * 2) >= mMinWidth && height / (sampleSize * 2) >= mMinHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
