/*
 * Declares the binding type for paged_list_item_sponsor, which has no exposed views, plus
 * factories that inflate or bind it. All three factories pass this layout id and the default
 * DataBindingComponent through ViewDataBinding.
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

public abstract class PagedListItemSponsorBinding extends ViewDataBinding {
  protected PagedListItemSponsorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PagedListItemSponsorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedListItemSponsorBinding>inflateInternal(inflater, R.layout.paged_list_item_sponsor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedListItemSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached, without a parent.
    return ViewDataBinding.<PagedListItemSponsorBinding>inflateInternal(inflater, R.layout.paged_list_item_sponsor, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PagedListItemSponsorBinding bind(@NonNull View view) {
    // view must be the root of a paged_list_item_sponsor inflation for the cast to hold.
    return (PagedListItemSponsorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_list_item_sponsor);
  }
}
