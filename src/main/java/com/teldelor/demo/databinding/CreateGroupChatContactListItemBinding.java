/*
 * Declares the typed binding for the create_group_chat_contact_list_item layout, exposing its
 * title TextView and CheckBox as final fields. Each field is set once by the constructor from
 * views found in the inflated tree. Instances come from an inflate overload, which builds the tree
 * from the layout, or from bind on a view already inflated from it.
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

public abstract class CreateGroupChatContactListItemBinding extends ViewDataBinding {
  /**
   * Filled from the bindings slot mapped to R.id.contact_title and never reassigned.
   */
  @NonNull
  public final android.widget.TextView contactTitle;

  /**
   * Filled from the slot mapped to R.id.contact_check.
   */
  @NonNull
  public final android.widget.CheckBox contactCheck;

  /**
   * The fields keep exactly the views the subclass passes, with contactTitle first and
   * contactCheck second.
   */
  protected CreateGroupChatContactListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView contactTitle, android.widget.CheckBox contactCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactTitle = contactTitle;
    this.contactCheck = contactCheck;
  }

  @NonNull
  public static CreateGroupChatContactListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot controls whether the new root is added to root; the binding is returned either
    // way.
    return ViewDataBinding.<CreateGroupChatContactListItemBinding>inflateInternal(inflater, R.layout.create_group_chat_contact_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateGroupChatContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the root detached, and its XML layout params are ignored.
    return ViewDataBinding.<CreateGroupChatContactListItemBinding>inflateInternal(inflater, R.layout.create_group_chat_contact_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static CreateGroupChatContactListItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from create_group_chat_contact_list_item and casts the
    // looked-up binding.
    return (CreateGroupChatContactListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.create_group_chat_contact_list_item);
  }
}
