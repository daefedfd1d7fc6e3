/*
 * Declares the binding type for a text item layout that exposes no view fields. Its static
 * factories inflate the layout, or wrap an existing view of it, through the default binding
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

public abstract class PersonInfoTextItemBinding extends ViewDataBinding {
  protected PersonInfoTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PersonInfoTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the tree to root only when attachToRoot is true, and root may be null.
    return ViewDataBinding.<PersonInfoTextItemBinding>inflateInternal(inflater, R.layout.person_info_text_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonInfoTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<PersonInfoTextItemBinding>inflateInternal(inflater, R.layout.person_info_text_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PersonInfoTextItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout. The cast relies on the layout resolving to
    // this type.
    return (PersonInfoTextItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.person_info_text_item);
  }
}
