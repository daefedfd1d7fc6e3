/*
 * Provides static factories that inflate the activity_scan_help layout or wrap an existing view of
 * it, and return its binding. Each passes this layout id and the default binding component to the
 * ViewDataBinding helpers, which create the concrete subclass.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class ActivityScanHelpBinding extends ViewDataBinding {
  protected ActivityScanHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityScanHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The caller's parent and attach flag are used as given; a null parent yields a detached root
    // and the flag is then ignored, as in LayoutInflater.
    return ViewDataBinding.<ActivityScanHelpBinding>inflateInternal(inflater, R.layout.activity_scan_help, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityScanHelpBinding>inflateInternal(inflater, R.layout.activity_scan_help, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityScanHelpBinding bind(@NonNull View view) {
    // The binding for the view is looked up under this layout id and cast to this type.
    return (ActivityScanHelpBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_scan_help);
  }
}
