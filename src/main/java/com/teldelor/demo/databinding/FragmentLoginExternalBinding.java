/*
 * Typed access to the two views of the fragment_login_external layout, a container frame and a
 * progress bar, with no bindable variables. The inflate overloads and bind go through the data
 * binding library, which creates the concrete binding and passes both views into the protected
 * constructor.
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

public abstract class FragmentLoginExternalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.ProgressBar progressBarExtLogin;

  /**
   * Keeps the two views supplied by the concrete binding; both stay fixed for its lifetime.
   */
  protected FragmentLoginExternalBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.ProgressBar progressBarExtLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBarExtLogin = progressBarExtLogin;
  }

  @NonNull
  public static FragmentLoginExternalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and attaches it to root only if attachToRoot is true.
    return ViewDataBinding.<FragmentLoginExternalBinding>inflateInternal(inflater, R.layout.fragment_login_external, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginExternalBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentLoginExternalBinding>inflateInternal(inflater, R.layout.fragment_login_external, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view already inflated from fragment_login_external.
   */
  public static FragmentLoginExternalBinding bind(@NonNull View view) {
    return (FragmentLoginExternalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login_external);
  }
}
