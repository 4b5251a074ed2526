// Stand-in for AndroidX FragmentTransaction (androidx.fragment.app): records add/remove/show/hide and hands them to the FragmentManager on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    static final int ADD = 1;
    static final int REMOVE = 2;
    static final int SHOW = 3;
    static final int HIDE = 4;

    static final class Op {
        final int cmd;
        final Fragment fragment;

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    private final FragmentManager manager;
    final List<Op> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        fragment.containerId = containerViewId;
        ops.add(new Op(ADD, fragment));
        return this;
    }

    /** A fragment without a view. */
    public FragmentTransaction add(Fragment fragment, String tag) {
        // The tag is dropped; AndroidX keeps it for lookup by tag.
        return add(0, fragment);
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Op(REMOVE, fragment));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        ops.add(new Op(SHOW, fragment));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        ops.add(new Op(HIDE, fragment));
        return this;
    }

    /**
     * Returns 0; AndroidX returns -1 for a transaction not added to the back stack.
     */
    public int commit() {
        manager.enqueue(this);
        return 0;
    }

    public void commitNow() {
        manager.enqueue(this);
        manager.executePendingTransactions();
    }
}
