/*
 * Shows the masters whose fields contain "002" and opens the detail page for a tapped row. The
 * full list arrives through the constructor and is also kept in the fragment arguments, so
 * initView can read it back after the page is recreated. setDatas filters it into masterDatas,
 * which both the adapter and onItemClick use.
 */
package com.lanletor.merged.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GoodMasterBean;
import com.lanletor.merged.ui.activity.GoodMasterDetailsActivity;
import com.lanletor.merged.ui.adapter.GoodMaseterSelectAdapter;
import com.jaydenxiao.common.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodMasterSelectFragment2 extends BaseFragment implements AdapterView.OnItemClickListener {
    ListView listView;
    private GoodMaseterSelectAdapter mAdapter;
    private List<GoodMasterBean> mDatas;
    /**
     * Stays null until setDatas sees a non-empty list, which is what onItemClick checks for.
     */
    private List<GoodMasterBean> masterDatas;

    /**
     * The system's way to recreate the page; initView then takes the list from the arguments that
     * the other constructor set.
     */
    public GoodMasterSelectFragment2() {
    }

    public GoodMasterSelectFragment2(List<GoodMasterBean> mDatas) {
        this.mDatas = mDatas;
        Bundle arguments = new Bundle();
        // The cast needs a Serializable List implementation such as ArrayList; a null list is
        // stored as null.
        arguments.putSerializable("datas", (Serializable) mDatas);
        setArguments(arguments);
    }

    @Override
    protected void initView() {
        // Arguments win over the constructor field, so the list survives recreation through the
        // empty constructor.
        if (getArguments() != null) {
            mDatas = (List<GoodMasterBean>) getArguments().getSerializable("datas");
        }
        listView.setOnItemClickListener(this);
        mAdapter = new GoodMaseterSelectAdapter(getActivity());
        listView.setAdapter(mAdapter);
        setDatas();
    }

    private void setDatas() {
        if (mDatas != null && mDatas.size() != 0) {
            // A new list on each call, so building the view again does not keep rows from before.
            masterDatas = new ArrayList<>();
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getFields().contains("002")) {
                    masterDatas.add(mDatas.get(i));
                }
            }
            mAdapter.setData(masterDatas);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_good_master_select;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are ignored until a filtered list exists; an empty filtered list gives no rows to
        // tap.
        if (masterDatas != null) {
            Intent intent = new Intent(getActivity(), GoodMasterDetailsActivity.class);
            intent.putExtra("masterId", masterDatas.get(position).getId());
            startActivity(intent);
        }
    }
}
