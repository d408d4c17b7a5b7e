/*
 * Lists the masters whose fields contain a given type code and opens a master's detail page when a
 * row is tapped. The list and the code come in through the second constructor, which also stores
 * them as fragment arguments. initView reads them back, attaches the adapter and calls setDatas.
 * setDatas filters into whichever of six per-code lists matches the code and hands that list to
 * the adapter. onItemClick looks up the tapped position in that same list to get the id it passes
 * to the detail activity.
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
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodMasterSelectFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    ListView listView;
    private GoodMaseterSelectAdapter mAdapter;

    /**
     * The unfiltered list from the host; it is null when the host's request failed.
     */
    private List<GoodMasterBean> mDatas;
    private String mType;
    /**
     * One filtered list for each code from "001" to "006"; setDatas fills only the one that
     * matches mType.
     */
    private List<GoodMasterBean> masterDatas1 = new ArrayList<>();
    private List<GoodMasterBean> masterDatas2 = new ArrayList<>();
    private List<GoodMasterBean> masterDatas3 = new ArrayList<>();
    private List<GoodMasterBean> masterDatas4 = new ArrayList<>();
    private List<GoodMasterBean> masterDatas5 = new ArrayList<>();
    private List<GoodMasterBean> masterDatas6 = new ArrayList<>();

    /**
     * The system's way to recreate the page; initView then takes the list and type from the
     * arguments that the other constructor set.
     */
    public GoodMasterSelectFragment() {
    }

    public GoodMasterSelectFragment(List<GoodMasterBean> mDatas, String mType) {
        this.mDatas = mDatas;
        this.mType = mType;
        Bundle arguments = new Bundle();
        // The cast needs a List implementation that is Serializable, such as ArrayList; null goes
        // in and comes back out as null.
        arguments.putSerializable("datas", (Serializable) mDatas);
        arguments.putString("type", mType);
        setArguments(arguments);
    }

    @Override
    protected void initView() {
        // Values from the arguments override the constructor fields, so they are still present
        // when the system recreates the page with the empty constructor.
        if (getArguments() != null) {
            mDatas = (List<GoodMasterBean>) getArguments().getSerializable("datas");
            mType = getArguments().getString("type");
        }
        listView.setOnItemClickListener(this);
        mAdapter = new GoodMaseterSelectAdapter(getActivity());

        listView.setAdapter(mAdapter);

        setDatas();
    }

    private void setDatas() {
        // A null or empty list leaves the adapter untouched and skips the notify.
        if (mDatas != null && mDatas.size() != 0) {
            // Example: with mType "001" and two masters whose fields contain "001" and "002", only
            // the first is kept.
            if ("001".equals(mType)) {
                // Cleared first: the page's view, and so this list, is built again when the pager
                // brings the page back.
                masterDatas1.clear();
                for (int i = 0; i < mDatas.size(); i++) {
                    // getFields() must be non-null for every master, or contains throws.
                    if (mDatas.get(i).getFields().contains("001")) {
                        masterDatas1.add(mDatas.get(i));
                    }
                }
                mAdapter.setData(masterDatas1);
            } else if ("002".equals(mType)) {
                masterDatas2.clear();
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getFields().contains("002")) {
                        masterDatas2.add(mDatas.get(i));
                    }
                }
                mAdapter.setData(masterDatas2);
            } else if ("003".equals(mType)) {
                masterDatas3.clear();
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getFields().contains("003")) {
                        masterDatas3.add(mDatas.get(i));
                    }
                }
                mAdapter.setData(masterDatas3);
            } else if ("004".equals(mType)) {
                masterDatas4.clear();
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getFields().contains("004")) {
                        masterDatas4.add(mDatas.get(i));
                    }
                }
                mAdapter.setData(masterDatas4);
            } else if ("005".equals(mType)) {
                masterDatas5.clear();
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getFields().contains("005")) {
                        masterDatas5.add(mDatas.get(i));
                    }
                }
                mAdapter.setData(masterDatas5);
            } else if ("006".equals(mType)) {
                masterDatas6.clear();
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i).getFields().contains("006")) {
                        masterDatas6.add(mDatas.get(i));
                    }
                }
                mAdapter.setData(masterDatas6);
            }
            // Runs once for whichever branch ran; an unknown code sets no data but still notifies.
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
        // The click event is logged before the intent is built, even when no id gets added.
        MobclickAgent.onEvent(getContext(), "click-good-master-list");
        Intent intent = new Intent(getActivity(), GoodMasterDetailsActivity.class);
        // setDatas gave the adapter this same filtered list, so position indexes into it; if no
        // branch matches or the list is empty, the activity starts without a masterId extra.
        if ("001".equals(mType) && masterDatas1.size() != 0) {
            intent.putExtra("masterId", masterDatas1.get(position).getId());
        } else if ("002".equals(mType) && masterDatas2.size() != 0) {
            intent.putExtra("masterId", masterDatas2.get(position).getId());
        } else if ("003".equals(mType) && masterDatas3.size() != 0) {
            intent.putExtra("masterId", masterDatas3.get(position).getId());
        } else if ("004".equals(mType) && masterDatas4.size() != 0) {
            intent.putExtra("masterId", masterDatas4.get(position).getId());
        } else if ("005".equals(mType) && masterDatas5.size() != 0) {
            intent.putExtra("masterId", masterDatas5.get(position).getId());
        } else if ("006".equals(mType) && masterDatas6.size() != 0) {
            intent.putExtra("masterId", masterDatas6.get(position).getId());
        }
        startActivity(intent);
    }
}
