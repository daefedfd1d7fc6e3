/*
 * Gives typed access to the container, exhibitor list and route button of the fragment_stand_info
 * layout, plus factories that either inflate the layout or wrap an existing view. Every creation
 * path goes through ViewDataBinding.inflateInternal or bind with R.layout.fragment_stand_info. The
 * overloads without a component pass DataBindingUtil's default component, and the deprecated ones
 * let the caller supply one.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;

/**
 * Abstract: a subclass such as FragmentStandInfoBindingImpl supplies the three views from its
 * mapped array.
 */
public abstract class FragmentStandInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView exhibitorsList;

  @NonNull
  public final DefiniteButton route;

  /**
   * Stores the three views as given; the remaining arguments go to ViewDataBinding.
   */
  protected FragmentStandInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView exhibitorsList, DefiniteButton route) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.exhibitorsList = exhibitorsList;
    this.route = route;
  }

  @NonNull
  public static FragmentStandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the deprecated overload called with that
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStandInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // If root is given, it supplies layout params, and attachToRoot decides whether the new view
    // is added to it.
    return ViewDataBinding.<FragmentStandInfoBinding>inflateInternal(inflater, R.layout.fragment_stand_info, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentStandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Same as the four-argument form with a null parent and attaching off.
    return ViewDataBinding.<FragmentStandInfoBinding>inflateInternal(inflater, R.layout.fragment_stand_info, null, false, _bindingComponent);
  }

  public static FragmentStandInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStandInfoBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast relies on the view having been inflated from fragment_stand_info, whose id is
    // passed so the base class picks the matching binding.
    return (FragmentStandInfoBinding)bind(_bindingComponent, view, R.layout.fragment_stand_info);
  }
}
