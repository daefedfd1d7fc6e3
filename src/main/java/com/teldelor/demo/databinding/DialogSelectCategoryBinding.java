/*
 * Declares the typed binding for the dialog_select_category layout, which gives callers two ways
 * in: inflate the layout, or wrap a root view that already exists. Both inflate overloads and bind
 * use DataBindingUtil's default binding component, and each returns this type.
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

public abstract class DialogSelectCategoryBinding extends ViewDataBinding {
  protected DialogSelectCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogSelectCategoryBinding>inflateInternal(inflater, R.layout.dialog_select_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned view is unattached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<DialogSelectCategoryBinding>inflateInternal(inflater, R.layout.dialog_select_category, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectCategoryBinding bind(@NonNull View view) {
    // The view passed in must be the root of dialog_select_category for the cast to hold.
    return (DialogSelectCategoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_select_category);
  }
}
