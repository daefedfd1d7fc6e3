/*
 * Provides a typed binding for the company profile layout with no view fields or variables. Its
 * inflate overloads build fragment_profile_company through ViewDataBinding.inflateInternal with
 * the default DataBindingComponent, and bind returns the binding for a view already inflated from
 * that layout.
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

public abstract class FragmentProfileCompanyBinding extends ViewDataBinding {
  protected FragmentProfileCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentProfileCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root attaches nothing; otherwise attachToRoot decides whether the tree is added.
    return ViewDataBinding.<FragmentProfileCompanyBinding>inflateInternal(inflater, R.layout.fragment_profile_company, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentProfileCompanyBinding>inflateInternal(inflater, R.layout.fragment_profile_company, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProfileCompanyBinding bind(@NonNull View view) {
    // The cast holds only when view is the root of fragment_profile_company.
    return (FragmentProfileCompanyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile_company);
  }
}
