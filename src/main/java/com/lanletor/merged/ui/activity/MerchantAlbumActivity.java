/*
 * Shows a store's photos in a grid and opens a preview screen when one is tapped. initView reads
 * the store id from the "id" extra and, if it is not empty, getMerchantImages loads the images; a
 * successful reply fills the adapter and builds imagesList with each image path in the same order.
 * onItemClick hands that list and the tapped position to PreviewImageActivity, so a grid position
 * and a list index refer to the same image.
 */
package com.lanletor.merged.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MerchantImageBean;
import com.lanletor.merged.ui.adapter.MerchantAlbumAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchantAlbumActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "MerchantAlbumActivity";
    /**
     * Image paths in the same order as the adapter's data, built only after a successful load.
     */
    private ArrayList<String> imagesList;
    public static final int MERCHANT_ALBUM_CODE = 0x80;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.gridView)
    GridView gridView;

    private MerchantAlbumAdapter mAdapter;
    private MerchantImageBean mData;
    /**
     * This class's own context reference, set at the start of initView before the adapter and the
     * request use it.
     */
    private Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_album;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        mContext = this;

        // 亮黑色模式, 字体图标颜色为黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText("门店相册");
        mAdapter = new MerchantAlbumAdapter(mContext);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(this);

        String shopIds = getIntent().getStringExtra("id");
        // A missing or empty id means no request is made and the grid stays empty.
        if (!TextUtils.isEmpty(shopIds)) {
            getMerchantImages(shopIds);
        }
    }

    private void getMerchantImages(String id) {

        Api.getApiService().getMerchantImages(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MerchantImageBean>>(mContext, true) {

                    @Override
                    protected void _onNext(CarBaseBean<MerchantImageBean> merchantImagesBeanCarBaseBean) {
                        // Replies without success are dropped and errors are ignored, so the grid
                        // keeps whatever it showed before.
                        if (merchantImagesBeanCarBaseBean.success()) {
                            mData = merchantImagesBeanCarBaseBean.getData();
                            mAdapter.setData(mData.getShopImgs());
                            mAdapter.notifyDataSetChanged();
                            // A new list replaces any earlier one, so a repeated load does not
                            // append duplicate paths.
                            imagesList = new ArrayList<>();
                            for (int i = 0; i < mData.getShopImgs().size(); i++) {
                                imagesList.add(mData.getShopImgs().get(i).getImg_path());
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The preview opens only when paths were loaded; the grid position matches the index in
        // imagesList because both come from the same shopImgs list in order.
        if (imagesList.size() != 0) {
            Intent intent = new Intent(mContext, PreviewImageActivity.class);
            intent.putStringArrayListExtra("images", imagesList);
            intent.putExtra("position", position);
            startActivity(intent);
        }

    }
}
