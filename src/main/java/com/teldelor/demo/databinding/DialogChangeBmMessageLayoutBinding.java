/*
 * Gives typed access to the dialog_change_bm_message_layout views: a send button wrap FrameLayout,
 * a TextInputLayout for the message and a ProgressBar. It also holds two bindable variables, a
 * handler and a view model, both typed as Object. The setters are abstract so the concrete binding
 * can mark its dirty bits and request a rebind when either changes. The getters just return the
 * stored fields, and inflate and bind use the default binding component.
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

public abstract class DialogChangeBmMessageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout sendButtonWrap;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout userProfileMessage;

  @NonNull
  public final android.widget.ProgressBar userProfileMessageProgress;

  /**
   * Set by setHandler in the concrete binding and returned unchanged by getHandler.
   */
  @Bindable
  protected java.lang.Object mHandler;

  @Bindable
  protected java.lang.Object mViewModel;

  protected DialogChangeBmMessageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout sendButtonWrap, com.google.android.material.textfield.TextInputLayout userProfileMessage, android.widget.ProgressBar userProfileMessageProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButtonWrap = sendButtonWrap;
    this.userProfileMessage = userProfileMessage;
    this.userProfileMessageProgress = userProfileMessageProgress;
  }

  public abstract void setHandler(@Nullable java.lang.Object handler);

  @Nullable
  public java.lang.Object getHandler() {
    return mHandler;
  }

  /**
   * Takes Object, but the concrete binding casts the value to its view model type, so an unrelated
   * object fails there.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogChangeBmMessageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogChangeBmMessageLayoutBinding>inflateInternal(inflater, R.layout.dialog_change_bm_message_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChangeBmMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogChangeBmMessageLayoutBinding>inflateInternal(inflater, R.layout.dialog_change_bm_message_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChangeBmMessageLayoutBinding bind(@NonNull View view) {
    return (DialogChangeBmMessageLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_change_bm_message_layout);
  }
}
