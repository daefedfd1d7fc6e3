/*
 * Declares the typed binding for the contact_layout layout, which exposes no views as fields. An
 * instance comes either from an inflate overload, which builds the view tree, or from bind on a
 * view already inflated from the layout. The concrete subclass supplies the rebinding.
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

public abstract class ContactLayoutBinding extends ViewDataBinding {
  protected ContactLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot controls whether the inflated root is added to root; the binding is returned
    // either way.
    return ViewDataBinding.<ContactLayoutBinding>inflateInternal(inflater, R.layout.contact_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root, and the root's XML layout params are
    // ignored.
    return ViewDataBinding.<ContactLayoutBinding>inflateInternal(inflater, R.layout.contact_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ContactLayoutBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from contact_layout, so the lookup yields this type.
    return (ContactLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.contact_layout);
  }
}
