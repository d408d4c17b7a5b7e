/*
 * Fills one order card per row with the car image, name, deposit and color, then shows labels,
 * action buttons and a QR code according to the order's status string. Each bind first hides every
 * optional view, because rows are recycled and must not keep another order's buttons. It then maps
 * the status to a case number and turns views back on for that case. Button taps become Handler
 * messages that carry an action code and the row position, while taps on the row body and the QR
 * image go to OnItemClickListener. setOnItemClickListener must be called before any row or QR tap,
 * since those clicks call the listener without a null check.
 */
package com.lanletor.merged.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.MarketOrderListBean;
import com.lanletor.merged.utils.NumberFormat;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The rows being shown. setData replaces this list and getItemCount reads it.
     */
    private List<MarketOrderListBean.OrderList> mData;
    private Context mContext;
    /**
     * Receives every button tap as a message: what is the action code, arg1 is the row position
     * and arg2 is 0.
     */
    private Handler mHandler;
    private final int ORDER_ITEM_TAG = 1000;
    /**
     * getItemViewType returns this for every position, so the list has a single view type.
     */
    private final int CAR_SELL_ITEM_TAG = 1002;
    private OnItemClickListener mOnItemClickListener;


    public MyOrderAdapter(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    //生成二维码
    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            String character_set, String error_correction, String margin) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // An empty or null content gives no bitmap instead of an encoding error.
            return null;
        }

        // 宽和高>=0
        if (width < 0 || height < 0) {
            // Only negative sizes are rejected here, so a size of zero passes this check.
            return null;
        }
        // Only WriterException is caught here. It is printed and then ends in the null return at
        // the bottom.
        try {
            /** 1.设置二维码相关配置 */
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();

            // 字符转码格式设置
            if (!TextUtils.isEmpty(character_set)) {
                // Each hint is added only when its string is non-empty, so an empty argument
                // leaves the library default in place.
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }

            // 容错级别设置
            if (!TextUtils.isEmpty(error_correction)) {
                // The order-card call passes "" here, so no error-correction hint is set and the
                // encoder's default level applies.
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            // 空白边距设置
            if (!TextUtils.isEmpty(margin)) {
                // The margin is given in QR modules, so the value "1" used for order cards gives a
                // one-module quiet zone.
                hst.put(EncodeHintType.MARGIN, margin);
            }

            /** 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);

            /** 3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            int[] pixels = new int[width * height];
            // The matrix is walked row by row and each cell is stored at index y * width + x. For
            // example, with width 800 the cell (5, 2) goes to index 1605.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    //bitMatrix.get(x,y)方法返回true的时候是黑色色块，false的时候是空白，
                    if (matrix.get(x, y)) {
                        //黑色 0xff000000
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        //白色 0xffffffff
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            /** 4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride of width copies the whole array, one image row per stride, into the bitmap.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            // After the trace is printed, control falls through to the final null return.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The caller's own list is stored, not a copy. Nothing here notifies the RecyclerView, so the
     * caller must refresh the list after calling this.
     */
    public void setData(List<MarketOrderListBean.OrderList> list) {
        mData = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView still
        // attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, parent, false);
        // viewType is ignored, and every row gets the same holder and layout.
        return new MyCarSellViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // This check always passes, because onCreateViewHolder only creates MyCarSellViewHolder.
        if (holder instanceof MyCarSellViewHolder) {
            handleSellView((MyCarSellViewHolder) holder, position);
        }
    }

    /**
     * Steps run in this order: reset the optional views, fill the fixed fields, map the status to
     * a case, show the views for that case, apply the refund and extra-cost checks, then attach
     * the click listeners for this position.
     */
    private void handleSellView(MyCarSellViewHolder holder, final int position) {
        //0不显示  1显示
        int isContactProgres = 1; //是否检查车款退款及追加费用
        // Only the completed cases 15 to 17 set this to 1.
        int doneConTactisShow = 0;  //已完成订单是否检查车款退款


        // All optional views start hidden, and each case turns on only the ones it needs. Without
        // this reset, a recycled card would keep the previous order's buttons.
        holder.tvCarRefundMoney.setVisibility(View.GONE);
        holder.rlWaitUsed.setVisibility(View.GONE);
        holder.tvOrderTotalMoney.setVisibility(View.GONE);
        holder.tvCancelOrder.setVisibility(View.GONE);
        holder.tvOrderProgress.setVisibility(View.GONE);
        holder.tvToPay.setVisibility(View.GONE);
        holder.tvGoSign.setVisibility(View.GONE);
        holder.tvOrderFinishProgress.setVisibility(View.GONE);
        holder.tvOrderDelete.setVisibility(View.GONE);
        holder.tvAdditionalCost.setVisibility(View.GONE);

        // The bean is final because the QR click listener reads it later.
        final MarketOrderListBean.OrderList bean = mData.get(position);
        // The image load is skipped when the URL is empty.
        if (!TextUtils.isEmpty(bean.getCarImg())) {
            ImageLoaderUtil.getInstance(mContext).displayGoodCarImage(bean.getCarImg(), holder.ivCarImage);
        }

        if (!TextUtils.isEmpty(bean.getCarNamet())) {
            holder.tvCarName.setText(bean.getCarNamet());
        }

        double deposit = bean.getDeposit();
        // money is reused further down as the amount inside the order-total strings.
        String money = NumberFormat.formatNumLastTowPointSample(deposit, true);
        holder.tvCarMoney.setText("¥" + money);
        holder.tvCarColor.setText(mContext.getString(R.string.car_color, bean.getCarColour()));

        //订单状态   先匹配number
        String statusType = bean.getStatus();
        // getStatus must not return null, because a switch on a null String throws. An unknown
        // code leaves the value at -1.
        int typeNumber = -1;
        // The status string is mapped to an index. For example, "30" gives 5, which becomes 6
        // after the increment and is handled in the 3 to 7 group.
        switch (statusType) {
            case "00":
                typeNumber = 0;
                break;
            case "01":
                typeNumber = 1;
                break;
            case "10":
                typeNumber = 2;
                break;
            case "11":
                typeNumber = 3;
                break;
            case "20":
                typeNumber = 4;
                break;
            case "30":
                typeNumber = 5;
                break;
            case "40":
                typeNumber = 6;
                break;
            case "21":
                typeNumber = 7;
                break;
            case "50":
                typeNumber = 8;
                break;
            case "60":
                typeNumber = 9;
                break;
            case "61":
                typeNumber = 10;
                break;
            case "70":
                typeNumber = 11;
                break;
            case "80":
                typeNumber = 12;
                break;
            case "90":
                typeNumber = 13;
                break;
            case "91":
                typeNumber = 14;
                break;
            case "100":
                typeNumber = 15;
                break;
            case "200":
                typeNumber = 16;
                break;
            default:

                break;
        }
        // The shift turns an unknown status (-1) into 0, which falls to default. Known codes land
        // on 1 to 17.
        typeNumber += 1;
        // The groups are: 1 = "00", 2 = "01", 3 to 7 = "10", "11", "20", "30", "40", 8 to 12 =
        // "21", "50", "60", "61", "70", 13 and 14 = "80", "90", and 15 to 17 = "91", "100", "200".
        switch (typeNumber) {
            //00待支付
            case 1:
                //订单总金额
                String totalCountMoney = mContext.getString(R.string.order_total_num_and_money, "1", money);
                // The color span covers the last money.length() + 1 characters. For example, with
                // money "5000.00" (7 chars) in a 20-char string, chars 12 to 20 are colored. This
                // relies on the formatted string ending with one character followed by the amount.
                holder.tvOrderTotalMoney.setText(StringUtils.handleTextColorChange(mContext, totalCountMoney, R.color.deep_orange,
                        totalCountMoney.length() - money.length() - 1, totalCountMoney.length()));
                holder.tvOrderTotalMoney.setVisibility(View.VISIBLE);
                holder.tvCancelOrder.setVisibility(View.VISIBLE);
                holder.tvOrderProgress.setVisibility(View.VISIBLE);
                holder.tvToPay.setVisibility(View.VISIBLE);
                holder.tvOrderState.setText("待支付");
                isContactProgres = 0;
                doneConTactisShow = 0;

                break;
            //01交易关闭
            case 2:
                holder.tvOrderState.setText("交易关闭");
                holder.tvOrderProgress.setVisibility(View.VISIBLE);
                holder.tvOrderDelete.setVisibility(View.VISIBLE);
                isContactProgres = 0;

                doneConTactisShow = 0;
                break;
            // Cases 3 to 6 are empty and fall through on purpose, so they share the case 7 code.
            case 3:

            case 4:

            case 5:

            case 6:

            case 7:
                holder.tvOrderState.setText("待核销");
                holder.rlWaitUsed.setVisibility(View.VISIBLE);
                holder.tvOrderFinishProgress.setVisibility(View.VISIBLE);
                // In this group only status "40" hides the cancel button.
                if (!bean.getStatus().equals("40")) {
                    holder.tvCancelOrder.setVisibility(View.VISIBLE);
                }
                holder.tvOrderNumber.setText(mContext.getString(R.string.order_number, bean.getOrderNo()));
                // The QR code encodes the order number itself.
                String content = bean.getOrderNo();
                //二维码
                Bitmap bitmap = createQRCodeBitmap(content, 800, 800, "UTF-8", "", "1");
                // The encoded text is saved on the bean so the QR tap can pass it to onQRClick.
                bean.setQrContent(content);
                holder.ivEVoucherQrCode.setImageBitmap(bitmap);

                // The sign button appears only for "30" or "40", with a non-empty contract status
                // other than "01". Status "30" gets the go_sign text and "40" gets after_go_sign.
                if ((bean.getStatus().equals("30") || bean.getStatus().equals("40"))
                        && (!TextUtils.isEmpty(bean.getContractStatus())) && (!bean.getContractStatus().equals("01"))) {
                    holder.tvGoSign.setText(bean.getStatus().equals("30") ? R.string.go_sign : R.string.after_go_sign);
                    holder.tvGoSign.setVisibility(View.VISIBLE);
                }

                isContactProgres = 0;


                break;

            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                holder.tvOrderState.setText("处理中");
                //订单总金额
                String totalCountMoney1 = mContext.getString(R.string.order_total_num_and_money, "1", money);
                holder.tvOrderTotalMoney.setText(StringUtils.handleTextColorChange(mContext, totalCountMoney1, R.color.deep_orange,
                        totalCountMoney1.length() - money.length() - 1, totalCountMoney1.length()));
                // Any non-empty contract status other than "01" shows the sign button.
                if (!TextUtils.isEmpty(bean.getContractStatus()) && !bean.getContractStatus().equals("01")) {
                    holder.tvGoSign.setText(R.string.after_go_sign);
                    holder.tvGoSign.setVisibility(View.VISIBLE);
                }
                holder.tvOrderTotalMoney.setVisibility(View.VISIBLE);
                holder.tvOrderFinishProgress.setVisibility(View.VISIBLE);

                isContactProgres = 0;
                break;

            case 13:
            case 14:
                holder.tvOrderState.setText("待提车");
                //订单总金额
                String totalCountMoney2 = mContext.getString(R.string.order_total_num_and_money, "1", money);
                holder.tvOrderTotalMoney.setText(StringUtils.handleTextColorChange(mContext, totalCountMoney2, R.color.deep_orange,
                        totalCountMoney2.length() - money.length() - 1, totalCountMoney2.length()));
                // When the sign button is shown, the contract-progress button goes with it.
                // Otherwise delete and progress are shown instead.
                if (!TextUtils.isEmpty(bean.getContractStatus()) && !bean.getContractStatus().equals("01")) {
                    holder.tvGoSign.setText(R.string.after_go_sign);
                    holder.tvGoSign.setVisibility(View.VISIBLE);
                    holder.tvOrderFinishProgress.setVisibility(View.VISIBLE);
                } else {
                    holder.tvOrderDelete.setVisibility(View.VISIBLE);
                    holder.tvOrderProgress.setVisibility(View.VISIBLE);
                }

                holder.tvOrderTotalMoney.setVisibility(View.VISIBLE);
                break;

            case 15:
            case 16:
            case 17:
                holder.tvOrderState.setText("已完成");
                // Here only contract status "03" shows the sign button. Every other value,
                // including empty, shows progress and delete.
                if (!TextUtils.isEmpty(bean.getContractStatus()) && bean.getContractStatus().equals("03")) {
                    holder.tvGoSign.setText(R.string.after_go_sign);
                    holder.tvGoSign.setVisibility(View.VISIBLE);
                    holder.tvOrderFinishProgress.setVisibility(View.VISIBLE);
                } else {
                    holder.tvOrderProgress.setVisibility(View.VISIBLE);
                    holder.tvOrderDelete.setVisibility(View.VISIBLE);
                }
                isContactProgres = 0;

                // This turns on the refund check after the switch for completed orders.
                doneConTactisShow = 1;
                break;

            default:
                // An unknown status gets a blank label, and both checks after the switch stay off.
                holder.tvOrderState.setText("");
                isContactProgres = 0;

                doneConTactisShow = 0;
                break;

        }


        // This block runs only for statuses "80" and "90", with a non-empty flag.
        if (isContactProgres != 0 && !TextUtils.isEmpty(bean.getFlag())) {
            // Flag "12" shows the refund label.
            if (!TextUtils.isEmpty(bean.getFlag()) && bean.getFlag().equals("12")) {
                holder.tvCarRefundMoney.setVisibility(View.VISIBLE);
            }
            // For "80" with flag "01", the extra-cost button appears. The progress button also
            // replaces the contract-progress one.
            if (bean.getStatus().equals("80") && !TextUtils.isEmpty(bean.getFlag()) && bean.getFlag().equals("01")) {
                holder.tvAdditionalCost.setVisibility(View.VISIBLE);
                holder.tvOrderProgress.setVisibility(View.VISIBLE);
                holder.tvOrderFinishProgress.setVisibility(View.GONE);
            }

        }

        // For completed orders, flag "12" also shows the refund label.
        if (doneConTactisShow != 0 && !TextUtils.isEmpty(bean.getFlag())) {
            if (!TextUtils.isEmpty(bean.getFlag()) && bean.getFlag().equals("12")) {
                holder.tvCarRefundMoney.setVisibility(View.VISIBLE);
            }
        }

        //取消订单
        holder.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 22 is cancel. position is the value captured at bind time, so it is
                // correct only while rows are rebound after the list changes.
                mHandler.obtainMessage(22, position, 0).sendToTarget();
            }
        });
        //查看进度
        holder.tvOrderProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 23 is also sent by the contract-progress button, so the handler cannot
                // tell the two taps apart.
                mHandler.obtainMessage(23, position, 0).sendToTarget();
            }
        });
        //去付款
        holder.tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 24 is pay.
                mHandler.obtainMessage(24, position, 0).sendToTarget();
            }
        });
        //去签约
        holder.tvGoSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 25 is sign.
                mHandler.obtainMessage(25, position, 0).sendToTarget();
            }
        });
        //查看合同进度
        holder.tvOrderFinishProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHandler.obtainMessage(23, position, 0).sendToTarget();
            }
        });
        //追加费用
        holder.tvAdditionalCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 32 is extra cost.
                mHandler.obtainMessage(32, position, 0).sendToTarget();
            }
        });
        //删除
        holder.tvOrderDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 34 is delete.
                mHandler.obtainMessage(34, position, 0).sendToTarget();
            }
        });


        holder.llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the card body and on the bottom area report the same position.
                mOnItemClickListener.onClick(position);
            }
        });
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onClick(position);
            }
        });

        holder.ivEVoucherQrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The QR tap passes the text stored at bind time, which is the order number for
                // the 3 to 7 group, together with the order number.
                mOnItemClickListener.onQRClick(bean.getQrContent(), bean.getOrderNo());
            }
        });

    }


    @Override
    public int getItemCount() {
        // With no list set the adapter reports zero rows, so nothing is bound before setData.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return CAR_SELL_ITEM_TAG;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * onClick handles taps on the row body or bottom area. onQRClick handles taps on the QR image.
     */
    public interface OnItemClickListener {
        void onClick(int pos);

        void onQRClick(String content, String orderNo);
    }

    /**
     * The views are looked up once when the row is created and reused on every bind.
     */
    class MyCarSellViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderState;
        ImageView ivCarImage;
        TextView tvCarName;
        TextView tvCarColor;
        TextView tvCarMoney;
        TextView tvCarNumber;
        TextView tvCarRefundMoney;
        RelativeLayout rlWaitUsed;
        TextView tvOrderNumber;
        ImageView ivEVoucherQrCode;
        TextView tvOrderTotalMoney;
        TextView tvCancelOrder;
        TextView tvOrderProgress;
        TextView tvToPay;
        TextView tvGoSign;
        TextView tvOrderFinishProgress;
        TextView tvAdditionalCost;
        TextView tvOrderDelete;
        LinearLayout llLayout;
        RelativeLayout relativeLayout;

        public MyCarSellViewHolder(View itemView) {
            super(itemView);

            // Each id must exist in item_order_list with the cast type, or the cast or the later
            // calls on it fail.
            tvOrderState = (TextView) itemView.findViewById(R.id.tv_order_state);
            ivCarImage = (ImageView) itemView.findViewById(R.id.iv_car_image);
            tvCarName = (TextView) itemView.findViewById(R.id.tv_car_name);
            tvCarColor = (TextView) itemView.findViewById(R.id.tv_car_color);
            tvCarMoney = (TextView) itemView.findViewById(R.id.tv_car_money);
            tvCarNumber = (TextView) itemView.findViewById(R.id.tv_car_number);
            tvCarRefundMoney = (TextView) itemView.findViewById(R.id.tv_car_refund_money);
            rlWaitUsed = (RelativeLayout) itemView.findViewById(R.id.rl_wait_used);
            tvOrderNumber = (TextView) itemView.findViewById(R.id.tv_order_number);
            ivEVoucherQrCode = (ImageView) itemView.findViewById(R.id.iv_e_voucher_qr_code);
            tvOrderTotalMoney = (TextView) itemView.findViewById(R.id.tv_order_total_money);
            tvCancelOrder = (TextView) itemView.findViewById(R.id.tv_cancel_order);
            tvOrderProgress = (TextView) itemView.findViewById(R.id.tv_order_progress);
            tvToPay = (TextView) itemView.findViewById(R.id.tv_to_pay);
            tvGoSign = (TextView) itemView.findViewById(R.id.tv_go_sign);
            tvOrderFinishProgress = (TextView) itemView.findViewById(R.id.tv_order_finish_progress);
            tvAdditionalCost = (TextView) itemView.findViewById(R.id.tv_additional_cost);
            tvOrderDelete = (TextView) itemView.findViewById(R.id.tv_order_delete);
            llLayout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_layout_bottom);
        }
    }


}
