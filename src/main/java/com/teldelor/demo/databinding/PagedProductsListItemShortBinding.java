/*
 * Declares the typed view fields of the short product list item and the static ways to create or
 * attach one. Both inflate methods use R.layout.paged_products_list_item_short with the default
 * binding component, and bind wraps a view inflated earlier. The protected constructor, called by
 * the concrete subclass, assigns each field once, so the fields never change afterwards.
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

public abstract class PagedProductsListItemShortBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage image;

  @NonNull
  public final android.widget.FrameLayout imageWrap;

  @NonNull
  public final android.widget.TextView name;

  /**
   * This is the included layout's binding rather than a view, so its own views are reached through
   * it.
   */
  @NonNull
  public final com.teldelor.demo.databinding.StarContainerBinding starContainer;

  @NonNull
  public final com.google.android.material.card.MaterialCardView wrapper;

  /**
   * The views arrive in the order the subclass reads them out of its bindings array.
   * _localFieldCount goes to the base class as the number of observable fields.
   */
  protected PagedProductsListItemShortBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView description, com.teldelor.libraries.utils.widget.UniversalExternalImage image, android.widget.FrameLayout imageWrap, android.widget.TextView name, com.teldelor.demo.databinding.StarContainerBinding starContainer, com.google.android.material.card.MaterialCardView wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.imageWrap = imageWrap;
    this.name = name;
    this.starContainer = starContainer;
    this.wrapper = wrapper;
  }

  /**
   * If attachToRoot is false, root is used only for layout parameters and the view is not added to
   * it.
   */
  @NonNull
  public static PagedProductsListItemShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedProductsListItemShortBinding>inflateInternal(inflater, R.layout.paged_products_list_item_short, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no container layout parameters are applied.
   */
  @NonNull
  public static PagedProductsListItemShortBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PagedProductsListItemShortBinding>inflateInternal(inflater, R.layout.paged_products_list_item_short, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from this layout.
   */
  public static PagedProductsListItemShortBinding bind(@NonNull View view) {
    return (PagedProductsListItemShortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_products_list_item_short);
  }
}
