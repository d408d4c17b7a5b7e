// Stand-in for the support library's android.support.v4.app.FragmentManager.
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Holds the fragments of an activity (parent == null) or of a parent fragment, and moves them
 * through their lifecycle as the host's state changes (dispatch) and as transactions run.
 */
public class FragmentManager {
    final FragmentActivity mActivity;
    final Fragment mParent;
    int mCurState = Fragment.INITIALIZING;
    // Every fragment of this manager, added or detached.
    final ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<FragmentTransaction> mPending = new ArrayList<>();
    private boolean mExecuting;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag != null) {
            for (int i = mFragments.size() - 1; i >= 0; i--) {
                if (tag.equals(mFragments.get(i).mTag)) {
                    return mFragments.get(i);
                }
            }
        }
        return null;
    }

    FragmentActivity activity() {
        return mParent != null ? mParent.mActivity : mActivity;
    }

    // Runs at once, unless this manager is busy (a commit from a lifecycle callback): then it runs
    // as soon as the current work ends.
    void enqueue(FragmentTransaction transaction) {
        mPending.add(transaction);
        // The support library instead posts committed transactions to the main thread and runs
        // them later, or on executePendingTransactions, rather than right away.
        execPending();
    }

    private void execPending() {
        if (mExecuting) {
            return;
        }
        mExecuting = true;
        try {
            while (!mPending.isEmpty()) {
                mPending.remove(0).run();
            }
        } finally {
            mExecuting = false;
        }
    }

    void dispatch(int state) {
        mCurState = state;
        boolean wasExecuting = mExecuting;
        mExecuting = true;
        try {
            for (Fragment f : new ArrayList<>(mFragments)) {
                moveToState(f);
            }
        } finally {
            mExecuting = wasExecuting;
        }
        execPending();
    }

    void dispatchLowMemory() {
        for (Fragment f : new ArrayList<>(mFragments)) {
            f.onLowMemory();
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchLowMemory();
            }
        }
    }

    void moveToState(Fragment f) {
        int target = !f.mAdded ? Fragment.INITIALIZING
                : f.mDetached ? Math.min(mCurState, Fragment.CREATED) : mCurState;
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mActivity = activity();
                    f.mFragmentManager = this;
                    f.onAttach((Context) f.mActivity);
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    createView(f);
                    // Always passes a null saved state, since nothing is saved or restored here,
                    // while the support library passes the fragment's saved state.
                    f.onActivityCreated(null);
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onStart();
                    break;
                case Fragment.STARTED:
                    f.onResume();
                    break;
            }
            f.mState++;
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatch(f.mState);
            }
        }
        while (f.mState > target) {
            f.mState--;
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatch(f.mState);
            }
            switch (f.mState) {
                case Fragment.STARTED:
                    f.onPause();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onStop();
                    break;
                case Fragment.CREATED:
                    f.onDestroyView();
                    if (f.mView != null && f.mView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) f.mView.getParent()).removeView(f.mView);
                    }
                    f.mView = null;
                    break;
                case Fragment.INITIALIZING:
                    f.onDestroy();
                    f.onDetach();
                    f.mActivity = null;
                    f.mChildFragmentManager = null;
                    break;
            }
        }
    }

    private void createView(Fragment f) {
        ViewGroup container = f.mContainer;
        if (container == null && f.mContainerId != 0) {
            View root = mParent != null ? mParent.mView : f.mActivity.getWindow().getDecorView();
            container = root == null ? null : (ViewGroup) root.findViewById(f.mContainerId);
            if (container == null) {
                throw new IllegalArgumentException("No view found for id 0x"
                        + Integer.toHexString(f.mContainerId) + " for fragment " + f);
            }
        }
        Bundle saved = null;
        f.mView = f.onCreateView(f.getLayoutInflater(saved), container, saved);
        if (f.mView != null) {
            if (container != null) {
                container.addView(f.mView);
            }
            if (f.mHidden) {
                f.mView.setVisibility(View.GONE);
            }
            f.onViewCreated(f.mView, saved);
        }
    }
}
