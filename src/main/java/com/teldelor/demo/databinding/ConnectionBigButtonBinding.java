package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class ConnectionBigButtonBinding extends ViewDataBinding {
  protected ConnectionBigButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ConnectionBigButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ConnectionBigButtonBinding>inflateInternal(inflater, R.layout.connection_big_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConnectionBigButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ConnectionBigButtonBinding>inflateInternal(inflater, R.layout.connection_big_button, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ConnectionBigButtonBinding bind(@NonNull View view) {
    return (ConnectionBigButtonBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.connection_big_button);
  }
}
