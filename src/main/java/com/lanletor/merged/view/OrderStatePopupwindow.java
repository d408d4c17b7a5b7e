/*
 * Shows a three-column grid of GridSelectBean items in a full-width, wrap-height popup. Tapping an
 * item makes it the only selected entry in the list, refreshes the adapter and posts a message to
 * the given Handler. The list is the caller's own object, so its selection flags stay set after
 * the popup closes. The popup does not dismiss itself on a tap.
 */
package com.lanletor.merged.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.lanletor.merged.bean.GridSelectBean;
import com.lanletor.merged.ui.adapter.OrderStateAdapter;
import com.lanletor.merged.utils.BaseUtils;

import java.util.List;

/**
 * MerchantListActivity's filter: a grid of the service kinds under the title. A tap marks that
 * kind selected and sends MERCHANT_LIST_RESULT with its name in obj and its index in arg1; the
 * screen dismisses the popup.
 */
public class OrderStatePopupwindow extends PopupWindow {
    /** MerchantListActivity.MERCHANT_LIST_RESULT */
    private static final int MERCHANT_LIST_RESULT = 97;

    public OrderStatePopupwindow(Context context, final Handler handler, final List<GridSelectBean> data) {
        super(context);
        final OrderStateAdapter adapter = new OrderStateAdapter(context);
        adapter.setData(data);
        GridView gridView = new GridView(context);
        // The same 10 dp is used both for the cell spacing and for the grid's padding.
        int space = BaseUtils.dp2Px(10);
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(space);
        gridView.setVerticalSpacing(space);
        gridView.setPadding(space, space, space, space);
        gridView.setBackgroundColor(Color.WHITE);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting every flag, not just the tapped one, keeps exactly one item selected;
                // e.g. tapping index 2 clears indices 0, 1 and 3 onward.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelected(i == position);
                }
                adapter.notifyDataSetChanged();
                // arg1 carries the position, arg2 is 0 and obj is the item's name; the message is
                // handled on the handler's thread.
                handler.obtainMessage(MERCHANT_LIST_RESULT, position, 0, data.get(position).getName())
                        .sendToTarget();
            }
        });
        setContentView(gridView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a non-null background let a touch outside the
        // popup, or Back, close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
