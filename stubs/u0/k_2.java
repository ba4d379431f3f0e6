// Stand-in for androidx.core's shrinker-renamed font request callback: hands on to the served one.
package u0;

import androidx.core.provider.FontsContractCompat;

public abstract class k_2 extends FontsContractCompat.FontRequestCallback {
}
