/*
 * Declares the binding type for a categories list item layout that exposes no view fields. It
 * offers two inflate factories and a bind factory, all of which go through the default binding
 * component.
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

public abstract class PersonInfoCategoriesListItemBinding extends ViewDataBinding {
  protected PersonInfoCategoriesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PersonInfoCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The caller chooses whether root receives the tree, and root may be null.
    return ViewDataBinding.<PersonInfoCategoriesListItemBinding>inflateInternal(inflater, R.layout.person_info_categories_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonInfoCategoriesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so adding the root view is left to the caller.
    return ViewDataBinding.<PersonInfoCategoriesListItemBinding>inflateInternal(inflater, R.layout.person_info_categories_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PersonInfoCategoriesListItemBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout. The cast expects the library to resolve the layout to
    // this binding type.
    return (PersonInfoCategoriesListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.person_info_categories_list_item);
  }
}
