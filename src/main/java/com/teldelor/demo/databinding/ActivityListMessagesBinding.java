/*
 * Gives typed access to the thirteen identified views of the activity_list_messages layout and
 * holds three untyped bindable variables: onEditorActionSend, onPerson and viewModel. The subclass
 * supplies the views through the constructor and implements the three setters, which store the
 * value and schedule a rebind. The getters here only read the stored values back. The static
 * inflate and bind methods create the binding either from the layout or from a view tree that
 * already exists.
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

public abstract class ActivityListMessagesBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView imageWrap;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage personLogo;

  @NonNull
  public final android.view.View chatNameContainer;

  @NonNull
  public final android.widget.EditText chatNameEdit;

  @NonNull
  public final android.widget.FrameLayout participantsListContainer;

  @NonNull
  public final android.widget.ProgressBar messageProgressBar;

  /**
   * Declared as a plain View, so click or visibility calls work but widget-specific methods need a
   * cast.
   */
  @NonNull
  public final android.view.View chatTitleEditConfirm;

  @NonNull
  public final com.teldelor.demo.ui.views.MenuOverlayView menuOverlay;

  @NonNull
  public final android.widget.FrameLayout messageEditWrapper;

  @NonNull
  public final android.widget.TextView messageEmptyText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messageRecyclerView;

  @NonNull
  public final android.widget.EditText messageTextEdit;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Declared as Object, so any value can be bound; code that reads it must cast to the type it
   * expects.
   */
  @Bindable
  protected java.lang.Object mOnEditorActionSend;

  @Bindable
  protected java.lang.Object mOnPerson;

  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * The parameters are in a different order from the field declarations, and the subclass passes
   * views by position, so its call must match this order, not the field order; chatNameEdit and
   * messageTextEdit are both EditText, and there are two plain Views and two FrameLayouts, so a
   * misordered call can still compile.
   */
  protected ActivityListMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View chatTitleEditConfirm, com.teldelor.demo.ui.views.MenuOverlayView menuOverlay, android.widget.FrameLayout messageEditWrapper, android.widget.TextView messageEmptyText, androidx.recyclerview.widget.RecyclerView messageRecyclerView, android.widget.EditText messageTextEdit, androidx.appcompat.widget.Toolbar toolbar, com.google.android.material.card.MaterialCardView imageWrap, com.teldelor.libraries.utils.widget.UniversalExternalImage personLogo, android.view.View chatNameContainer, android.widget.EditText chatNameEdit, android.widget.FrameLayout participantsListContainer, android.widget.ProgressBar messageProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageWrap = imageWrap;
    this.personLogo = personLogo;
    this.chatNameContainer = chatNameContainer;
    this.chatNameEdit = chatNameEdit;
    this.participantsListContainer = participantsListContainer;
    this.messageProgressBar = messageProgressBar;
    this.chatTitleEditConfirm = chatTitleEditConfirm;
    this.menuOverlay = menuOverlay;
    this.messageEditWrapper = messageEditWrapper;
    this.messageEmptyText = messageEmptyText;
    this.messageRecyclerView = messageRecyclerView;
    this.messageTextEdit = messageTextEdit;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which also flags the change and requests a rebind; assigning
   * mOnEditorActionSend directly would skip both steps.
   */
  public abstract void setOnEditorActionSend(@Nullable java.lang.Object onEditorActionSend);

  @Nullable
  public java.lang.Object getOnEditorActionSend() {
    // Returns the last value given to the setter, or null before any call.
    return mOnEditorActionSend;
  }

  public abstract void setOnPerson(@Nullable java.lang.Object onPerson);

  @Nullable
  public java.lang.Object getOnPerson() {
    return mOnPerson;
  }

  /**
   * Takes Object, so a view model of any type is accepted without a check.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    // Same rule as the other getters: null until setViewModel or setVariable with BR.viewModel
    // stores a value.
    return mViewModel;
  }

  @NonNull
  public static ActivityListMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityListMessagesBinding>inflateInternal(inflater, R.layout.activity_list_messages, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree; the caller still has to place getRoot() in a window or parent.
    return ViewDataBinding.<ActivityListMessagesBinding>inflateInternal(inflater, R.layout.activity_list_messages, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityListMessagesBinding bind(@NonNull View view) {
    // The layout id decides which binding class is built, so the view must come from
    // activity_list_messages.
    return (ActivityListMessagesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_list_messages);
  }
}
