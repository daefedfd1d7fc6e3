package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class CustomFormToggleBinding extends ViewDataBinding {
  protected CustomFormToggleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomFormToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CustomFormToggleBinding>inflateInternal(inflater, R.layout.custom_form_toggle, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomFormToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CustomFormToggleBinding>inflateInternal(inflater, R.layout.custom_form_toggle, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CustomFormToggleBinding bind(@NonNull View view) {
    return (CustomFormToggleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_form_toggle);
  }
}
