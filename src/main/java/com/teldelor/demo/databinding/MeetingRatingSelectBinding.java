/*
 * Typed handle on the meeting_rating_select layout. It exposes six views as final fields: a member
 * container, a person image and name, a text edit field with its wrapping layout, and a title. The
 * layout declares no variables. The inflate overloads create the views and binding together
 * through ViewDataBinding.inflateInternal with the default component, and the overload without a
 * parent returns an unattached root. bind wraps views already inflated from this layout.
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

public abstract class MeetingRatingSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View memberContainer;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage personLogo;

  @NonNull
  public final android.widget.TextView personName;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText textEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout textFieldLayout;

  @NonNull
  public final android.widget.TextView titleText;

  protected MeetingRatingSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View memberContainer, com.teldelor.libraries.utils.widget.UniversalExternalImage personLogo, android.widget.TextView personName, com.google.android.material.textfield.TextInputEditText textEdit, com.google.android.material.textfield.TextInputLayout textFieldLayout, android.widget.TextView titleText) {
    // Each view is assigned once; the fields are final, so they refer to the same views for the
    // binding's whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.memberContainer = memberContainer;
    this.personLogo = personLogo;
    this.personName = personName;
    this.textEdit = textEdit;
    this.textFieldLayout = textFieldLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static MeetingRatingSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingRatingSelectBinding>inflateInternal(inflater, R.layout.meeting_rating_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingRatingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // parent itself.
    return ViewDataBinding.<MeetingRatingSelectBinding>inflateInternal(inflater, R.layout.meeting_rating_select, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingRatingSelectBinding bind(@NonNull View view) {
    // The cast expects a view from meeting_rating_select, since that layout id is passed to the
    // library's bind.
    return (MeetingRatingSelectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_rating_select);
  }
}
