// Stand-in for AndroidX FragmentManager (androidx.fragment.app): runs committed transactions on the main looper and moves each added fragment through its lifecycle with the host activity.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity activity;
    private final List<Fragment> added = new ArrayList<>();
    private final List<FragmentTransaction> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int hostState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        handler.post(new Runnable() {
            @Override
            public void run() {
                executePendingTransactions();
            }
        });
    }

    /**
     * No thread or re-entrancy check is made; AndroidX throws IllegalStateException when this runs
     * off the host's main thread or while transactions are already executing.
     */
    public boolean executePendingTransactions() {
        boolean any = !pending.isEmpty();
        while (!pending.isEmpty()) {
            FragmentTransaction transaction = pending.remove(0);
            for (FragmentTransaction.Op op : transaction.ops) {
                run(op);
            }
        }
        return any;
    }

    private void run(FragmentTransaction.Op op) {
        Fragment f = op.fragment;
        switch (op.cmd) {
            case FragmentTransaction.ADD:
                // A fragment that is already added is skipped silently here, whereas AndroidX
                // FragmentManager throws IllegalStateException for a second add.
                if (!added.contains(f)) {
                    added.add(f);
                    f.added = true;
                    moveTo(f, hostState);
                }
                break;
            case FragmentTransaction.REMOVE:
                added.remove(f);
                moveTo(f, Fragment.INITIALIZING);
                f.added = false;
                break;
            case FragmentTransaction.SHOW:
            case FragmentTransaction.HIDE:
                boolean hide = op.cmd == FragmentTransaction.HIDE;
                if (f.hidden != hide) {
                    f.hidden = hide;
                    if (f.view != null) {
                        f.view.setVisibility(hide ? View.GONE : View.VISIBLE);
                    }
                    if (f.isAdded()) {
                        f.onHiddenChanged(hide);
                    }
                }
                break;
        }
    }

    void dispatch(int state) {
        hostState = state;
        for (Fragment f : new ArrayList<>(added)) {
            moveTo(f, state);
        }
    }

    private void moveTo(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case Fragment.INITIALIZING:
                    f.activity = activity;
                    f.onAttach(activity);
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    ViewGroup container = f.containerId == 0 ? null : activity.findViewById(f.containerId);
                    f.view = f.onCreateView(LayoutInflater.from(activity), container, null);
                    if (f.view != null) {
                        if (container != null) {
                            container.addView(f.view);
                        }
                        if (f.hidden) {
                            f.view.setVisibility(View.GONE);
                        }
                        f.onViewCreated(f.view, null);
                    }
                    f.onActivityCreated(null);
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onStart();
                    break;
                case Fragment.STARTED:
                    f.onResume();
                    break;
            }
            f.state++;
        }
        while (f.state > target) {
            switch (f.state) {
                case Fragment.RESUMED:
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.onStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onDestroyView();
                    if (f.view != null && f.view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.view.getParent()).removeView(f.view);
                    }
                    f.view = null;
                    break;
                case Fragment.CREATED:
                    f.onDestroy();
                    f.onDetach();
                    f.activity = null;
                    break;
            }
            f.state--;
        }
    }
}
