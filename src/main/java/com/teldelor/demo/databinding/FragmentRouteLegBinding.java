/*
 * Declares the typed binding for the fragment_route_leg layout, which exposes no views or
 * variables. Its static entry points either inflate the layout or wrap an already inflated view,
 * each through the default data binding component.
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

public abstract class FragmentRouteLegBinding extends ViewDataBinding {
  protected FragmentRouteLegBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRouteLegBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; root also supplies the
    // layout parameters for the new view.
    return ViewDataBinding.<FragmentRouteLegBinding>inflateInternal(inflater, R.layout.fragment_route_leg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRouteLegBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's XML layout parameters have no
    // container to resolve against.
    return ViewDataBinding.<FragmentRouteLegBinding>inflateInternal(inflater, R.layout.fragment_route_leg, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRouteLegBinding bind(@NonNull View view) {
    // The cast assumes the binding found for this view and layout id is an implementation of this
    // class.
    return (FragmentRouteLegBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_route_leg);
  }
}
