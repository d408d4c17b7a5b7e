/*
 * Renders the car's detail pictures as a single HTML page in a WebView. It reads the
 * GoodCarInfoBean from the arguments, keeps the picture addresses whose cfgType is "0004", and
 * writes one full-width img tag per address. When no picture matches, it returns before touching
 * the WebView.
 */
package com.lanletor.merged.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GoodCarInfoBean;
import com.jaydenxiao.common.base.BaseFragment;

import java.util.ArrayList;

public class CarDetailsFragment extends BaseFragment {
    WebView webView;
    private GoodCarInfoBean mData;
    private ArrayList<String> list;

    public static CarDetailsFragment newInstance(GoodCarInfoBean data) {
        CarDetailsFragment fragment = new CarDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_car_details;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The arguments must have been set through newInstance, since getArguments() is otherwise
        // null here.
        mData = (GoodCarInfoBean) getArguments().getSerializable("data");
        if (mData != null && mData.getCarPicture().size() != 0) {
            list = new ArrayList<>();
            for (int i = 0; i < mData.getCarPicture().size(); i++) {
                if ("0004".equals(mData.getCarPicture().get(i).getCfgType())) {
                    list.add(mData.getCarPicture().get(i).getPteAdr());
                }
            }
        }
        if (list == null || list.size() == 0) {
            return;
        }
        webView.getSettings().setJavaScriptEnabled(true);
        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        sb.append("<head>");
        sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
        sb.append("</head>");
        sb.append("<body style=\"margin:0;\">");// 去掉html自带的margin值
        for (int i = 0; i < list.size(); i++) {
            sb.append("<img width=100% src=\"");
            // Each address is HTML-escaped, so a quote or angle bracket in it stays inside the src
            // attribute.
            sb.append(TextUtils.htmlEncode(list.get(i)));
            sb.append("\" alt=\"");
            sb.append("请检查您的网络");
            sb.append("\">");
            // The closing tags are written after the last image, which relies on the early return
            // having guaranteed at least one iteration.
            if (i == list.size() - 1) {
                sb.append("</body>");
                sb.append("</html>");
            }
        }
        String data = sb.toString();

// 大部分参数不管
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

}
