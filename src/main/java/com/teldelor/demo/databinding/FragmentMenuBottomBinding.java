/*
 * Declares the two views of the bottom menu layout, a FrameLayout container and the menu
 * RecyclerView, for use by a concrete subclass. Static helpers inflate the layout or attach to an
 * already inflated view. The overloads without a component fill in the default component and
 * forward to the deprecated overloads that do the work.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;

public abstract class FragmentMenuBottomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout menuListContainer;

  @NonNull
  public final RecyclerView menuListView;

  /**
   * Called by the concrete subclass with the views it found; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  protected FragmentMenuBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout menuListContainer, RecyclerView menuListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuListContainer = menuListContainer;
    this.menuListView = menuListView;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent and forwards to the four-argument overload.
   */
  @NonNull
  public static FragmentMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMenuBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMenuBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_menu_bottom and returns the binding for it. With
    // attachToRoot false, the view is not added to root.
    return ViewDataBinding.<FragmentMenuBottomBinding>inflateInternal(inflater, R.layout.fragment_menu_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMenuBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is not added to any parent.
    return ViewDataBinding.<FragmentMenuBottomBinding>inflateInternal(inflater, R.layout.fragment_menu_bottom, null, false, component);
  }

  @Deprecated
  public static FragmentMenuBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_menu_bottom.
    return (FragmentMenuBottomBinding)bind(component, view, R.layout.fragment_menu_bottom);
  }
}
