/*
 * Declares typed references to the sixteen id-mapped views of fragment_launch_login and its three
 * untyped variables: handler, onEditorGoLogin and viewModel. A subclass constructor fills every
 * view field once. The subclass also supplies the setters, which record what changed and schedule
 * a rebind, while the getters here return the stored value. Inflation and attachment go through
 * the default binding component, which chooses the concrete subclass.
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

public abstract class FragmentLaunchLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final com.google.android.material.card.MaterialCardView disclaimerContainer;

  @NonNull
  public final android.widget.TextView disclaimerText;

  /**
   * The subclasses enable this button from the view model's enableLoginButton LiveData.
   */
  @NonNull
  public final android.widget.Button loginButton;

  @NonNull
  public final android.widget.FrameLayout loginContentWrap;

  @NonNull
  public final android.widget.TextView loginEventInfo;

  @NonNull
  public final android.widget.FrameLayout loginEventInfoWrap;

  @NonNull
  public final android.widget.TextView loginEventTime;

  @NonNull
  public final android.widget.Button loginForgotButton;

  @NonNull
  public final android.widget.ImageView loginLogoImage;

  /**
   * In the subclasses this field also carries the two-way password text, and its enter key runs
   * onEditorGoLogin's action.
   */
  @NonNull
  public final android.widget.EditText loginPasswordEditText;

  @NonNull
  public final android.widget.ProgressBar loginProgressBar;

  /**
   * Declared as a plain View, which the subclasses give the handler's onPower click listener.
   */
  @NonNull
  public final android.view.View powered;

  @NonNull
  public final android.widget.Button registerButton;

  @NonNull
  public final android.view.View scrollView;

  @NonNull
  public final android.widget.TextView tvPasswordHint;

  /**
   * Held as Object. Subclasses cast it to LoginFullClickInteraction only when binding, so an
   * object of another type fails at the next rebind.
   */
  @Bindable
  protected java.lang.Object mHandler;

  @Bindable
  protected java.lang.Object mOnEditorGoLogin;

  /**
   * Subclasses cast this to LoginViewModel as soon as it is set, so a wrong type throws from the
   * setter.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * Each argument must be the view found for the matching id, in this order. The subclasses pass
   * them from fixed slots 1 to 16.
   */
  protected FragmentLaunchLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backgroundImage, com.google.android.material.card.MaterialCardView disclaimerContainer, android.widget.TextView disclaimerText, android.widget.Button loginButton, android.widget.FrameLayout loginContentWrap, android.widget.TextView loginEventInfo, android.widget.FrameLayout loginEventInfoWrap, android.widget.TextView loginEventTime, android.widget.Button loginForgotButton, android.widget.ImageView loginLogoImage, android.widget.EditText loginPasswordEditText, android.widget.ProgressBar loginProgressBar, android.view.View powered, android.widget.Button registerButton, android.view.View scrollView, android.widget.TextView tvPasswordHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.disclaimerContainer = disclaimerContainer;
    this.disclaimerText = disclaimerText;
    this.loginButton = loginButton;
    this.loginContentWrap = loginContentWrap;
    this.loginEventInfo = loginEventInfo;
    this.loginEventInfoWrap = loginEventInfoWrap;
    this.loginEventTime = loginEventTime;
    this.loginForgotButton = loginForgotButton;
    this.loginLogoImage = loginLogoImage;
    this.loginPasswordEditText = loginPasswordEditText;
    this.loginProgressBar = loginProgressBar;
    this.powered = powered;
    this.registerButton = registerButton;
    this.scrollView = scrollView;
    this.tvPasswordHint = tvPasswordHint;
  }

  /**
   * Subclasses mark the handler's dirty bit here and schedule a rebind rather than binding at
   * once.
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
  public static FragmentLaunchLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Callers get the abstract type because more than one subclass binds this layout.
    return ViewDataBinding.<FragmentLaunchLoginBinding>inflateInternal(inflater, R.layout.fragment_launch_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLaunchLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentLaunchLoginBinding>inflateInternal(inflater, R.layout.fragment_launch_login, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentLaunchLoginBinding bind(@NonNull View view) {
    // The view must come from fragment_launch_login, because the cast assumes the runtime maps it
    // to this binding type.
    return (FragmentLaunchLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_launch_login);
  }
}
