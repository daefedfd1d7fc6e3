/*
 * Base type for the contact layout binding, with no view fields. Its static methods inflate
 * R.layout.fragment_contact, optionally into a parent, or wrap an existing view, always through
 * the default DataBindingComponent.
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

public abstract class FragmentContactBinding extends ViewDataBinding {
  protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentContactBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_contact layout for this cast to hold.
    return (FragmentContactBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_contact);
  }
}
