/*
 * Typed binding for fragment_sessions_list, exposing no views or variables. Its static methods
 * inflate the layout or wrap an already inflated view, using the default data binding component
 * each time.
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

public abstract class FragmentSessionsListBinding extends ViewDataBinding {
  protected FragmentSessionsListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSessionsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true the result is added to root; root also supplies layout parameters
    // when non-null.
    return ViewDataBinding.<FragmentSessionsListBinding>inflateInternal(inflater, R.layout.fragment_sessions_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSessionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout parameters have no container to resolve against.
    return ViewDataBinding.<FragmentSessionsListBinding>inflateInternal(inflater, R.layout.fragment_sessions_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSessionsListBinding bind(@NonNull View view) {
    // The cast assumes the binding found for the view is an implementation of this class.
    return (FragmentSessionsListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sessions_list);
  }
}
