package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class CustomFormDateBinding extends ViewDataBinding {
  protected CustomFormDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomFormDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CustomFormDateBinding>inflateInternal(inflater, R.layout.custom_form_date, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomFormDateBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CustomFormDateBinding>inflateInternal(inflater, R.layout.custom_form_date, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CustomFormDateBinding bind(@NonNull View view) {
    return (CustomFormDateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_form_date);
  }
}
