/*
 * Declares the typed binding for the contact_details_list_item layout, which has no public view
 * fields. Callers obtain an instance by inflating the layout through either inflate overload, or
 * by wrapping an existing view with bind. The concrete subclass handles the view mapping and
 * rebinding.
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

public abstract class ContactDetailsListItemBinding extends ViewDataBinding {
  protected ContactDetailsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContactDetailsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new root joins root; the binding is returned either way.
    return ViewDataBinding.<ContactDetailsListItemBinding>inflateInternal(inflater, R.layout.contact_details_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return a detached root whose XML layout params are ignored.
    return ViewDataBinding.<ContactDetailsListItemBinding>inflateInternal(inflater, R.layout.contact_details_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ContactDetailsListItemBinding bind(@NonNull View view) {
    // For a view already inflated from contact_details_list_item; the cast relies on the lookup
    // returning this binding type.
    return (ContactDetailsListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.contact_details_list_item);
  }
}
