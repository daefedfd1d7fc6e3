/*
 * Gives typed access to the views of the list_item_exhibitor layout, so callers reach each view
 * through a public final field instead of searching the tree. All three static factories pass
 * R.layout.list_item_exhibitor and DataBindingUtil's default component to ViewDataBinding, which
 * builds the concrete ListItemExhibitorBindingImpl. That subclass fills every field through the
 * protected constructor. buttonsWrap holds a nested ListItemExhibitorButtonsBinding for the
 * buttons layout, while buttonsWrapView is the FrameLayout around it.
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

public abstract class ListItemExhibitorBinding extends ViewDataBinding {
  /**
   * Holds ListItemExhibitorButtonsBinding.bind applied to the view that
   * ListItemExhibitorBindingImpl finds at slot 11, or null when that slot is empty.
   */
  @NonNull
  public final ListItemExhibitorButtonsBinding buttonsWrap;

  @NonNull
  public final android.widget.FrameLayout buttonsWrapView;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage image;

  @NonNull
  public final com.google.android.material.card.MaterialCardView imageWrap;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView ribbonNew;

  @NonNull
  public final android.widget.TextView secondField;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout standsFlexBoxView;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout tagsFlexbox;

  @NonNull
  public final android.view.View thirdField;

  @NonNull
  public final com.google.android.material.card.MaterialCardView wrapper;

  /**
   * Stores each view argument unchanged, in the order ListItemExhibitorBindingImpl reads them from
   * its bindings array. _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected ListItemExhibitorBinding(Object _bindingComponent, View _root, int _localFieldCount, ListItemExhibitorButtonsBinding buttonsWrap, android.widget.FrameLayout buttonsWrapView, com.teldelor.libraries.utils.widget.UniversalExternalImage image, com.google.android.material.card.MaterialCardView imageWrap, android.widget.TextView name, android.widget.TextView ribbonNew, android.widget.TextView secondField, com.google.android.flexbox.FlexboxLayout standsFlexBoxView, com.google.android.flexbox.FlexboxLayout tagsFlexbox, android.view.View thirdField, com.google.android.material.card.MaterialCardView wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsWrap = buttonsWrap;
    this.buttonsWrapView = buttonsWrapView;
    this.image = image;
    this.imageWrap = imageWrap;
    this.name = name;
    this.ribbonNew = ribbonNew;
    this.secondField = secondField;
    this.standsFlexBoxView = standsFlexBoxView;
    this.tagsFlexbox = tagsFlexbox;
    this.thirdField = thirdField;
    this.wrapper = wrapper;
  }

  /**
   * Inflates the layout and binds it in one step. root supplies layout params for the inflated
   * root view, and attachToRoot decides whether that view is also added to root.
   */
  @NonNull
  public static ListItemExhibitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ListItemExhibitorBinding>inflateInternal(inflater, R.layout.list_item_exhibitor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Has no parent, so the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ListItemExhibitorBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ListItemExhibitorBinding>inflateInternal(inflater, R.layout.list_item_exhibitor, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from list_item_exhibitor. The cast relies on the library
   * returning the binding class registered for that layout id.
   */
  public static ListItemExhibitorBinding bind(@NonNull View view) {
    return (ListItemExhibitorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_exhibitor);
  }
}
