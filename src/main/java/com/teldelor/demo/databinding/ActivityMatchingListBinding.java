/*
 * Exposes a TextView, a RecyclerView, a ProgressBar and the toolbar of the activity_matching_list
 * layout as final fields. The static inflate methods build the tree from the layout and wrap it,
 * and bind wraps an existing tree. The subclass supplies the four views through the protected
 * constructor.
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

public abstract class ActivityMatchingListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView matchingEmptyText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView matchingList;

  @NonNull
  public final android.widget.ProgressBar matchingProgressBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Views arrive by position from the subclass; each parameter has a distinct type, so a
   * misordered call would not compile.
   */
  protected ActivityMatchingListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView matchingEmptyText, androidx.recyclerview.widget.RecyclerView matchingList, android.widget.ProgressBar matchingProgressBar, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.matchingEmptyText = matchingEmptyText;
    this.matchingList = matchingList;
    this.matchingProgressBar = matchingProgressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMatchingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityMatchingListBinding>inflateInternal(inflater, R.layout.activity_matching_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMatchingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root gets no parent layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ActivityMatchingListBinding>inflateInternal(inflater, R.layout.activity_matching_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMatchingListBinding bind(@NonNull View view) {
    // The layout id passed must match the view's layout, or the library cannot build this binding
    // for it.
    return (ActivityMatchingListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_matching_list);
  }
}
