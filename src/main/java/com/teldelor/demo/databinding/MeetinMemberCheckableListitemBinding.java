/*
 * Declares the seven views of the meetin_member_checkable_listitem layout as final fields. It
 * offers three ways to get a binding for that layout: inflating with or without a parent, or
 * binding a view that was already inflated. All three go through the default binding component,
 * and the concrete subclass fills the fields from its own slot array.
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

public abstract class MeetinMemberCheckableListitemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView checkIcon;

  @NonNull
  public final com.google.android.material.card.MaterialCardView checkWrap;

  @NonNull
  public final android.view.View closeButtonView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  @NonNull
  public final android.widget.Button okButton;

  @NonNull
  public final android.widget.TextView text;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Receives the views in the order the subclass casts them; each field is set once and stays
   * final for the binding's life.
   */
  protected MeetinMemberCheckableListitemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView checkIcon, com.google.android.material.card.MaterialCardView checkWrap, android.view.View closeButtonView, androidx.recyclerview.widget.RecyclerView listView, android.widget.Button okButton, android.widget.TextView text, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.checkWrap = checkWrap;
    this.closeButtonView = closeButtonView;
    this.listView = listView;
    this.okButton = okButton;
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static MeetinMemberCheckableListitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; with true the inflated
    // view is also added to it.
    return ViewDataBinding.<MeetinMemberCheckableListitemBinding>inflateInternal(inflater, R.layout.meetin_member_checkable_listitem, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetinMemberCheckableListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root view gets no layout parameters from one.
    return ViewDataBinding.<MeetinMemberCheckableListitemBinding>inflateInternal(inflater, R.layout.meetin_member_checkable_listitem, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetinMemberCheckableListitemBinding bind(@NonNull View view) {
    // The view must be the root of this layout; the binding found for it is cast to this type.
    return (MeetinMemberCheckableListitemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meetin_member_checkable_listitem);
  }
}
