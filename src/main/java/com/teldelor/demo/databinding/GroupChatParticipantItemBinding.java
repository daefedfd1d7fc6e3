/*
 * Typed handle for the participant row layout. The static factories either inflate a new row or
 * wrap one that is already inflated. Both return a binding whose participantName field points at
 * the row's text view.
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

public abstract class GroupChatParticipantItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView participantName;

  protected GroupChatParticipantItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView participantName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.participantName = participantName;
  }

  @NonNull
  public static GroupChatParticipantItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the new view is added to root. When it is false, root only
    // supplies layout params, and a null root gives none.
    return ViewDataBinding.<GroupChatParticipantItemBinding>inflateInternal(inflater, R.layout.group_chat_participant_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupChatParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<GroupChatParticipantItemBinding>inflateInternal(inflater, R.layout.group_chat_participant_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GroupChatParticipantItemBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, so wrapped and freshly inflated rows behave the
    // same.
    return (GroupChatParticipantItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.group_chat_participant_item);
  }
}
