/*
 * Typed binding for fragment_settings, exposing seven views (a generic View block, a ProgressBar
 * and five TextViews) plus one bindable variable, viewModel, typed as Object. Subclasses implement
 * setViewModel, and getViewModel returns mViewModel. The static inflate and bind methods build
 * instances through the default component.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so callers need a cast for any method of a more specific view type.
   */
  @NonNull
  public final android.view.View cvForceScansBlock;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvCancelRegistration;

  @NonNull
  public final android.widget.TextView tvDeleteAccountHint;

  @NonNull
  public final android.widget.TextView tvDeleteMyAccountGlobally;

  @NonNull
  public final android.widget.TextView tvForceScan;

  @NonNull
  public final android.widget.TextView tvForceScansHint;

  /**
   * Bindable so that writes can notify property observers; set only through the subclass setter
   * and returned unchanged, null included, by getViewModel.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * Each view argument is marked non-null on its field, and the parameter order must match the
   * casts the subclass constructor applies to its bindings array.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View cvForceScansBlock, android.widget.ProgressBar progressBar, android.widget.TextView tvCancelRegistration, android.widget.TextView tvDeleteAccountHint, android.widget.TextView tvDeleteMyAccountGlobally, android.widget.TextView tvForceScan, android.widget.TextView tvForceScansHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvForceScansBlock = cvForceScansBlock;
    this.progressBar = progressBar;
    this.tvCancelRegistration = tvCancelRegistration;
    this.tvDeleteAccountHint = tvDeleteAccountHint;
    this.tvDeleteMyAccountGlobally = tvDeleteMyAccountGlobally;
    this.tvForceScan = tvForceScan;
    this.tvForceScansHint = tvForceScansHint;
  }

  /**
   * Implementations are expected to store the value in mViewModel and request a rebind.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root, which also supplies layout parameters.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view comes back detached with unresolved root layout parameters.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // The cast assumes the binding for this view was created for fragment_settings.
    return (FragmentSettingsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings);
  }
}
