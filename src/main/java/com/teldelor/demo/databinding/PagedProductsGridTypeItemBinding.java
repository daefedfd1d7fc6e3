/*
 * Declares the typed view fields of the paged product grid item and the static ways to obtain one.
 * The two inflate methods inflate R.layout.paged_products_grid_type_item through the default
 * binding component, and bind wraps a view that was already inflated. The concrete subclass fills
 * the fields through the protected constructor, so they are set once and stay fixed for the life
 * of the binding.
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

public abstract class PagedProductsGridTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView companyTv;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage image;

  @NonNull
  public final android.widget.FrameLayout imageWrap;

  /**
   * This is the binding of an included layout, not a view, so callers reach the star views through
   * this object.
   */
  @NonNull
  public final com.teldelor.demo.databinding.StarContainerBinding starContainer;

  @NonNull
  public final android.widget.TextView titleTv;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The views follow
   * in the order the subclass casts them out of its bindings array.
   */
  protected PagedProductsGridTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView companyTv, com.teldelor.libraries.utils.widget.UniversalExternalImage image, android.widget.FrameLayout imageWrap, com.teldelor.demo.databinding.StarContainerBinding starContainer, android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyTv = companyTv;
    this.image = image;
    this.imageWrap = imageWrap;
    this.starContainer = starContainer;
    this.titleTv = titleTv;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the new view is not added
   * to it, as with LayoutInflater.
   */
  @NonNull
  public static PagedProductsGridTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedProductsGridTypeItemBinding>inflateInternal(inflater, R.layout.paged_products_grid_type_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the result has no layout parameters from a container.
   */
  @NonNull
  public static PagedProductsGridTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PagedProductsGridTypeItemBinding>inflateInternal(inflater, R.layout.paged_products_grid_type_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must come from this same layout.
   */
  public static PagedProductsGridTypeItemBinding bind(@NonNull View view) {
    return (PagedProductsGridTypeItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_products_grid_type_item);
  }
}
