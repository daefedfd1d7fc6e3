/*
 * Gives typed access to the activity_filter_present layout, which exposes no named views.
 * Instances come only from inflate or bind, which delegate to the data binding library with its
 * default component. The library resolves the concrete subclass for the layout id.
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

public abstract class ActivityFilterPresentBinding extends ViewDataBinding {
  protected ActivityFilterPresentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates into root and attaches only when attachToRoot is true.
   */
  @NonNull
  public static ActivityFilterPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityFilterPresentBinding>inflateInternal(inflater, R.layout.activity_filter_present, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFilterPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no parent-derived layout
    // params.
    return ViewDataBinding.<ActivityFilterPresentBinding>inflateInternal(inflater, R.layout.activity_filter_present, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFilterPresentBinding bind(@NonNull View view) {
    // The library locates the binding class by the layout id before the cast.
    return (ActivityFilterPresentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_filter_present);
  }
}
