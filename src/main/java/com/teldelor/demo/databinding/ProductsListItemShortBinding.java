/*
 * Declares the typed view handles and the description variable for the products_list_item_short
 * layout, plus static factories that inflate or bind that layout. A subclass constructor hands the
 * seven views in by position. setDescription is abstract so the subclass can store the value, flag
 * it dirty and request a rebind. getDescription only reads back the stored field.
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

public abstract class ProductsListItemShortBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage image;

  @NonNull
  public final com.google.android.material.card.MaterialCardView imageWrap;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final com.teldelor.demo.ui.widget.StarProgressGroup productStarIconWrapView;

  @NonNull
  public final android.widget.Button starButton;

  @NonNull
  public final com.google.android.material.card.MaterialCardView wrapper;

  /**
   * Typed as Object, so any value including null is accepted; it is protected so the subclass's
   * setDescription can assign it.
   */
  @Bindable
  protected java.lang.Object mDescription;

  @NonNull
  public final android.widget.TextView description;

  /**
   * Views are matched by position, so a subclass must pass them in exactly this parameter order
   * even though description is assigned first.
   */
  protected ProductsListItemShortBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.libraries.utils.widget.UniversalExternalImage image, com.google.android.material.card.MaterialCardView imageWrap, android.widget.TextView name, com.teldelor.demo.ui.widget.StarProgressGroup productStarIconWrapView, android.widget.Button starButton, com.google.android.material.card.MaterialCardView wrapper, android.widget.TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.imageWrap = imageWrap;
    this.name = name;
    this.productStarIconWrapView = productStarIconWrapView;
    this.starButton = starButton;
    this.wrapper = wrapper;
  }

  /**
   * Implementations are expected to store into mDescription, since getDescription reads only that
   * field.
   */
  public abstract void setDescription(@Nullable java.lang.Object description);

  @Nullable
  public java.lang.Object getDescription() {
    return mDescription;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ProductsListItemShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ProductsListItemShortBinding>inflateInternal(inflater, R.layout.products_list_item_short, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ProductsListItemShortBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ProductsListItemShortBinding>inflateInternal(inflater, R.layout.products_list_item_short, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default binding component like the inflate methods, but carries no NonNull mark, so
   * callers should not assume a non-null result.
   */
  public static ProductsListItemShortBinding bind(@NonNull View view) {
    return (ProductsListItemShortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.products_list_item_short);
  }
}
