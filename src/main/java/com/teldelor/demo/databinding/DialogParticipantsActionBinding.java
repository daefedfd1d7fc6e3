/*
 * Inflates or binds the dialog_participants_action layout as this abstract binding type. The
 * inflate overloads differ only in parent and attach arguments, and they and bind all delegate to
 * ViewDataBinding with the default binding component, which builds the concrete subclass.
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

public abstract class DialogParticipantsActionBinding extends ViewDataBinding {
  protected DialogParticipantsActionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogParticipantsActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The view joins root only when attachToRoot is true, and root always gives it layout
    // parameters.
    return ViewDataBinding.<DialogParticipantsActionBinding>inflateInternal(inflater, R.layout.dialog_participants_action, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogParticipantsActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the returned root view is left for the caller to add.
    return ViewDataBinding.<DialogParticipantsActionBinding>inflateInternal(inflater, R.layout.dialog_participants_action, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogParticipantsActionBinding bind(@NonNull View view) {
    // Wraps an existing view of dialog_participants_action; the result is cast to this type.
    return (DialogParticipantsActionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_participants_action);
  }
}
