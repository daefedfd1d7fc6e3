/*
 * Gives typed access to the views of the fragment_sliding layout, and creates that access either
 * by inflating the layout or by wrapping a view that is already inflated. Each final field holds
 * one view passed in by a subclass constructor, so callers reach the tab strip, the pager or the
 * bottom sheet frames without looking views up by id. Every factory ends in one of two
 * ViewDataBinding entry points keyed by R.layout.fragment_sliding: inflateInternal for new views
 * and bind for existing ones. The overloads without a component argument fill in DataBindingUtil's
 * default component.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.teldelor.demo.R;
import com.teldelor.demo.fragments.sliding.FullWidthTabLayout;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract: instances come from a subclass such as FragmentSlidingBindingImpl, which casts the
 * mapped views and passes them to the constructor below.
 */
public abstract class FragmentSlidingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialIconTextView bigIcon;

  @NonNull
  public final MaterialCardView bigIconView;

  @NonNull
  public final FrameLayout bottomSheetFragment;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final LinearLayout contentWrapper;

  @NonNull
  public final DefiniteTextView slidingNoDataText;

  @NonNull
  public final ProgressBar slidingProgressBar;

  @NonNull
  public final FullWidthTabLayout slidingTabs;

  @NonNull
  public final ViewPager2 slidingViewpager;

  @NonNull
  public final FrameLayout standardBottomSheet;

  @NonNull
  public final FrameLayout supplementViewWrap;

  /**
   * Each view argument is stored unchanged in the field of the same name; the component, root and
   * _localFieldCount go to ViewDataBinding.
   */
  protected FragmentSlidingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialIconTextView bigIcon, MaterialCardView bigIconView, FrameLayout bottomSheetFragment,
      CoordinatorLayout content, LinearLayout contentWrapper, DefiniteTextView slidingNoDataText,
      ProgressBar slidingProgressBar, FullWidthTabLayout slidingTabs, ViewPager2 slidingViewpager,
      FrameLayout standardBottomSheet, FrameLayout supplementViewWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigIcon = bigIcon;
    this.bigIconView = bigIconView;
    this.bottomSheetFragment = bottomSheetFragment;
    this.content = content;
    this.contentWrapper = contentWrapper;
    this.slidingNoDataText = slidingNoDataText;
    this.slidingProgressBar = slidingProgressBar;
    this.slidingTabs = slidingTabs;
    this.slidingViewpager = slidingViewpager;
    this.standardBottomSheet = standardBottomSheet;
    this.supplementViewWrap = supplementViewWrap;
  }

  @NonNull
  public static FragmentSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so it behaves like the deprecated four-argument
    // overload given that default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // If root is given, it supplies layout params, and attachToRoot decides whether the inflated
    // view is added to it.
    return ViewDataBinding.<FragmentSlidingBinding>inflateInternal(inflater, R.layout.fragment_sliding, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<FragmentSlidingBinding>inflateInternal(inflater, R.layout.fragment_sliding, null, false, _bindingComponent);
  }

  public static FragmentSlidingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSlidingBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes the view came from fragment_sliding; the layout id is passed so the base
    // class can choose the binding type for that layout.
    return (FragmentSlidingBinding)bind(_bindingComponent, view, R.layout.fragment_sliding);
  }
}
