package mobi.zennora.core;

import mobi.zennora.deluxe.R;

/**
 * The attribute arrays of the app's custom views (declared in res/values/attrs.xml), read by index in their
 * constructors.
 */
public final class ItemLayoutStyleable {
    public static final int[] ItemLayout = R.styleable.ItemLayout;
    public static final int[] CircleFrameView = R.styleable.CircleFrameView;
    public static final int[] CircleProgressBarView = R.styleable.CircleProgressBarView;
    public static final int[] SpeedometerView = R.styleable.SpeedometerView;
    public static final int[] TitanicImageView = R.styleable.TitanicImageView;

    private ItemLayoutStyleable() {
    }
}
