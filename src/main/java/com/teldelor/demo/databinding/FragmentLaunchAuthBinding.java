/*
 * Declares the three variables of fragment_launch_auth (handler, onEditorGoLogin and viewModel) as
 * untyped protected fields with plain getters. Each setter is left abstract so the subclass can
 * record a dirty bit and schedule a rebind. The static inflate and bind methods resolve the
 * concrete subclass through the default binding component.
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

public abstract class FragmentLaunchAuthBinding extends ViewDataBinding {
  /**
   * Held as Object. The subclass casts it to LoginClickInteraction only inside executeBindings, so
   * an object of another type fails at the next rebind, not when it is set.
   */
  @Bindable
  protected java.lang.Object mHandler;

  @Bindable
  protected java.lang.Object mOnEditorGoLogin;

  /**
   * The subclass casts this to its view model type inside the setter, so a wrong type throws right
   * away.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  protected FragmentLaunchAuthBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An implementation must store the value and schedule a rebind. The getter returns whatever was
   * stored last, including null.
   */
  public abstract void setHandler(@Nullable java.lang.Object handler);

  @Nullable
  public java.lang.Object getHandler() {
    return mHandler;
  }

  public abstract void setOnEditorGoLogin(@Nullable java.lang.Object onEditorGoLogin);

  @Nullable
  public java.lang.Object getOnEditorGoLogin() {
    return mOnEditorGoLogin;
  }

  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLaunchAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentLaunchAuthBinding>inflateInternal(inflater, R.layout.fragment_launch_auth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLaunchAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentLaunchAuthBinding>inflateInternal(inflater, R.layout.fragment_launch_auth, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLaunchAuthBinding bind(@NonNull View view) {
    return (FragmentLaunchAuthBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_launch_auth);
  }
}
