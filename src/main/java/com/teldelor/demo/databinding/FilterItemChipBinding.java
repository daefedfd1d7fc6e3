/*
 * Exposes the filter chip layout through a data-binding object whose one public field, container,
 * is a Material Chip. The inflate overloads create it from filter_item_chip with the default
 * binding component, with or without a parent. bind wraps a view already inflated from that
 * layout.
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

public abstract class FilterItemChipBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.chip.Chip container;

  /**
   * Subclasses pass the Chip found for R.id.container, and the field is final, so it is never
   * reassigned.
   */
  protected FilterItemChipBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.chip.Chip container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static FilterItemChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FilterItemChipBinding>inflateInternal(inflater, R.layout.filter_item_chip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FilterItemChipBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FilterItemChipBinding>inflateInternal(inflater, R.layout.filter_item_chip, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FilterItemChipBinding bind(@NonNull View view) {
    return (FilterItemChipBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.filter_item_chip);
  }
}
