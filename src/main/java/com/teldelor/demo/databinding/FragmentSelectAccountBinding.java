/*
 * Typed binding for fragment_select_account, exposing no views or variables. Its static methods
 * inflate the layout or wrap an existing view through the default component, returning whichever
 * implementation is registered for the layout.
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

public abstract class FragmentSelectAccountBinding extends ViewDataBinding {
  protected FragmentSelectAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSelectAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; root also supplies layout
    // parameters.
    return ViewDataBinding.<FragmentSelectAccountBinding>inflateInternal(inflater, R.layout.fragment_select_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its root layout parameters are not
    // resolved against any container.
    return ViewDataBinding.<FragmentSelectAccountBinding>inflateInternal(inflater, R.layout.fragment_select_account, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSelectAccountBinding bind(@NonNull View view) {
    // The cast requires the binding found for this view to be one of this class's implementations.
    return (FragmentSelectAccountBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_select_account);
  }
}
