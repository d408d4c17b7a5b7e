// Stand-in for com.jaydenxiao.common.base.BaseHomeFragment (jaydenxiao common library).
package com.jaydenxiao.common.base;

import android.app.Activity;
import android.view.View;

/** Base of the main screen's tabs, which draw under the transparent status bar. */
public abstract class BaseHomeFragment<T extends BasePresenter, E extends BaseModel> extends BaseFragment<T, E> {

    /** dark true: dark status bar icons, for a light background behind the status bar. */
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
