/*
 * Collects a receiver's name, phone, province, city, region and street details, and passes them to
 * the listener only when all six are non-blank after trimming. Otherwise it shows a toast and
 * keeps the dialog open. The dialog never dismisses itself.
 */
package com.lanletor.merged.view;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.lanletor.merged.R;
import com.lanletor.merged.utils.ToastUtils;

/**
 * The delivery address form of SumbitOrderActivity for a user with no address yet. "保存" hands
 * the filled fields to the listener; the screen closes the dialog once the server has saved them.
 */
public class AddressDialog extends DialogFragment {
    private OnClickListener listener;

    public interface OnClickListener {
        void onSaveAddress(String userName, String userPhone, String province, String city, String region, String details);
    }

    /**
     * Build through this factory so the listener is set before the save button can be tapped.
     */
    public static AddressDialog newInstance(OnClickListener listener) {
        AddressDialog dialog = new AddressDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View view = inflater.inflate(R.layout.dialog_address, container, false);
        view.findViewById(R.id.btn_address_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters: indices 0 to 5 map to name, phone, province, city, region and
                // details in the onSaveAddress call below.
                String[] fields = {text(view, R.id.et_address_name), text(view, R.id.et_address_phone),
                        text(view, R.id.et_address_province), text(view, R.id.et_address_city),
                        text(view, R.id.et_address_region), text(view, R.id.et_address_details)};
                // The first empty field stops the check; e.g. a phone made only of spaces trims to
                // an empty string and blocks the save.
                for (String field : fields) {
                    if (TextUtils.isEmpty(field)) {
                        ToastUtils.show(getActivity(), "请填写完整的收货信息");
                        return;
                    }
                }
                listener.onSaveAddress(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]);
            }
        });
        return view;
    }

    /**
     * Each field is read at click time and trimmed, so leading and trailing spaces never reach the
     * listener.
     */
    private static String text(View view, int id) {
        return ((EditText) view.findViewById(id)).getText().toString().trim();
    }
}
