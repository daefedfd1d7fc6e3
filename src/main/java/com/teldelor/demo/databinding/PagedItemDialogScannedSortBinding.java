/*
 * Declares the data-binding holder for the paged_item_dialog_scanned_sort layout, whose single
 * TextView shows text taken from a bindable ScannedSortModelPaged item. The item is stored in
 * mSortItem; setting it goes through the abstract setSortItem, which the subclass uses to mark the
 * binding dirty and schedule a rebind. Callers create instances with the static inflate or bind
 * methods, which forward to ViewDataBinding with this layout's id.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;
import com.teldelor.demo.barcode.dialogpaged.ScannedSortModelPaged;

public abstract class PagedItemDialogScannedSortBinding extends ViewDataBinding {
  @NonNull
  public final TextView sortItemText;

  /**
   * Written only by the subclass setter, so reads through getSortItem see the last value set, or
   * null before any set.
   */
  @Bindable
  protected ScannedSortModelPaged mSortItem;

  /**
   * The single TextView is the only view the layout exposes.
   */
  protected PagedItemDialogScannedSortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView sortItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sortItemText = sortItemText;
  }

  /**
   * Abstract so the subclass can record the change and request a rebind; assigning the field
   * directly would not refresh the text.
   */
  public abstract void setSortItem(@Nullable ScannedSortModelPaged sortItem);

  @Nullable
  public ScannedSortModelPaged getSortItem() {
    return mSortItem;
  }

  @NonNull
  public static PagedItemDialogScannedSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot true adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedItemDialogScannedSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedItemDialogScannedSortBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PagedItemDialogScannedSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the next method, which pass this layout's resource id.
    return ViewDataBinding.<PagedItemDialogScannedSortBinding>inflateInternal(inflater, R.layout.paged_item_dialog_scanned_sort, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PagedItemDialogScannedSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PagedItemDialogScannedSortBinding>inflateInternal(inflater, R.layout.paged_item_dialog_scanned_sort, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PagedItemDialogScannedSortBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast needed because the base bind returns the general ViewDataBinding type.
    return (PagedItemDialogScannedSortBinding)bind(component, view, R.layout.paged_item_dialog_scanned_sort);
  }
}
