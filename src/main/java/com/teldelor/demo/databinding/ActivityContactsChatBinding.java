/*
 * Gives typed access to the activity_contacts_chat layout, exposing its list, progress indicator
 * and toolbar as public final fields. An instance is made either by inflating the layout or by
 * binding an existing view. Both paths go through the data binding library with its default
 * component, which picks the concrete subclass registered for the layout id.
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

public abstract class ActivityContactsChatBinding extends ViewDataBinding {
  /**
   * Assigned once from the subclass's mapped view array, so each field keeps pointing at the same
   * view for the binding's whole life.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ActivityContactsChatBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView listView, android.widget.ProgressBar progressBar, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true.
   */
  @NonNull
  public static ActivityContactsChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityContactsChatBinding>inflateInternal(inflater, R.layout.activity_contacts_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityContactsChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root receives no parent-derived layout params.
    return ViewDataBinding.<ActivityContactsChatBinding>inflateInternal(inflater, R.layout.activity_contacts_chat, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContactsChatBinding bind(@NonNull View view) {
    // The lookup is keyed by the layout id, so view should be the root inflated from
    // activity_contacts_chat.
    return (ActivityContactsChatBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_contacts_chat);
  }
}
