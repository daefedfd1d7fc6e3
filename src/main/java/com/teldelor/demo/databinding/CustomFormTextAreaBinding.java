package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class CustomFormTextAreaBinding extends ViewDataBinding {
  protected CustomFormTextAreaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomFormTextAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CustomFormTextAreaBinding>inflateInternal(inflater, R.layout.custom_form_text_area, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomFormTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CustomFormTextAreaBinding>inflateInternal(inflater, R.layout.custom_form_text_area, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CustomFormTextAreaBinding bind(@NonNull View view) {
    return (CustomFormTextAreaBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_form_text_area);
  }
}
