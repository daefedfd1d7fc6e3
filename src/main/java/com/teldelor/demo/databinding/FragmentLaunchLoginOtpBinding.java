/*
 * Typed access to the views of the fragment_launch_login_otp layout, plus two bindable variables:
 * an editor-enter handler and a LoginOTPViewModel. The static inflate and bind methods pass the
 * layout to the data binding library, which builds a concrete subclass and hands every view to the
 * protected constructor. The public final fields then stay fixed for the life of the binding. The
 * getters read the variables from protected fields, but the setters are abstract, so storing a
 * value and scheduling a rebind are left to the subclass.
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

public abstract class FragmentLaunchLoginOtpBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final com.google.android.material.card.MaterialCardView disclaimerContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView disclaimerText;

  /**
   * Marked nullable, unlike most views here, so code that reads this guideline, guidelineScroll or
   * either content wrap below must check for null first.
   */
  @Nullable
  public final androidx.constraintlayout.widget.Guideline guideline;

  @Nullable
  public final androidx.constraintlayout.widget.Guideline guidelineScroll;

  @Nullable
  public final androidx.constraintlayout.widget.ConstraintLayout loginContentWrapLeft;

  @Nullable
  public final androidx.constraintlayout.widget.ConstraintLayout loginContentWrapRight;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView loginEventInfo;

  @NonNull
  public final android.widget.LinearLayout loginEventInfoWrap;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView loginEventTime;

  @NonNull
  public final android.widget.ImageView loginLogoImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout loginOtpContent;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteButton loginOtpGenerateButton;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteButton loginOtpHaveButton;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteButton loginOtpRegister;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteButton loginOtpVipButton;

  @NonNull
  public final android.widget.ProgressBar loginProgressBar;

  @NonNull
  public final com.teldelor.demo.ui.views.CustomTextInputEditText loginUserEditText;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView powerText;

  @NonNull
  public final android.widget.LinearLayout powered;

  @NonNull
  public final android.widget.FrameLayout progressContainer;

  @NonNull
  public final android.view.View scrollContent;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout usernameContainer;

  /**
   * Read by getOnEditorGoLogin; it stays null until a handler is stored in it.
   */
  @Bindable
  protected com.teldelor.demo.tools.utils.OnEditorEnterAction mOnEditorGoLogin;

  /**
   * Read by getViewModel; like the handler above, it is null until a model is stored.
   */
  @Bindable
  protected com.teldelor.demo.launch.login.otp.LoginOTPViewModel mViewModel;

  /**
   * Keeps each view the data binding library found in its final field; _localFieldCount tells the
   * base class how many observable slots to track.
   */
  protected FragmentLaunchLoginOtpBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backgroundImage, com.google.android.material.card.MaterialCardView disclaimerContainer, com.teldelor.demo.ui.views.DefiniteTextView disclaimerText, androidx.constraintlayout.widget.Guideline guideline, androidx.constraintlayout.widget.Guideline guidelineScroll, androidx.constraintlayout.widget.ConstraintLayout loginContentWrapLeft, androidx.constraintlayout.widget.ConstraintLayout loginContentWrapRight, com.teldelor.demo.ui.views.DefiniteTextView loginEventInfo, android.widget.LinearLayout loginEventInfoWrap, com.teldelor.demo.ui.views.DefiniteTextView loginEventTime, android.widget.ImageView loginLogoImage, androidx.constraintlayout.widget.ConstraintLayout loginOtpContent, com.teldelor.demo.ui.views.DefiniteButton loginOtpGenerateButton, com.teldelor.demo.ui.views.DefiniteButton loginOtpHaveButton, com.teldelor.demo.ui.views.DefiniteButton loginOtpRegister, com.teldelor.demo.ui.views.DefiniteButton loginOtpVipButton, android.widget.ProgressBar loginProgressBar, com.teldelor.demo.ui.views.CustomTextInputEditText loginUserEditText, com.teldelor.demo.ui.views.DefiniteTextView powerText, android.widget.LinearLayout powered, android.widget.FrameLayout progressContainer, android.view.View scrollContent, android.widget.ScrollView scrollView, com.google.android.material.textfield.TextInputLayout usernameContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.disclaimerContainer = disclaimerContainer;
    this.disclaimerText = disclaimerText;
    this.guideline = guideline;
    this.guidelineScroll = guidelineScroll;
    this.loginContentWrapLeft = loginContentWrapLeft;
    this.loginContentWrapRight = loginContentWrapRight;
    this.loginEventInfo = loginEventInfo;
    this.loginEventInfoWrap = loginEventInfoWrap;
    this.loginEventTime = loginEventTime;
    this.loginLogoImage = loginLogoImage;
    this.loginOtpContent = loginOtpContent;
    this.loginOtpGenerateButton = loginOtpGenerateButton;
    this.loginOtpHaveButton = loginOtpHaveButton;
    this.loginOtpRegister = loginOtpRegister;
    this.loginOtpVipButton = loginOtpVipButton;
    this.loginProgressBar = loginProgressBar;
    this.loginUserEditText = loginUserEditText;
    this.powerText = powerText;
    this.powered = powered;
    this.progressContainer = progressContainer;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.usernameContainer = usernameContainer;
  }

  /**
   * Abstract so the concrete binding can store the handler and schedule a rebind; null is accepted
   * and clears it.
   */
  public abstract void setOnEditorGoLogin(@Nullable com.teldelor.demo.tools.utils.OnEditorEnterAction onEditorGoLogin);

  @Nullable
  public com.teldelor.demo.tools.utils.OnEditorEnterAction getOnEditorGoLogin() {
    return mOnEditorGoLogin;
  }

  /**
   * Same contract as setOnEditorGoLogin, for the screen's view model.
   */
  public abstract void setViewModel(@Nullable com.teldelor.demo.launch.login.otp.LoginOTPViewModel viewModel);

  @Nullable
  public com.teldelor.demo.launch.login.otp.LoginOTPViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_launch_login_otp with root as the parent for layout parameters, and attaches
   * it only when attachToRoot is true; the default binding component is used.
   */
  @NonNull
  public static FragmentLaunchLoginOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentLaunchLoginOtpBinding>inflateInternal(inflater, R.layout.fragment_launch_login_otp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters that need a parent are not
   * applied.
   */
  @NonNull
  public static FragmentLaunchLoginOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentLaunchLoginOtpBinding>inflateInternal(inflater, R.layout.fragment_launch_login_otp, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_launch_login_otp; the cast holds only for a view
   * of that layout.
   */
  public static FragmentLaunchLoginOtpBinding bind(@NonNull View view) {
    return (FragmentLaunchLoginOtpBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_launch_login_otp);
  }
}
