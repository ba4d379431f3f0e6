// Stand-in for androidx.viewbinding.ViewBinding as renamed by the shrinker.
package b2;

import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
}
