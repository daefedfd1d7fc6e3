/*
 * Entry point for the binding of fragment_about_app, which has no view fields here, only the root
 * held by the base class. inflate creates an instance with the default binding component, either
 * detached or under a parent. bind wraps a view already inflated from that layout.
 * FragmentAboutAppBindingImpl and FragmentAboutAppBindingLandImpl both extend this class.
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

public abstract class FragmentAboutAppBinding extends ViewDataBinding {
  /**
   * Only subclasses call this, and both of them pass 0 local fields.
   */
  protected FragmentAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentAboutAppBinding>inflateInternal(inflater, R.layout.fragment_about_app, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentAboutAppBinding>inflateInternal(inflater, R.layout.fragment_about_app, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAboutAppBinding bind(@NonNull View view) {
    return (FragmentAboutAppBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_about_app);
  }
}
