/*
 * Abstract binding type for the user badge layout, with static methods that inflate
 * fragment_user_badge or attach to an existing view through the default DataBindingComponent. It
 * declares no view fields or variables, so subclasses supply only the rebinding logic.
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

public abstract class FragmentUserBadgeBinding extends ViewDataBinding {
  protected FragmentUserBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentUserBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the inflated view and, when attachToRoot is true, becomes
    // its parent.
    return ViewDataBinding.<FragmentUserBadgeBinding>inflateInternal(inflater, R.layout.fragment_user_badge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentUserBadgeBinding>inflateInternal(inflater, R.layout.fragment_user_badge, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserBadgeBinding bind(@NonNull View view) {
    // The layout id lets the binder mapper choose the subclass that matches the tag on view's
    // root.
    return (FragmentUserBadgeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_badge);
  }
}
