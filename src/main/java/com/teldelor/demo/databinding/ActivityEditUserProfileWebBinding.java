/*
 * Gives typed access to the activity_edit_user_profile_web layout, which exposes no named views.
 * Instances come from inflating the layout or binding an existing view through the data binding
 * library's default component, and the library resolves the concrete subclass for that layout id.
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

public abstract class ActivityEditUserProfileWebBinding extends ViewDataBinding {
  protected ActivityEditUserProfileWebBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates into root and attaches there only when attachToRoot is true.
   */
  @NonNull
  public static ActivityEditUserProfileWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityEditUserProfileWebBinding>inflateInternal(inflater, R.layout.activity_edit_user_profile_web, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditUserProfileWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived layout params and stays detached.
    return ViewDataBinding.<ActivityEditUserProfileWebBinding>inflateInternal(inflater, R.layout.activity_edit_user_profile_web, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditUserProfileWebBinding bind(@NonNull View view) {
    // The cast holds because the library picks the binding class registered for this layout id.
    return (ActivityEditUserProfileWebBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_edit_user_profile_web);
  }
}
