// Stand-in for the support library's android.support.v4.app.FragmentTransaction.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FragmentTransaction {
    private static final int ADD = 0, REPLACE = 1, REMOVE = 2, HIDE = 3, SHOW = 4, DETACH = 5, ATTACH = 6;

    private static class Op {
        int cmd;
        Fragment fragment;
        int containerId;
        ViewGroup container;
        String tag;
    }

    private final FragmentManager mManager;
    private final ArrayList<Op> mOps = new ArrayList<>();
    private boolean mCommitted;

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    private FragmentTransaction op(int cmd, Fragment fragment, int containerId, ViewGroup container, String tag) {
        Op op = new Op();
        op.cmd = cmd;
        op.fragment = fragment;
        op.containerId = containerId;
        op.container = container;
        op.tag = tag;
        mOps.add(op);
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return op(ADD, fragment, 0, null, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return op(ADD, fragment, containerViewId, null, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return op(ADD, fragment, containerViewId, null, tag);
    }

    // For FragmentPagerAdapter: the pager itself is the container.
    FragmentTransaction add(ViewGroup container, Fragment fragment, String tag) {
        return op(ADD, fragment, container.getId(), container, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return op(REPLACE, fragment, containerViewId, null, null);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(REMOVE, fragment, 0, null, null);
    }

    public FragmentTransaction hide(Fragment fragment) {
        return op(HIDE, fragment, 0, null, null);
    }

    public FragmentTransaction show(Fragment fragment) {
        return op(SHOW, fragment, 0, null, null);
    }

    public FragmentTransaction detach(Fragment fragment) {
        return op(DETACH, fragment, 0, null, null);
    }

    public FragmentTransaction attach(Fragment fragment) {
        return op(ATTACH, fragment, 0, null, null);
    }

    public int commit() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
        mManager.enqueue(this);
        return -1;
    }

    public int commitAllowingStateLoss() {
        // Same as commit here, since neither checks for saved state, while the support library's
        // commit throws after onSaveInstanceState.
        return commit();
    }

    void run() {
        Map<Fragment, Boolean> hiddenBefore = new HashMap<>();
        ArrayList<Fragment> touched = new ArrayList<>();
        for (Op op : mOps) {
            Fragment f = op.fragment;
            if (!hiddenBefore.containsKey(f)) {
                hiddenBefore.put(f, f.mAdded ? f.mHidden : false);
                touched.add(f);
            }
            switch (op.cmd) {
                case REPLACE:
                    for (Fragment old : new ArrayList<>(mManager.mFragments)) {
                        if (old.mAdded && old.mContainerId == op.containerId && old != f) {
                            removeFragment(old);
                        }
                    }
                    // fall through
                case ADD:
                    f.mTag = op.tag != null ? op.tag : f.mTag;
                    f.mContainerId = op.containerId;
                    f.mContainer = op.container;
                    f.mFragmentManager = mManager;
                    f.mAdded = true;
                    // An already-added fragment is accepted silently, unlike the support library,
                    // which throws IllegalStateException.
                    if (!mManager.mFragments.contains(f)) {
                        mManager.mFragments.add(f);
                    }
                    break;
                case REMOVE:
                    removeFragment(f);
                    break;
                case HIDE:
                case SHOW:
                    f.mHidden = op.cmd == HIDE;
                    break;
                case DETACH:
                case ATTACH:
                    f.mDetached = op.cmd == DETACH;
                    break;
            }
        }
        for (Fragment f : touched) {
            mManager.moveToState(f);
            if (f.mAdded && hiddenBefore.get(f) != f.mHidden) {
                if (f.mView != null) {
                    f.mView.setVisibility(f.mHidden ? View.GONE : View.VISIBLE);
                }
                f.onHiddenChanged(f.mHidden);
            }
        }
    }

    private void removeFragment(Fragment f) {
        f.mAdded = false;
        mManager.mFragments.remove(f);
        mManager.moveToState(f);
        f.mFragmentManager = null;
    }
}
