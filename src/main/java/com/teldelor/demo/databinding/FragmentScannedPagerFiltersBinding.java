/*
 * Typed binding for fragment_scanned_pager_filters, exposing the sort button and one bindable
 * variable, order, held as a plain Object. Subclasses supply setOrder, which stores into mOrder,
 * and getOrder reads that field back. The static inflate and bind methods build instances through
 * the default component.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class FragmentScannedPagerFiltersBinding extends ViewDataBinding {
  /**
   * Filled from the view with id sort_btn when the binding is built; final, so it stays the same
   * view for the life of the binding.
   */
  @NonNull
  public final android.widget.Button sortBtn;

  /**
   * Written only through the subclass setter, so each change goes through its notification and
   * rebind steps; getOrder returns it unchanged, including null.
   */
  @Bindable
  protected java.lang.Object mOrder;

  protected FragmentScannedPagerFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button sortBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortBtn = sortBtn;
  }

  /**
   * Implementations must store the value in mOrder and schedule a rebind.
   */
  public abstract void setOrder(@Nullable java.lang.Object order);

  @Nullable
  public java.lang.Object getOrder() {
    return mOrder;
  }

  @NonNull
  public static FragmentScannedPagerFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root, when given, provides layout parameters; attachToRoot decides whether the inflated view
    // is added to it.
    return ViewDataBinding.<FragmentScannedPagerFiltersBinding>inflateInternal(inflater, R.layout.fragment_scanned_pager_filters, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentScannedPagerFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is not attached and its root layout parameters have no
    // container.
    return ViewDataBinding.<FragmentScannedPagerFiltersBinding>inflateInternal(inflater, R.layout.fragment_scanned_pager_filters, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentScannedPagerFiltersBinding bind(@NonNull View view) {
    // The cast assumes the binding for this view was built for fragment_scanned_pager_filters.
    return (FragmentScannedPagerFiltersBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_scanned_pager_filters);
  }
}
