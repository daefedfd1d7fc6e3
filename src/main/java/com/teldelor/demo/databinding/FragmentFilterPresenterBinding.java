/*
 * Gives typed access to the views of the fragment_filter_presenter layout (a confirm icon inside a
 * card and frame, a RecyclerView and a ProgressBar) and holds one bindable variable, a
 * FilterPresentInteraction handler. Callers get an instance from one of the static inflate methods
 * or from bind, each of which passes the layout id and the default binding component to the
 * ViewDataBinding base. A subclass must implement setHandler and pass the five views, in
 * constructor order, to the protected constructor.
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

public abstract class FragmentFilterPresenterBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.demo.ui.views.MaterialIconTextView confirmIcon;

  @NonNull
  public final com.google.android.material.card.MaterialCardView confirmView;

  @NonNull
  public final android.widget.FrameLayout confirmWrapView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  @NonNull
  public final android.widget.ProgressBar progress;

  /**
   * Holds the handler passed to setHandler and is read by getHandler; it stays null until a
   * handler is set.
   */
  @Bindable
  protected com.teldelor.demo.filterable.filterselection.FilterPresentInteraction mHandler;

  /**
   * Stores each view once in its final field; the subclass must pass the views in exactly this
   * parameter order.
   */
  protected FragmentFilterPresenterBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.demo.ui.views.MaterialIconTextView confirmIcon, com.google.android.material.card.MaterialCardView confirmView, android.widget.FrameLayout confirmWrapView, androidx.recyclerview.widget.RecyclerView listView, android.widget.ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmIcon = confirmIcon;
    this.confirmView = confirmView;
    this.confirmWrapView = confirmWrapView;
    this.listView = listView;
    this.progress = progress;
  }

  /**
   * Abstract, so the subclass decides how storing the handler schedules a rebind.
   */
  public abstract void setHandler(@Nullable com.teldelor.demo.filterable.filterselection.FilterPresentInteraction handler);

  @Nullable
  public com.teldelor.demo.filterable.filterselection.FilterPresentInteraction getHandler() {
    return mHandler;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated hierarchy is added to root; a
   * non-null root also supplies the layout params for the top view.
   */
  @NonNull
  public static FragmentFilterPresenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentFilterPresenterBinding>inflateInternal(inflater, R.layout.fragment_filter_presenter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null root and no attach, so the layout's top-level layout params are not resolved
   * against any parent.
   */
  @NonNull
  public static FragmentFilterPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentFilterPresenterBinding>inflateInternal(inflater, R.layout.fragment_filter_presenter, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated, with the cast relying on the base returning the
   * binding registered for fragment_filter_presenter.
   */
  public static FragmentFilterPresenterBinding bind(@NonNull View view) {
    return (FragmentFilterPresenterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_filter_presenter);
  }
}
