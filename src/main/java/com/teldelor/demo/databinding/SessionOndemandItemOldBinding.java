/*
 * Exposes inflate and bind factories for the session_ondemand_item_old layout. Both inflate
 * overloads forward to ViewDataBinding.inflateInternal with this layout and the default component.
 * bind looks up or creates the binding for an existing view in the same way. No view fields or
 * variables are declared here.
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

public abstract class SessionOndemandItemOldBinding extends ViewDataBinding {
  /**
   * The count passed by SessionOndemandItemOldBindingImpl is zero, as it watches no observable
   * fields.
   */
  protected SessionOndemandItemOldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SessionOndemandItemOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SessionOndemandItemOldBinding>inflateInternal(inflater, R.layout.session_ondemand_item_old, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SessionOndemandItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SessionOndemandItemOldBinding>inflateInternal(inflater, R.layout.session_ondemand_item_old, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from session_ondemand_item_old; the binding that comes back is cast to
   * this class.
   */
  public static SessionOndemandItemOldBinding bind(@NonNull View view) {
    return (SessionOndemandItemOldBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.session_ondemand_item_old);
  }
}
