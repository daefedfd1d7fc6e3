/*
 * Typed handle for the participants screen layout. The inflate and bind factories return a binding
 * that exposes the add-participants view and the RecyclerView list. Callers inflate it when
 * creating the fragment view, or bind it to a view already inflated from this layout.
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

public abstract class GroupChatParticipantsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View addParticipants;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  protected GroupChatParticipantsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View addParticipants, androidx.recyclerview.widget.RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addParticipants = addParticipants;
    this.listView = listView;
  }

  @NonNull
  public static GroupChatParticipantsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root still supplies layout params, which a fragment typically
    // needs when it returns the view from onCreateView.
    return ViewDataBinding.<GroupChatParticipantsFragmentBinding>inflateInternal(inflater, R.layout.group_chat_participants_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupChatParticipantsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root gets no container layout params until it is attached.
    return ViewDataBinding.<GroupChatParticipantsFragmentBinding>inflateInternal(inflater, R.layout.group_chat_participants_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GroupChatParticipantsFragmentBinding bind(@NonNull View view) {
    // Resolves through DataBindingUtil with the default component, like both inflate variants.
    return (GroupChatParticipantsFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.group_chat_participants_fragment);
  }
}
