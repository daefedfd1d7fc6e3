/*
 * Typed handle for the participants list header layout. The factories inflate the header, or wrap
 * an existing header view, and return a binding whose headerTitle field gives direct access to the
 * title text view.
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

public abstract class GroupChatParticipantsHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headerTitle;

  protected GroupChatParticipantsHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static GroupChatParticipantsHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the view is added to root immediately; a list adapter normally
    // passes false and lets the RecyclerView attach it.
    return ViewDataBinding.<GroupChatParticipantsHeaderItemBinding>inflateInternal(inflater, R.layout.group_chat_participants_header_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupChatParticipantsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so container layout params are absent until the view is attached.
    return ViewDataBinding.<GroupChatParticipantsHeaderItemBinding>inflateInternal(inflater, R.layout.group_chat_participants_header_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static GroupChatParticipantsHeaderItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from group_chat_participants_header_item, using the same
    // default component as inflate.
    return (GroupChatParticipantsHeaderItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.group_chat_participants_header_item);
  }
}
