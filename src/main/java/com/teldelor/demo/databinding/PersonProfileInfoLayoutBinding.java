package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class PersonProfileInfoLayoutBinding extends ViewDataBinding {
  protected PersonProfileInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PersonProfileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PersonProfileInfoLayoutBinding>inflateInternal(inflater, R.layout.person_profile_info_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonProfileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PersonProfileInfoLayoutBinding>inflateInternal(inflater, R.layout.person_profile_info_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PersonProfileInfoLayoutBinding bind(@NonNull View view) {
    return (PersonProfileInfoLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.person_profile_info_layout);
  }
}
