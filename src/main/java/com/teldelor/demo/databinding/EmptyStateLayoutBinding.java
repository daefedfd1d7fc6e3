/*
 * Holds typed references to the views of the empty_state_layout layout, including a Guideline, and
 * offers static factories that inflate that layout or attach to an existing view. The short
 * inflate and bind overloads fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads. Those overloads give the layout id to ViewDataBinding so the library can
 * build the binding. The constructor only stores view references that a subclass has already
 * found.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class EmptyStateLayoutBinding extends ViewDataBinding {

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

  @NonNull
  public final Guideline guideline;

  /**
   * The superclass keeps the component and the root, and _localFieldCount sets how many observable
   * fields it tracks. Each view argument is stored unchanged in its final field, so the caller
   * must supply non-null views.
   */
  protected EmptyStateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyContainer, ImageView emptyIcon, MaterialCardView emptyIconWrapper,
      DefiniteTextView emptyTextTv, DefiniteTextView emptyTitleTv, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyContainer = emptyContainer;
    this.emptyIcon = emptyIcon;
    this.emptyIconWrapper = emptyIconWrapper;
    this.emptyTextTv = emptyTextTv;
    this.emptyTitleTv = emptyTitleTv;
    this.guideline = guideline;
  }

  @NonNull
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. The component is the one stored
    // through DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyStateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library choose the binding class for empty_state_layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.empty_state_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmptyStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.empty_state_layout, null, false, component);
  }

  @Deprecated
  public static EmptyStateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds view's tree by layout id, and the cast narrows the ViewDataBinding it
    // returns to this type.
    return (EmptyStateLayoutBinding)bind(component, view, R.layout.empty_state_layout);
  }
}
