/*
 * Holds typed references to the views of the product_item_linear layout and provides static
 * factories that inflate or bind it through the data binding library. Overloads without a
 * component fetch the default component and forward to the ones that take it. Those pass
 * R.layout.product_item_linear to ViewDataBinding, which builds the concrete subclass. Subclasses
 * supply every view through the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.teldelor.libraries.utils.widget.UniversalExternalImage;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract so the implementation decides how views map to slots. Callers only use this type and
 * its fields.
 */
public abstract class ProductItemLinearBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final DefiniteTextView companyTv;

  public final View divider;

  public final UniversalExternalImage image;

  public final MaterialCardView imageWrap;

  public final MaterialIconTextView productCheckIcon;

  public final MaterialCardView productCheckIconWrap;

  public final FrameLayout productCheckIconWrapView;

  /**
   * Binding of the included star_container layout, not a plain view. The implementation forwards
   * lifecycle and rebinding to it.
   */
  public final StarContainerBinding starContainer;

  public final DefiniteTextView titleTv;

  /**
   * Parameters are positional, and several share a type, such as the two MaterialCardView and two
   * DefiniteTextView parameters. A swapped argument would compile but wire the wrong view.
   */
  protected ProductItemLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, DefiniteTextView companyTv, View divider, UniversalExternalImage image,
      MaterialCardView imageWrap, MaterialIconTextView productCheckIcon,
      MaterialCardView productCheckIconWrap, FrameLayout productCheckIconWrapView,
      StarContainerBinding starContainer, DefiniteTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.companyTv = companyTv;
    this.divider = divider;
    this.image = image;
    this.imageWrap = imageWrap;
    this.productCheckIcon = productCheckIcon;
    this.productCheckIconWrap = productCheckIconWrap;
    this.productCheckIconWrapView = productCheckIconWrapView;
    this.starContainer = starContainer;
    this.titleTv = titleTv;
  }

  /**
   * No parent is given, so the root comes back detached and without parent layout params.
   */
  public static ProductItemLinearBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the root gets layout params from root but is not added to it.
   */
  public static ProductItemLinearBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemLinearBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because product_item_linear's binding type is this class.
    return (ProductItemLinearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_item_linear, root, attachToRoot, component);
  }

  @Deprecated
  public static ProductItemLinearBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ProductItemLinearBinding) ViewDataBinding.inflateInternal(inflater, R.layout.product_item_linear, null, false, component);
  }

  public static ProductItemLinearBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemLinearBinding bind(View view, Object component) {
    // Delegates to ViewDataBinding.bind with this layout id. view is expected to be the root of an
    // inflated product_item_linear.
    return (ProductItemLinearBinding)bind(component, view, R.layout.product_item_linear);
  }
}
