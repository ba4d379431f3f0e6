/*
 * Holds two shared constants for the SmartRefreshLayout spinner styles Translate and FixedFront;
 * the private constructor prevents instances.
 */
package spinner;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * How a refresh header or footer moves with the pull: translated with the content, or fixed in
 * front of it.
 */
public final class SpinnerMode {
    public static final SpinnerStyle translate = SpinnerStyle.Translate;
    public static final SpinnerStyle front = SpinnerStyle.FixedFront;

    private SpinnerMode() {
    }
}
