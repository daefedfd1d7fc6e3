/*
 * Holds typed references to the views of the empty_search_result_layout layout and offers static
 * factories that either inflate that layout or attach to an already inflated view. The short
 * inflate and bind overloads fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads. Those overloads give the layout id to ViewDataBinding, and the data
 * binding library builds the binding for it. The constructor only records view references that a
 * subclass has already located, after the superclass has stored the root and the component.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class EmptySearchResultLayoutBinding extends ViewDataBinding {

  @NonNull
  public final DefiniteButton emptyClearFiltersBtn;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final MaterialCardView emptyIconWrapper;

  @NonNull
  public final DefiniteTextView emptyTextTv;

  @NonNull
  public final DefiniteTextView emptyTitleTv;

  protected EmptySearchResultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteButton emptyClearFiltersBtn, ConstraintLayout emptyContainer, ImageView emptyIcon,
      MaterialCardView emptyIconWrapper, DefiniteTextView emptyTextTv,
      DefiniteTextView emptyTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyClearFiltersBtn = emptyClearFiltersBtn;
    this.emptyContainer = emptyContainer;
    this.emptyIcon = emptyIcon;
    this.emptyIconWrapper = emptyIconWrapper;
    this.emptyTextTv = emptyTextTv;
    this.emptyTitleTv = emptyTitleTv;
  }

  @NonNull
  public static EmptySearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; root may be null only when
    // nothing is attached. The default component is whatever DataBindingUtil.setDefaultComponent
    // last stored, or null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptySearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptySearchResultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptySearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library pick the binding class for this layout, so the result can be
    // returned as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.empty_search_result_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmptySearchResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.empty_search_result_layout, null, false, component);
  }

  @Deprecated
  public static EmptySearchResultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds by layout id against the tree under view, and the cast narrows its
    // ViewDataBinding result to this type.
    return (EmptySearchResultLayoutBinding)bind(component, view, R.layout.empty_search_result_layout);
  }
}
