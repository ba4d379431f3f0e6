// Stand-in for RxPermissions (not served): asks for runtime permissions and emits once whether all
// of them were granted, through a headless fragment of the activity.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Map;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** true when every permission is granted, at once if they already are. */
    public Observable<Boolean> request(String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            return Observable.just(true);
        }
        RequestFragment fragment = new RequestFragment(permissions);
        // The fragment is added, and the system dialog opened, when request is called rather than
        // on subscription as in RxPermissions. Because result is a PublishSubject, a subscriber
        // arriving after the answer gets only completion.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNow();
        return fragment.result;
    }

    /** Asks for the permissions when added and emits the outcome. */
    public static class RequestFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();
        private final String[] permissions;
        private final ActivityResultLauncher<String[]> launcher;

        public RequestFragment() {
            this(new String[0]);
        }

        RequestFragment(String[] permissions) {
            this.permissions = permissions;
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (permissions.length > 0 && !result.hasComplete()) {
                launcher.launch(permissions);
            }
        }

        private void onResult(Map<String, Boolean> granted) {
            boolean all = !granted.isEmpty() && !granted.containsValue(false);
            result.onNext(all);
            result.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
