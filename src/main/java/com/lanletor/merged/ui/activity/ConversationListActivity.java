/*
 * Lists RongIM's conversations with each one's title and portrait, showing 暂无消息 when there are
 * none. initView reuses the car-manager screen and the car-brand row layout, fetches the
 * conversation list from RongIM once during setup, and binds it through an anonymous ArrayAdapter.
 * Back finishes the screen.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 消息: the user's chats with masters (GoodMasterFragment's message icon), as RongIM keeps them:
 * each master's portrait and name, or 暂无消息 when there are none.
 */
public class ConversationListActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        // Borrowed layout. It must contain tv_title, iv_back, tv_noData and listView.
        return R.layout.activity_mine_car_manager;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
        findViewById(R.id.iv_back).setOnClickListener(this);
        TextView tv_noData = (TextView) findViewById(R.id.tv_noData);
        tv_noData.setText("暂无消息");
        ListView listView = (ListView) findViewById(R.id.listView);
        // tv_noData is shown only while the adapter has no items.
        listView.setEmptyView(tv_noData);
        // The list is fetched here only; nothing in this class asks RongIM for it again.
        listView.setAdapter(new ArrayAdapter<Conversation>(mContext, R.layout.item_car_brand, RongIM.getInstance().getConversationList()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when the list offers one and inflates a new row only
                // otherwise.
                View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_car_brand, parent, false);
                ((TextView) row.findViewById(R.id.tv_name)).setText(getItem(position).getConversationTitle());
                ImageLoaderUtils.display(mContext, (ImageView) row.findViewById(R.id.iv_logo), getItem(position).getPortraitUrl());
                return row;
            }
        });
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
