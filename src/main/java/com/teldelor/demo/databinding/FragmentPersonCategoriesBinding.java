/*
 * Offers a typed binding for the person categories layout with no view fields or variables. Its
 * static methods either inflate fragment_person_categories through ViewDataBinding.inflateInternal
 * with the default DataBindingComponent, or wrap a view already inflated from it.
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

public abstract class FragmentPersonCategoriesBinding extends ViewDataBinding {
  protected FragmentPersonCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPersonCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; the tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentPersonCategoriesBinding>inflateInternal(inflater, R.layout.fragment_person_categories, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentPersonCategoriesBinding>inflateInternal(inflater, R.layout.fragment_person_categories, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPersonCategoriesBinding bind(@NonNull View view) {
    // view must be the root of fragment_person_categories for the cast to this type to hold.
    return (FragmentPersonCategoriesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_person_categories);
  }
}
