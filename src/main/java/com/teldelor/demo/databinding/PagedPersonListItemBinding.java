/*
 * Declares the binding type for paged_person_list_item. It carries no view fields and offers
 * inflate and bind factories that route through ViewDataBinding with this layout id and the
 * default DataBindingComponent.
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

public abstract class PagedPersonListItemBinding extends ViewDataBinding {
  protected PagedPersonListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PagedPersonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedPersonListItemBinding>inflateInternal(inflater, R.layout.paged_person_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedPersonListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Because it has no parent, the inflated root is not attached anywhere.
    return ViewDataBinding.<PagedPersonListItemBinding>inflateInternal(inflater, R.layout.paged_person_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PagedPersonListItemBinding bind(@NonNull View view) {
    // The result is cast, so a view from another layout will not give this type.
    return (PagedPersonListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_person_list_item);
  }
}
