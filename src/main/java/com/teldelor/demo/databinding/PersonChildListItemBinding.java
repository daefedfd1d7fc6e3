/*
 * Declares the binding type for a child list item layout that exposes no view fields. Its static
 * factories inflate that layout, or wrap an existing view of it, through the default binding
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

public abstract class PersonChildListItemBinding extends ViewDataBinding {
  protected PersonChildListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PersonChildListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the tree to root only when attachToRoot is true, and root may be null.
    return ViewDataBinding.<PersonChildListItemBinding>inflateInternal(inflater, R.layout.person_child_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root view.
    return ViewDataBinding.<PersonChildListItemBinding>inflateInternal(inflater, R.layout.person_child_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PersonChildListItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout. The cast assumes that layout resolves to
    // this binding type.
    return (PersonChildListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.person_child_list_item);
  }
}
