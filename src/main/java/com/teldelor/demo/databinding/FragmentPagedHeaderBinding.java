/*
 * Declares a binding for fragment_paged_header that exposes one TextView and gives static ways to
 * create or attach it. The inflate overloads that take no component fetch DataBindingUtil's
 * default component and forward to the deprecated overloads. Those overloads call inflateInternal
 * with the layout id. bind does the same for a view that already exists. Subclasses supply the
 * TextView they looked up through the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public abstract class FragmentPagedHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  protected FragmentPagedHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    // ViewDataBinding uses _localFieldCount to size its set of observed-field slots. Subclasses
    // with nothing to observe pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  @NonNull
  public static FragmentPagedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // the layout parameters for the top element.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPagedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the top element's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPagedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPagedHeaderBinding>inflateInternal(inflater, R.layout.fragment_paged_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPagedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPagedHeaderBinding>inflateInternal(inflater, R.layout.fragment_paged_header, null, false, component);
  }

  public static FragmentPagedHeaderBinding bind(@NonNull View view) {
    // The view is expected to be the root of fragment_paged_header. The default component is
    // looked up on each call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPagedHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the layout id passed here has to
    // match this class.
    return (FragmentPagedHeaderBinding)bind(component, view, R.layout.fragment_paged_header);
  }
}
