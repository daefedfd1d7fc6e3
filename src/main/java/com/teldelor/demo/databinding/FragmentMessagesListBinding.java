/*
 * Gives typed access to three views of the fragment_messages_list layout, a ConstraintLayout, a
 * RecyclerView and a ProgressBar, each kept in a final field; there is no view model property, so
 * inflate and bind are the only entry points.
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

public abstract class FragmentMessagesListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emptyTextWrap;

  /**
   * messagesContactList stays empty until a layout manager and an adapter are set; this class
   * assigns neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messagesContactList;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * Parameters are in alphabetical field order and each has a distinct view type, so a swapped
   * argument would not compile.
   */
  protected FragmentMessagesListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout emptyTextWrap, androidx.recyclerview.widget.RecyclerView messagesContactList, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextWrap = emptyTextWrap;
    this.messagesContactList = messagesContactList;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMessagesListBinding>inflateInternal(inflater, R.layout.fragment_messages_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMessagesListBinding>inflateInternal(inflater, R.layout.fragment_messages_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from fragment_messages_list, cast to this
   * type.
   */
  public static FragmentMessagesListBinding bind(@NonNull View view) {
    return (FragmentMessagesListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_messages_list);
  }
}
