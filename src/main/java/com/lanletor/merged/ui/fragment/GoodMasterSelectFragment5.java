/*
 * Fetches the full master list from GoodMasterApi, keeps the entries whose getFields() result
 * contains "005", and shows them in a ListView through GoodMaseterSelectAdapter. initView sets up
 * the listener and adapter before starting the request. The response handler fills masterDatas,
 * and the click handler reads that same list to open GoodMasterDetailsActivity with the tapped
 * entry's id.
 */
package com.lanletor.merged.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.carapi.GoodMasterApi;
import com.lanletor.merged.base.GoodCarBaseBean;
import com.lanletor.merged.bean.GoodMasterBean;
import com.lanletor.merged.ui.activity.GoodMasterDetailsActivity;
import com.lanletor.merged.ui.adapter.GoodMaseterSelectAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodMasterSelectFragment5 extends BaseFragment implements AdapterView.OnItemClickListener {

	@BindView(R.id.listView)
	ListView listView;

	private GoodMaseterSelectAdapter mAdapter;
	private List<GoodMasterBean> mDatas;
	/**
	 * Filtered list behind the adapter; stays null until a successful response, so clicks before
	 * then do nothing.
	 */
	private List<GoodMasterBean> masterDatas;

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_good_master_select;
	}

	@Override
	public void initPresenter() {

	}

	@Override
	protected void initView() {
		listView.setOnItemClickListener(this);
		mAdapter = new GoodMaseterSelectAdapter(getActivity());
		// Set before getData so _onNext always finds a non-null adapter.
		listView.setAdapter(mAdapter);
		getData();
	}

	private void getData() {
		// The request is subscribed on an io thread and observed on the main thread, so the list
		// refresh runs on the UI thread.
		GoodMasterApi.getApiService().getGoodMasterList()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new RxSubscriber<GoodCarBaseBean<List<GoodMasterBean>>>(getActivity(), true) {
					@Override
					protected void _onNext(GoodCarBaseBean<List<GoodMasterBean>> listGoodCarBaseBean) {
						// On a failed response nothing changes, and the list keeps whatever it
						// showed before.
						if (listGoodCarBaseBean.isSuccess()) {
							mDatas = listGoodCarBaseBean.getData();
							masterDatas = new ArrayList<>();
							// keep only the masters whose fields include "005"
							for (int i = 0; i < mDatas.size(); i++) {
								if (mDatas.get(i).getFields().contains("005")) {
									masterDatas.add(mDatas.get(i));
								}
							}
							// Passing masterDatas to the adapter keeps row positions aligned with
							// its indexes, which onItemClick relies on.
							mAdapter.setData(masterDatas);
							mAdapter.notifyDataSetChanged();
						}
					}

					@Override
					protected void _onError(String message) {
					}
				});

	}



	/**
	 * 跳转进导师详情
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		if (masterDatas != null){
			Intent intent = new Intent(getActivity(), GoodMasterDetailsActivity.class);
			// The id is read from the filtered list, not the full mDatas, so it matches the tapped
			// row.
			intent.putExtra("masterId", masterDatas.get(i).getId());
			startActivity(intent);
		}
	}
}
