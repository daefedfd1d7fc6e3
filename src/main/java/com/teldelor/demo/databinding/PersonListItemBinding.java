/*
 * Static access to the person_list_item binding: inflate, with or without a parent, builds the
 * layout via ViewDataBinding and the default DataBindingComponent, while bind attaches a binding
 * to an existing view of that layout.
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

public abstract class PersonListItemBinding extends ViewDataBinding {
  protected PersonListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PersonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root lends its layout params to the inflated view, and attachToRoot controls
    // whether the view is added to root as well.
    return ViewDataBinding.<PersonListItemBinding>inflateInternal(inflater, R.layout.person_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PersonListItemBinding>inflateInternal(inflater, R.layout.person_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PersonListItemBinding bind(@NonNull View view) {
    // Expects the root of person_list_item, and the cast relies on the layout id resolving to this
    // binding type.
    return (PersonListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.person_list_item);
  }
}
