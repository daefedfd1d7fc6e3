/*
 * Declares the binding type for a web item layout that exposes no view fields. It provides two
 * inflate factories and a bind factory, each using the default binding component.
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

public abstract class PersonInfoWebItemBinding extends ViewDataBinding {
  protected PersonInfoWebItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PersonInfoWebItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The caller decides whether root receives the tree, and root may be null.
    return ViewDataBinding.<PersonInfoWebItemBinding>inflateInternal(inflater, R.layout.person_info_web_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonInfoWebItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller adds the root view.
    return ViewDataBinding.<PersonInfoWebItemBinding>inflateInternal(inflater, R.layout.person_info_web_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PersonInfoWebItemBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout. The cast expects the layout to resolve to this
    // binding type.
    return (PersonInfoWebItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.person_info_web_item);
  }
}
