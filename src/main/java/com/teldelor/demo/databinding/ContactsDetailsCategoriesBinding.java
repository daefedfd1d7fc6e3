/*
 * Declares the typed binding for the contacts_details_categories layout, which has no public view
 * fields. Callers get an instance in one of two ways: an inflate overload creates the view tree
 * from the layout, or bind wraps a view already inflated from it. The concrete subclass does the
 * mapping and rebinding.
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

public abstract class ContactsDetailsCategoriesBinding extends ViewDataBinding {
  protected ContactsDetailsCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ContactsDetailsCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new root is added to root; the binding is returned in both
    // cases.
    return ViewDataBinding.<ContactsDetailsCategoriesBinding>inflateInternal(inflater, R.layout.contacts_details_categories, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactsDetailsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the root detached, and its XML layout params are ignored.
    return ViewDataBinding.<ContactsDetailsCategoriesBinding>inflateInternal(inflater, R.layout.contacts_details_categories, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ContactsDetailsCategoriesBinding bind(@NonNull View view) {
    // For a view already inflated from contacts_details_categories; the cast relies on the lookup
    // returning this type.
    return (ContactsDetailsCategoriesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.contacts_details_categories);
  }
}
