/*
 * Declares the typed binding for the dialog_user_badge_role_selector layout. Callers can inflate
 * the layout or wrap a root view that has already been inflated. The two inflate overloads use
 * ViewDataBinding.inflateInternal, and bind uses the base bind. Each passes DataBindingUtil's
 * default binding component.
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

public abstract class DialogUserBadgeRoleSelectorBinding extends ViewDataBinding {
  protected DialogUserBadgeRoleSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogUserBadgeRoleSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view becomes a child of root. With false, root only determines
    // its layout parameters.
    return ViewDataBinding.<DialogUserBadgeRoleSelectorBinding>inflateInternal(inflater, R.layout.dialog_user_badge_role_selector, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserBadgeRoleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is returned unattached and without container
    // layout parameters.
    return ViewDataBinding.<DialogUserBadgeRoleSelectorBinding>inflateInternal(inflater, R.layout.dialog_user_badge_role_selector, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUserBadgeRoleSelectorBinding bind(@NonNull View view) {
    // The cast only succeeds for a view that is the root of dialog_user_badge_role_selector.
    return (DialogUserBadgeRoleSelectorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_user_badge_role_selector);
  }
}
