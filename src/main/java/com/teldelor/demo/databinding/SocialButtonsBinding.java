/*
 * Supplies typed factories for the social_buttons layout: inflate with a parent, inflate with no
 * parent, and bind for an already inflated view. Each passes this layout id and the default
 * component to ViewDataBinding. The binding adds no view fields or variables.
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

public abstract class SocialButtonsBinding extends ViewDataBinding {
  /**
   * SocialButtonsBindingImpl gives zero here, because no fields are observed.
   */
  protected SocialButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SocialButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SocialButtonsBinding>inflateInternal(inflater, R.layout.social_buttons, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SocialButtonsBinding>inflateInternal(inflater, R.layout.social_buttons, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works on a view inflated from social_buttons and casts the returned binding to this type.
   */
  public static SocialButtonsBinding bind(@NonNull View view) {
    return (SocialButtonsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.social_buttons);
  }
}
