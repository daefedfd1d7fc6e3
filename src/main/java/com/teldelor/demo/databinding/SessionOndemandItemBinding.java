/*
 * Supplies typed creation for the session_ondemand_item layout by inflating it or by binding to an
 * inflated view. Every path passes this layout id and DataBindingUtil's default component to
 * ViewDataBinding. The returned type carries no view references and no variables.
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

public abstract class SessionOndemandItemBinding extends ViewDataBinding {
  /**
   * Passes the observed local field count to ViewDataBinding; SessionOndemandItemBindingImpl gives
   * zero.
   */
  protected SessionOndemandItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SessionOndemandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SessionOndemandItemBinding>inflateInternal(inflater, R.layout.session_ondemand_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the inflated root is not added anywhere, and the
   * caller places it.
   */
  @NonNull
  public static SessionOndemandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SessionOndemandItemBinding>inflateInternal(inflater, R.layout.session_ondemand_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SessionOndemandItemBinding bind(@NonNull View view) {
    return (SessionOndemandItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.session_ondemand_item);
  }
}
