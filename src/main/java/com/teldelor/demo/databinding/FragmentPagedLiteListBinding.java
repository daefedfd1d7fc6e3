/*
 * Holds four views of the lite paged list layout as final, non-null fields set once by the
 * protected constructor: the list, its container, a top custom area and the filterable root. The
 * static inflate overloads create the fragment_paged_lite_list tree through
 * ViewDataBinding.inflateInternal with the default DataBindingComponent. bind wraps a view already
 * inflated from it.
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

public abstract class FragmentPagedLiteListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contentListView;

  @NonNull
  public final android.widget.FrameLayout listContainer;

  @NonNull
  public final android.widget.FrameLayout topCustomView;

  @NonNull
  public final android.widget.FrameLayout filterableRootLayout;

  /**
   * The three FrameLayout parameters share one type, so only their order tells them apart: the
   * list container comes first, then the top custom view, then the filterable root.
   */
  protected FragmentPagedLiteListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView contentListView, android.widget.FrameLayout listContainer, android.widget.FrameLayout topCustomView, android.widget.FrameLayout filterableRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentListView = contentListView;
    this.listContainer = listContainer;
    this.topCustomView = topCustomView;
    this.filterableRootLayout = filterableRootLayout;
  }

  @NonNull
  public static FragmentPagedLiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; the tree joins root only when attachToRoot is true.
    return ViewDataBinding.<FragmentPagedLiteListBinding>inflateInternal(inflater, R.layout.fragment_paged_lite_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPagedLiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root.
    return ViewDataBinding.<FragmentPagedLiteListBinding>inflateInternal(inflater, R.layout.fragment_paged_lite_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPagedLiteListBinding bind(@NonNull View view) {
    // view must be the root of fragment_paged_lite_list for the cast to hold.
    return (FragmentPagedLiteListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_paged_lite_list);
  }
}
