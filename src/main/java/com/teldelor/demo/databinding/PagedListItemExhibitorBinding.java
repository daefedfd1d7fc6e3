package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class PagedListItemExhibitorBinding extends ViewDataBinding {
  protected PagedListItemExhibitorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PagedListItemExhibitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedListItemExhibitorBinding>inflateInternal(inflater, R.layout.paged_list_item_exhibitor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedListItemExhibitorBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PagedListItemExhibitorBinding>inflateInternal(inflater, R.layout.paged_list_item_exhibitor, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PagedListItemExhibitorBinding bind(@NonNull View view) {
    return (PagedListItemExhibitorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_list_item_exhibitor);
  }
}
