/*
 * Provides static factories that inflate the activity_service_menu_fragment layout or attach to a
 * view already built from it, and return its binding. The two inflate overloads differ only in
 * parent handling, and bind resolves the binding from a view; all three pass the layout id and the
 * default binding component to ViewDataBinding.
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

public abstract class ActivityServiceMenuFragmentBinding extends ViewDataBinding {
  protected ActivityServiceMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityServiceMenuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag are forwarded unchanged; with a null parent the flag has no
    // effect, as LayoutInflater behaves.
    return ViewDataBinding.<ActivityServiceMenuFragmentBinding>inflateInternal(inflater, R.layout.activity_service_menu_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityServiceMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityServiceMenuFragmentBinding>inflateInternal(inflater, R.layout.activity_service_menu_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityServiceMenuFragmentBinding bind(@NonNull View view) {
    // The binding for the view is resolved by this layout id, then cast to this type.
    return (ActivityServiceMenuFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_service_menu_fragment);
  }
}
