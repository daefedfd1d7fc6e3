/*
 * Typed binding for the create-group-chat dialog layout. It exposes eleven views as final fields
 * and holds one view model variable. The constructor stores the views the subclass passes in.
 * setViewModel is left to the subclass, and getViewModel returns the last value set, typed as
 * Object. Instances come from inflate or bind, both using this layout's id with the default
 * component.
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

public abstract class DialogCreateGroupChatBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText chatTitleEdit;

  @NonNull
  public final android.widget.FrameLayout chatTitleLayout;

  @NonNull
  public final android.widget.Button closeButton;

  @NonNull
  public final android.widget.Button confirmButton;

  @NonNull
  public final android.widget.FrameLayout infoEmptyListContainer;

  @NonNull
  public final android.widget.FrameLayout infoEmptySearchContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.FrameLayout listWrapView;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.FrameLayout searchContainer;

  @NonNull
  public final android.widget.TextView searchEditText;

  /**
   * Filled by the subclass's setViewModel and returned as-is by getViewModel.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * Parameters follow the id slot order 1 to 11. That is why chatTitleEdit, slot 11, comes last
   * even though its field is declared first. A caller passing views by position must keep that
   * order.
   */
  protected DialogCreateGroupChatBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout chatTitleLayout, android.widget.Button closeButton, android.widget.Button confirmButton, android.widget.FrameLayout infoEmptyListContainer, android.widget.FrameLayout infoEmptySearchContainer, androidx.recyclerview.widget.RecyclerView list, android.widget.FrameLayout listWrapView, android.widget.ProgressBar progress, android.widget.FrameLayout searchContainer, android.widget.TextView searchEditText, android.widget.EditText chatTitleEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTitleEdit = chatTitleEdit;
    this.chatTitleLayout = chatTitleLayout;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.infoEmptyListContainer = infoEmptyListContainer;
    this.infoEmptySearchContainer = infoEmptySearchContainer;
    this.list = list;
    this.listWrapView = listWrapView;
    this.progress = progress;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
  }

  /**
   * Implemented by the subclass, which stores the value and marks the binding dirty.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogCreateGroupChatBinding>inflateInternal(inflater, R.layout.dialog_create_group_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCreateGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToRoot false, so the root comes
    // back detached.
    return ViewDataBinding.<DialogCreateGroupChatBinding>inflateInternal(inflater, R.layout.dialog_create_group_chat, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCreateGroupChatBinding bind(@NonNull View view) {
    // The layout id tells the default component which binding to build; the result is cast to this
    // type.
    return (DialogCreateGroupChatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_create_group_chat);
  }
}
