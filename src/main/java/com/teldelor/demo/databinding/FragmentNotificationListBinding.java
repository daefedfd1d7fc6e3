/*
 * Exposes four views of the notification list layout as final, non-null fields and offers static
 * entry points that either inflate that layout or wrap a view already inflated from it. Both
 * inflate overloads go through ViewDataBinding.inflateInternal with the default
 * DataBindingComponent. The fields are filled only through the protected constructor, which a
 * concrete subclass calls with the views it found in the tree.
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

public abstract class FragmentNotificationListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contentListView;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView emptyText;

  @NonNull
  public final com.teldelor.demo.ui.views.MenuOverlayView menuOverlay;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  protected FragmentNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView contentListView, com.teldelor.demo.ui.views.DefiniteTextView emptyText, com.teldelor.demo.ui.views.MenuOverlayView menuOverlay, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentListView = contentListView;
    this.emptyText = emptyText;
    this.menuOverlay = menuOverlay;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null, in which case nothing is attached; otherwise attachToRoot decides whether
    // the new tree is added to root.
    return ViewDataBinding.<FragmentNotificationListBinding>inflateInternal(inflater, R.layout.fragment_notification_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add the
    // returned root itself.
    return ViewDataBinding.<FragmentNotificationListBinding>inflateInternal(inflater, R.layout.fragment_notification_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNotificationListBinding bind(@NonNull View view) {
    // view must be the root of fragment_notification_list, the layout id passed along here, for
    // the cast to this type to hold.
    return (FragmentNotificationListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_notification_list);
  }
}
