/*
 * Abstract binding for the login_activity layout that exposes only its Toolbar. Its inflate and
 * bind factories pass the login_activity layout id and the default binding component to
 * ViewDataBinding. A concrete subclass supplies the resolved toolbar to the constructor.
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

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The toolbar is resolved by the subclass before this runs, so it is stored as is.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, root must be non-null because the tree is added to it.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated login_activity tree. The cast assumes the binding found for that
   * layout id is of this type.
   */
  public static LoginActivityBinding bind(@NonNull View view) {
    return (LoginActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_activity);
  }
}
