// Stand-in for AndroidX FragmentActivity (androidx.fragment.app): an Activity that hosts stand-in Fragments and registerForActivityResult launchers.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity {
    /** Request codes of registerForActivityResult launchers start here, above the fragment codes. */
    private static final int LAUNCHER_BASE = 0x7F000000;

    private final FragmentManager fragments = new FragmentManager(this);
    private final List<Fragment> resultFragments = new ArrayList<>();
    private final List<Launcher<?, ?>> launchers = new ArrayList<>();
    private boolean activityCreated;

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!activityCreated) {
            activityCreated = true;
            fragments.dispatch(Fragment.ACTIVITY_CREATED);
        }
        fragments.executePendingTransactions();
        fragments.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(Fragment.ACTIVITY_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(Fragment.INITIALIZING);
        super.onDestroy();
    }

    /** The fragment's index rides in the upper 16 bits of the request code, as in AndroidX. */
    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = resultFragments.indexOf(fragment);
        if (index < 0) {
            resultFragments.add(fragment);
            index = resultFragments.size() - 1;
        }
        startActivityForResult(intent, ((index + 1) << 16) + requestCode);
    }

    /**
     * Launchers get sequential codes from LAUNCHER_BASE and may be registered at any time, whereas
     * AndroidX allocates codes through the activity's ActivityResultRegistry and throws if
     * registration comes after the activity has started.
     */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        Launcher<I, O> launcher = new Launcher<>(LAUNCHER_BASE + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= LAUNCHER_BASE && requestCode < LAUNCHER_BASE + launchers.size()) {
            launchers.get(requestCode - LAUNCHER_BASE).deliver(resultCode, data);
            return;
        }
        int index = (requestCode >> 16) - 1;
        if (index >= 0 && index < resultFragments.size()) {
            resultFragments.get(index).onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private final class Launcher<I, O> extends ActivityResultLauncher<I> {
        private final int requestCode;
        private final ActivityResultContract<I, O> contract;
        private ActivityResultCallback<O> callback;

        Launcher(int requestCode, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        @Override
        public void launch(I input) {
            startActivityForResult(contract.createIntent(FragmentActivity.this, input), requestCode);
        }

        @Override
        public void unregister() {
            callback = null;
        }

        @Override
        public ActivityResultContract<I, ?> getContract() {
            return contract;
        }

        void deliver(int resultCode, Intent data) {
            if (callback != null) {
                callback.onActivityResult(contract.parseResult(resultCode, data));
            }
        }
    }
}
