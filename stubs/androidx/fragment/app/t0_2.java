// Stand-in for an androidx activity-result contract renamed by the shrinker (kind 3: start an
// activity for a result), on androidx.activity.result.contract.ActivityResultContract.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

public class t0_2 extends ActivityResultContract<Intent, ActivityResult> {
    public final int kind;

    public t0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
