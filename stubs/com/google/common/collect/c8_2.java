// Stand-in for a class renamed by the shrinker: a QR scanner's camera config (c aspect-ratio
// strategy, d preview size, e analysis size).
package com.google.common.collect;

import android.util.Size;

public class c8_2 {
    public Object c;
    public Size d;
    public Size e;
}
