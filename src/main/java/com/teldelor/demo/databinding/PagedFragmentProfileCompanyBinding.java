/*
 * Declares the binding type for paged_fragment_profile_company, which has no view fields, together
 * with its factory methods. Each factory resolves the layout id and the default
 * DataBindingComponent and hands them to ViewDataBinding, which returns the concrete subclass.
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

public abstract class PagedFragmentProfileCompanyBinding extends ViewDataBinding {
  protected PagedFragmentProfileCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PagedFragmentProfileCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedFragmentProfileCompanyBinding>inflateInternal(inflater, R.layout.paged_fragment_profile_company, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedFragmentProfileCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as passing a null root with attachToRoot set to false.
    return ViewDataBinding.<PagedFragmentProfileCompanyBinding>inflateInternal(inflater, R.layout.paged_fragment_profile_company, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PagedFragmentProfileCompanyBinding bind(@NonNull View view) {
    // A view inflated from any other layout will not yield this type.
    return (PagedFragmentProfileCompanyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_fragment_profile_company);
  }
}
