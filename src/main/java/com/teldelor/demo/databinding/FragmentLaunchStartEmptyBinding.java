/*
 * Abstract binding type for the fragment_launch_start_empty layout, with no variables and no view
 * fields. Its static bind and inflate overloads all funnel into ViewDataBinding's bind or
 * inflateInternal with that layout id, then cast the result. Overloads without a component
 * argument pass DataBindingUtil's default component.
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

public abstract class FragmentLaunchStartEmptyBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observable slots; the concrete binding passes 0.
   */
  protected FragmentLaunchStartEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLaunchStartEmptyBinding bind(@NonNull View view) {
    // Uses the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLaunchStartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach choice through unchanged with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLaunchStartEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view hierarchy using this layout's id.
    return (FragmentLaunchStartEmptyBinding)bind(component, view, R.layout.fragment_launch_start_empty);
  }

  @Deprecated
  @NonNull
  public static FragmentLaunchStartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout into the given parent, or just against it when attachToRoot is false.
    return (FragmentLaunchStartEmptyBinding)inflateInternal(inflater, R.layout.fragment_launch_start_empty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLaunchStartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLaunchStartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets no layout params from its XML until it is added to a
    // parent.
    return (FragmentLaunchStartEmptyBinding)inflateInternal(inflater, R.layout.fragment_launch_start_empty, null, false, component);
  }
}
