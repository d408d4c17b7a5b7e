/*
 * Bottom-anchored purchase dialog that shows one car's price, stock, image, store and selectable
 * colours, and returns the buyer's choice through a callback. newInstance stores the data bean and
 * the listener in static fields, and setData reads them from onCreateView. That means newInstance
 * must run before the dialog is shown, and a later call replaces the data for every instance.
 * Tapping a colour updates the adapter's selected index. The buy action checks that a colour and a
 * store are selected before calling onImmBuy with the count and the chosen colour. The host can
 * push a different store into the open dialog through setCarStoreAddress.
 */
package com.lanletor.merged.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.BuyCarSaveValueBean;
import com.lanletor.merged.ui.adapter.ImmediateBuyAdapter;
import com.lanletor.merged.utils.NumberFormat;
import com.lanletor.merged.utils.image.ImageLoaderUtil;

import java.util.ArrayList;

public class ImmediateBuyDialog extends DialogFragment implements AdapterView.OnItemClickListener {
    ImageView carImage;
    TextView carPrice;
    TextView carStock;
    MyGridView gridView;
    TextView tvCarColor;
    TextView tvCarStoreName;
    TextView tvCarStoreAddress;
    TextView tvEVoucher;
    TextView tvCountNum;
    private ImmediateBuyAdapter mAdapter;

    private static BuyCarSaveValueBean saveValueBean;
    private static OnIClickListener clickListener;
    /**
     * Starts at 1. The cut and add branches in onClick never move it away from 1.
     */
    private int carCountNum = 1;

    public static ImmediateBuyDialog newInstance(BuyCarSaveValueBean carSaveValue, OnIClickListener listener) {
        saveValueBean = carSaveValue;
        clickListener = listener;
        return new ImmediateBuyDialog();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested before the view is returned, because window features must be requested before
        // the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉该标题
        View view = inflater.inflate(R.layout.dialog_immediate_buy, container, false);
        ButterKnife.bind(ImmediateBuyDialog.this, view);
        setData();
        return view;
    }

    private void setData() {
        if (!TextUtils.isEmpty(saveValueBean.getStoreName())) {
            tvCarStoreName.setText(saveValueBean.getStoreName());
        }
        try {
            if (!TextUtils.isEmpty(saveValueBean.getStoreAddress())) {
                // The address string is read as a distance in metres. For example, "2500" shows as
                // 距您2.5km, and text that is not a number leaves the view unchanged.
                double newStroeAddress = Double.parseDouble(saveValueBean.getStoreAddress());
                tvCarStoreAddress.setText("距您" + (newStroeAddress / 1000) + "km");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置车辆价格
        if (!TextUtils.isEmpty(saveValueBean.getPrice())) {
            // This price parse is not wrapped, so a price that is not a number throws out of
            // onCreateView.
            String carPriceText = "¥" + NumberFormat.formatNumLastTowPointSample(Double.parseDouble(saveValueBean.getPrice()), false);
            carPrice.setText(carPriceText);
        }
        //设置车辆库存
        if (!TextUtils.isEmpty(saveValueBean.getCarCount())) {
            carStock.setText(getString(R.string.car_count, saveValueBean.getCarCount()));
        }
        //设置车辆图片
        if (!TextUtils.isEmpty(saveValueBean.getImageUrl())) {
            ImageLoaderUtil.getInstance(getContext()).displayGoodCarImage(saveValueBean.getImageUrl(), carImage);
        }

        mAdapter = new ImmediateBuyAdapter(getActivity());
        gridView.setAdapter(mAdapter);
        // Colours reach the adapter only when the list is non-empty. The cast requires the bean's
        // list to be an ArrayList.
        if (saveValueBean.getCarColor() != null && saveValueBean.getCarColor().size() > 0) {
            mAdapter.setData((ArrayList<String>) saveValueBean.getCarColor());
            mAdapter.notifyDataSetChanged();
        }
        gridView.setOnItemClickListener(this);

    }

    public void onClick(View v) {
        // Dispatches by view id. Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.iv_close:
                //取消 dismiss
                dismiss();
                break;
            case R.id.tv_car_store_more:
                //选择门店
                clickListener.onChooseMoreStore();
                break;
            case R.id.tv_count_cut:
                //数量减少
                if (carCountNum > 1) {
                    carCountNum--;
                    tvCountNum.setText(String.valueOf(carCountNum));
                } else {
                    Toast.makeText(getContext(), "数量不能再少了！", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_count_add:
                //数量添加
                if (carCountNum == 1) {
                    Toast.makeText(getContext(), "暂不支持多件购买", Toast.LENGTH_SHORT).show();
                } else {
                    carCountNum++;
                    tvCountNum.setText(String.valueOf(carCountNum));
                }
                break;
            case R.id.tv_immediate_buy:
                //立即购买选择门店、适合颜色之后返回数据参数
                if (saveValueBean != null && !TextUtils.isEmpty(saveValueBean.getCarCount())) {
                    // A chosen index of -1 is treated as no colour selected.
                    if (saveValueBean.getCarColor() == null || mAdapter.getChooseItem() == -1) {
                        Toast.makeText(getContext(), "请选择颜色", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(tvCarStoreName.getText())) {
                        Toast.makeText(getContext(), "请选择提货门店", Toast.LENGTH_SHORT).show();
                    } else {
                        clickListener.onImmBuy(carCountNum, (String) saveValueBean.getCarColor().get(mAdapter.getChooseItem()));
                    }

                }
                break;
        }
    }


    /**
     * 获取门店数据之后更新到该界面
     */
    public void setCarStoreAddress(String shopName, String shopAddress) {
        // Null checks let this run before the views exist. In that case nothing is updated.
        if (tvCarStoreName != null && !TextUtils.isEmpty(shopName)) {
            tvCarStoreName.setText(shopName);
        }
        if (tvCarStoreAddress != null && !TextUtils.isEmpty(shopAddress)) {
            try {
                double newStroeAddress = Double.parseDouble(shopAddress);
                tvCarStoreAddress.setText("距您" + (newStroeAddress / 1000) + "km");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            //设置显示在底部，默认居中屏幕显示
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // 86% of the display height, so a 2000-pixel display gives 1720 pixels. The
            // transparent background lets the layout's own shape show.
            wlp.height = (int) (window.getWindowManager().getDefaultDisplay().getHeight() * 0.86);
            window.setAttributes(wlp);
            window.setBackgroundDrawable(new ColorDrawable(0x0));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View mview, int position, long id) {
        // position indexes the same colour list the adapter was given in setData.
        tvCarColor.setText(getString(R.string.car_color, saveValueBean.getCarColor().get(position)));
        mAdapter.setChooseItem(position);
        mAdapter.notifyDataSetChanged();
    }

    public interface OnIClickListener {
        void onImmBuy(int carCount, String carColor);

        void onChooseMoreStore();

    }

}
