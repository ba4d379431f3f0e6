/*
 * Immutable bundle of the ratio strategy, the size strategy and the filter. The constructor stores
 * all three as passed and does not check them, so any may be null.
 */
package app.resolution;

import app.camera.SizeFilter;

/**
 * How a camera use case picks its output size: aspect ratio, wanted size and a size filter.
 */
public class SizeSelector {
    public final RatioStrategy ratioStrategy;
    public final SizeStrategy sizeStrategy;
    public final SizeFilter filter;

    public SizeSelector(RatioStrategy ratioStrategy, SizeStrategy sizeStrategy, SizeFilter filter) {
        this.ratioStrategy = ratioStrategy;
        this.sizeStrategy = sizeStrategy;
        this.filter = filter;
    }
}
