/*
 * Shows the masters whose fields contain "003", and fetches the full masters list itself instead
 * of getting it from the host. initView attaches the adapter and starts the request. On a
 * successful answer the callback filters the list into masterDatas and hands it to the adapter.
 * onItemClick reads the same list to pass the chosen master's id to the detail activity. Errors
 * are dropped, so the list stays as it was.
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodMasterSelectFragment3 extends BaseFragment implements AdapterView.OnItemClickListener {
    ListView listView;
    private GoodMaseterSelectAdapter mAdapter;
    private List<GoodMasterBean> mDatas;
    private List<GoodMasterBean> masterDatas;

    @Override
    protected void initView() {
        listView.setOnItemClickListener(this);
        mAdapter = new GoodMaseterSelectAdapter(getActivity());
        listView.setAdapter(mAdapter);
        // Nothing is kept from earlier requests; each initView call fetches the whole list again.
        getData();
    }

    private void getData() {
        GoodMasterApi.getApiService().getGoodMasterList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GoodCarBaseBean<List<GoodMasterBean>>>(getActivity(), true) {
                    @Override
                    protected void _onNext(GoodCarBaseBean<List<GoodMasterBean>> bean) {
                        // Unlike the host page, this page uses only a successful answer; getData()
                        // must then be non-null, or the loop throws.
                        if (bean.isSuccess()) {
                            mDatas = bean.getData();
                            // Replaced rather than cleared, so the adapter gets a new list object
                            // on each answer.
                            masterDatas = new ArrayList<>();
                            for (int i = 0; i < mDatas.size(); i++) {
                                // Example: fields containing "001" and "003" pass this check,
                                // while fields containing only "002" do not.
                                if (mDatas.get(i).getFields().contains("003")) {
                                    masterDatas.add(mDatas.get(i));
                                }
                            }
                            mAdapter.setData(masterDatas);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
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
        // Null until the first successful answer; taps made before then do nothing.
        if (masterDatas != null) {
            Intent intent = new Intent(getActivity(), GoodMasterDetailsActivity.class);
            intent.putExtra("masterId", masterDatas.get(position).getId());
            startActivity(intent);
        }
    }
}
