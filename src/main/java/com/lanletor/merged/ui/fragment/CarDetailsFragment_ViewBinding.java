// Generated code from Butter Knife. Do not modify!
package com.lanletor.merged.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lanletor.merged.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Created with the fragment and its inflated view. The constructor does the binding and unbind
 * undoes it.
 */
public class CarDetailsFragment_ViewBinding implements Unbinder {
  private CarDetailsFragment target;

  @UiThread
  public CarDetailsFragment_ViewBinding(CarDetailsFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id, or if the view is not a WebView. The quoted field
    // name is used in that message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarDetailsFragment target = this.target;
    // A second unbind throws, since the first one cleared target. Clearing it also drops this
    // object's hold on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
