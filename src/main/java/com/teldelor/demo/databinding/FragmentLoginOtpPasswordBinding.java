/*
 * Typed access to the fragment_login_otp_password layout: an info text, six EditTexts for the code
 * digits, submit and resend buttons and a progress frame. It also holds two bindable variables, a
 * LoginOTPPasswordViewModel and an editor-enter handler. The data binding library inflates or
 * binds the layout and passes every view to the protected constructor. The getters read the
 * protected variable fields, and FragmentLoginOtpPasswordBindingImpl implements the abstract
 * setters: it stores the value and requests a rebind that pushes the model's digits into the
 * fields.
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

public abstract class FragmentLoginOtpPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.TextView loginOtpInfoText;

  /**
   * First of six digit fields; the Impl keeps them in index order 0 to 5, matching the model's
   * passWord0 to passWord5.
   */
  @NonNull
  public final android.widget.EditText loginOtpPassword0;

  @NonNull
  public final android.widget.EditText loginOtpPassword1;

  @NonNull
  public final android.widget.EditText loginOtpPassword2;

  @NonNull
  public final android.widget.EditText loginOtpPassword3;

  @NonNull
  public final android.widget.EditText loginOtpPassword4;

  @NonNull
  public final android.widget.EditText loginOtpPassword5;

  @NonNull
  public final android.widget.Button loginOtpPasswordButton;

  @NonNull
  public final android.widget.Button loginOtpPasswordResendButton;

  @NonNull
  public final android.widget.FrameLayout loginOtpProgressContainer;

  /**
   * Read by getModel; the Impl's setModel also observes it, so the model's property changes
   * refresh the digits.
   */
  @Bindable
  protected com.teldelor.demo.launch.login.otp.LoginOTPPasswordViewModel mModel;

  /**
   * Handler whose action the Impl attaches to all six digit fields; null until set.
   */
  @Bindable
  protected com.teldelor.demo.tools.utils.OnEditorEnterAction mOnEditorGoLogin;

  /**
   * Stores the eleven views in their final fields; _localFieldCount is the number of observables
   * the base tracks, which is one in the Impl.
   */
  protected FragmentLoginOtpPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, android.widget.TextView loginOtpInfoText, android.widget.EditText loginOtpPassword0, android.widget.EditText loginOtpPassword1, android.widget.EditText loginOtpPassword2, android.widget.EditText loginOtpPassword3, android.widget.EditText loginOtpPassword4, android.widget.EditText loginOtpPassword5, android.widget.Button loginOtpPasswordButton, android.widget.Button loginOtpPasswordResendButton, android.widget.FrameLayout loginOtpProgressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.loginOtpInfoText = loginOtpInfoText;
    this.loginOtpPassword0 = loginOtpPassword0;
    this.loginOtpPassword1 = loginOtpPassword1;
    this.loginOtpPassword2 = loginOtpPassword2;
    this.loginOtpPassword3 = loginOtpPassword3;
    this.loginOtpPassword4 = loginOtpPassword4;
    this.loginOtpPassword5 = loginOtpPassword5;
    this.loginOtpPasswordButton = loginOtpPasswordButton;
    this.loginOtpPasswordResendButton = loginOtpPasswordResendButton;
    this.loginOtpProgressContainer = loginOtpProgressContainer;
  }

  /**
   * The Impl stores the model, starts observing it and schedules a rebind; passing null stops
   * observing and blanks the digit fields.
   */
  public abstract void setModel(@Nullable com.teldelor.demo.launch.login.otp.LoginOTPPasswordViewModel model);

  @Nullable
  public com.teldelor.demo.launch.login.otp.LoginOTPPasswordViewModel getModel() {
    return mModel;
  }

  /**
   * The Impl stores the handler and schedules a rebind that reattaches its action to every digit
   * field.
   */
  public abstract void setOnEditorGoLogin(@Nullable com.teldelor.demo.tools.utils.OnEditorEnterAction onEditorGoLogin);

  @Nullable
  public com.teldelor.demo.tools.utils.OnEditorEnterAction getOnEditorGoLogin() {
    return mOnEditorGoLogin;
  }

  @NonNull
  public static FragmentLoginOtpPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_login_otp_password and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentLoginOtpPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_otp_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginOtpPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentLoginOtpPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_otp_password, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_login_otp_password.
   */
  public static FragmentLoginOtpPasswordBinding bind(@NonNull View view) {
    return (FragmentLoginOtpPasswordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login_otp_password);
  }
}
