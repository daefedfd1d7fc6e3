/*
 * Entry points for the person_item_flexbox_layout binding. Both inflate overloads create the view
 * tree through ViewDataBinding with the default DataBindingComponent, and bind wraps a view that
 * is already inflated; the concrete subclass does the view mapping.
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

public abstract class PersonItemFlexboxLayoutBinding extends ViewDataBinding {
  protected PersonItemFlexboxLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PersonItemFlexboxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given, it supplies layout params for the inflated root, and attachToRoot
    // decides whether the new view is also added to it.
    return ViewDataBinding.<PersonItemFlexboxLayoutBinding>inflateInternal(inflater, R.layout.person_item_flexbox_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonItemFlexboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PersonItemFlexboxLayoutBinding>inflateInternal(inflater, R.layout.person_item_flexbox_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PersonItemFlexboxLayoutBinding bind(@NonNull View view) {
    // view must be the root of person_item_flexbox_layout, because the cast assumes the lookup by
    // that layout id yields this type.
    return (PersonItemFlexboxLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.person_item_flexbox_layout);
  }
}
