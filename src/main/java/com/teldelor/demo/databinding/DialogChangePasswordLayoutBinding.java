/*
 * Presents the change-password dialog layout as a typed binding. The button wrap and the progress
 * bar are held as final view fields. The handler, editor-action and view model variables sit in
 * protected fields that only the subclass's setters fill. Callers get an instance from inflate or
 * bind and then set the three variables. Each getter returns the last value set, typed as Object,
 * and the subclass casts it when it binds.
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

public abstract class DialogChangePasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout changeButtonWrap;

  @NonNull
  public final android.widget.ProgressBar userProfilePasswordProgress;

  /**
   * Written only by the subclass's setHandler. It is cast when bindings run, so a value of the
   * wrong type fails then, not when it is set.
   */
  @Bindable
  protected java.lang.Object mHandler;

  @Bindable
  protected java.lang.Object mOnEditorGoLogin;

  /**
   * Like the other two variables, it is held untyped here; the subclass decides the concrete type
   * it must have.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  protected DialogChangePasswordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout changeButtonWrap, android.widget.ProgressBar userProfilePasswordProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeButtonWrap = changeButtonWrap;
    this.userProfilePasswordProgress = userProfilePasswordProgress;
  }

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
  public static DialogChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.dialog_change_password_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null parent and attachToRoot false, so the returned
   * root is detached.
   */
  @NonNull
  public static DialogChangePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogChangePasswordLayoutBinding>inflateInternal(inflater, R.layout.dialog_change_password_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChangePasswordLayoutBinding bind(@NonNull View view) {
    // Passes this layout's id so the default component builds the matching binding, then casts the
    // result to this type.
    return (DialogChangePasswordLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_change_password_layout);
  }
}
