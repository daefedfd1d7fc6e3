/*
 * Binding for the tag_chip_item layout that exposes no view fields, only the root reachable
 * through ViewDataBinding. It is created either by inflating the layout with one of the inflate
 * overloads or by wrapping an existing view with bind, both using the default binding component.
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

public abstract class TagChipItemBinding extends ViewDataBinding {
  /**
   * With no child views to hold, the constructor only forwards its arguments to ViewDataBinding.
   */
  protected TagChipItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TagChipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TagChipItemBinding>inflateInternal(inflater, R.layout.tag_chip_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TagChipItemBinding>inflateInternal(inflater, R.layout.tag_chip_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TagChipItemBinding bind(@NonNull View view) {
    return (TagChipItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tag_chip_item);
  }
}
