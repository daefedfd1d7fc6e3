/*
 * Gives typed access to the five id-bearing views of list_item_expandable: the check button with
 * its FrameLayout wrapper, the text and image expand icons, and the title.
 * ListItemExpandableBindingImpl fills those fields from its mapped view array through the
 * protected constructor. The static factories inflate or bind the layout through ViewDataBinding
 * with DataBindingUtil's default component.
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

public abstract class ListItemExpandableBinding extends ViewDataBinding {
  /**
   * Typed as a MaterialButton, so a view with this id that is not a MaterialButton makes the cast
   * in the Impl constructor fail.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton checkIconView;

  @NonNull
  public final android.widget.FrameLayout checkIconWrap;

  @NonNull
  public final android.widget.TextView expandIcon;

  @NonNull
  public final android.widget.ImageView expandIconView;

  @NonNull
  public final android.widget.TextView expandTitle;

  /**
   * Stores the views in the order ListItemExpandableBindingImpl reads them from slots 1 to 5.
   */
  protected ListItemExpandableBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton checkIconView, android.widget.FrameLayout checkIconWrap, android.widget.TextView expandIcon, android.widget.ImageView expandIconView, android.widget.TextView expandTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIconView = checkIconView;
    this.checkIconWrap = checkIconWrap;
    this.expandIcon = expandIcon;
    this.expandIconView = expandIconView;
    this.expandTitle = expandTitle;
  }

  /**
   * root gives layout params, and attachToRoot decides whether the inflated view is added to root.
   */
  @NonNull
  public static ListItemExpandableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ListItemExpandableBinding>inflateInternal(inflater, R.layout.list_item_expandable, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ListItemExpandableBinding>inflateInternal(inflater, R.layout.list_item_expandable, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from list_item_expandable.
   */
  public static ListItemExpandableBinding bind(@NonNull View view) {
    return (ListItemExpandableBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_expandable);
  }
}
