/*
 * Abstract binding type for the badge name item layout. It exposes no views and offers static
 * factories that inflate the layout or attach to a view built from it.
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

public abstract class BadgeItemNameBinding extends ViewDataBinding {
  protected BadgeItemNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BadgeItemNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the layout id so the data binding helper can create the matching concrete binding;
    // attachToRoot decides whether the new tree joins root.
    return ViewDataBinding.<BadgeItemNameBinding>inflateInternal(inflater, R.layout.badge_item_name, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BadgeItemNameBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BadgeItemNameBinding>inflateInternal(inflater, R.layout.badge_item_name, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BadgeItemNameBinding bind(@NonNull View view) {
    // Works only on a view inflated from this layout.
    return (BadgeItemNameBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.badge_item_name);
  }
}
