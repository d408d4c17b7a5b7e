package com.lanletor.merged.ui.activity;

import com.lanletor.merged.ui.fragment.GoodMasterCommentFragment;
import com.lanletor.merged.ui.fragment.MineNewsCommentFragment;
import com.lanletor.merged.ui.fragment.StoreCommentFragment;
import com.jaydenxiao.common.base.BaseFragment;

/**
 * 我的评论: the user's comments on shops, on news and on good masters, each tab reporting its own
 * time.
 */
public class MineCommentActivity extends TabFragmentActivity {

    @Override
    protected String getTitleText() {
        return "我的评论";
    }

    @Override
    protected void addTabs() {
        addTab("店铺", new StoreCommentFragment());
        addTab("资讯", new MineNewsCommentFragment());
        addTab("好师傅", new GoodMasterCommentFragment());
    }

    @Override
    protected void pointTime(BaseFragment fragment, long start, long end) {
        if (fragment instanceof StoreCommentFragment) {
            ((StoreCommentFragment) fragment).uMPointTime(start, end);
        } else if (fragment instanceof MineNewsCommentFragment) {
            ((MineNewsCommentFragment) fragment).uMPointTime(start, end);
        } else {
            ((GoodMasterCommentFragment) fragment).uMPointTime(start, end);
        }
    }
}
