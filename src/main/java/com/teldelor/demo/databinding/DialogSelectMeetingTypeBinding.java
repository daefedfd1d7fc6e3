/*
 * Declares the typed binding for the dialog_select_meeting_type layout. Callers either inflate
 * that layout or wrap a root view that already exists. Both inflate overloads go through
 * ViewDataBinding.inflateInternal, and bind goes through the base bind, all with the default
 * binding component.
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

public abstract class DialogSelectMeetingTypeBinding extends ViewDataBinding {
  protected DialogSelectMeetingTypeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSelectMeetingTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true the new view is added to root; if false, root only shapes its layout
    // parameters.
    return ViewDataBinding.<DialogSelectMeetingTypeBinding>inflateInternal(inflater, R.layout.dialog_select_meeting_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectMeetingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and with no layout
    // parameters from a container.
    return ViewDataBinding.<DialogSelectMeetingTypeBinding>inflateInternal(inflater, R.layout.dialog_select_meeting_type, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSelectMeetingTypeBinding bind(@NonNull View view) {
    // The cast only holds when the view is the root of dialog_select_meeting_type.
    return (DialogSelectMeetingTypeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_select_meeting_type);
  }
}
