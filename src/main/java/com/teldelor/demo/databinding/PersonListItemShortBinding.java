/*
 * Static factory for the person_list_item_short binding. The two inflate overloads create the
 * layout through ViewDataBinding with the default DataBindingComponent, and bind builds or finds
 * the binding for a view already inflated from it.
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

public abstract class PersonListItemShortBinding extends ViewDataBinding {
  protected PersonListItemShortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PersonListItemShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If root is non-null, it gives the inflated view its layout params, and attachToRoot then
    // decides whether that view is added to root.
    return ViewDataBinding.<PersonListItemShortBinding>inflateInternal(inflater, R.layout.person_list_item_short, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonListItemShortBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PersonListItemShortBinding>inflateInternal(inflater, R.layout.person_list_item_short, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PersonListItemShortBinding bind(@NonNull View view) {
    // The view passed in must be the root of person_list_item_short, since the result is cast to
    // this type.
    return (PersonListItemShortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.person_list_item_short);
  }
}
