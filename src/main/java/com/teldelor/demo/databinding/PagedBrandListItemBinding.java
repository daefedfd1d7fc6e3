package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class PagedBrandListItemBinding extends ViewDataBinding {
  protected PagedBrandListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PagedBrandListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedBrandListItemBinding>inflateInternal(inflater, R.layout.paged_brand_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedBrandListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PagedBrandListItemBinding>inflateInternal(inflater, R.layout.paged_brand_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PagedBrandListItemBinding bind(@NonNull View view) {
    return (PagedBrandListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_brand_list_item);
  }
}
