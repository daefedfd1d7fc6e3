/*
 * Declares the typed binding for the contacts_details_item_rate layout, which has no public view
 * fields. Instances are produced either by inflating the layout through one of the inflate
 * overloads or by wrapping an existing view with bind. The concrete subclass carries the rebinding
 * logic.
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

public abstract class ContactsDetailsItemRateBinding extends ViewDataBinding {
  protected ContactsDetailsItemRateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContactsDetailsItemRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Whether the inflated root joins root follows attachToRoot; the binding is returned either
    // way.
    return ViewDataBinding.<ContactsDetailsItemRateBinding>inflateInternal(inflater, R.layout.contacts_details_item_rate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactsDetailsItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root and drop its XML layout params.
    return ViewDataBinding.<ContactsDetailsItemRateBinding>inflateInternal(inflater, R.layout.contacts_details_item_rate, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ContactsDetailsItemRateBinding bind(@NonNull View view) {
    // For a view already inflated from contacts_details_item_rate; the cast relies on the lookup
    // returning this type.
    return (ContactsDetailsItemRateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.contacts_details_item_rate);
  }
}
