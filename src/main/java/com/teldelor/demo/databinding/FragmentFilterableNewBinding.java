/*
 * Gives typed access to the views of the fragment_filterable_new layout and holds one bindable
 * variable, the view model, typed as plain Object. The layout has the same view names as
 * FragmentFilterableBinding in this document, but uses simpler widget types here: plain Button,
 * TextView, FrameLayout, Toolbar and View. Instances come from the static inflate methods or from
 * bind. A subclass implements setViewModel and passes the fifteen views through the protected
 * constructor.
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

public abstract class FragmentFilterableNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout additionalButtonWrap;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contentListView;

  @NonNull
  public final android.widget.ProgressBar contentProgressBar;

  @NonNull
  public final android.widget.FrameLayout coordinatorLayoutView;

  @NonNull
  public final android.widget.FrameLayout emptyListContainer;

  @NonNull
  public final android.widget.Button expandBtn;

  @NonNull
  public final android.widget.Button filterByButton;

  @NonNull
  public final android.widget.FrameLayout filterableRootLayout;

  @NonNull
  public final android.widget.FrameLayout recommendationContainerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recommendationListView;

  @NonNull
  public final android.widget.TextView recommendationTitle;

  @NonNull
  public final android.widget.Button sortingButton;

  @NonNull
  public final android.view.View supplementAppBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar supplementToolbar;

  @NonNull
  public final android.widget.FrameLayout topViewWrap;

  /**
   * Because the view model is typed as Object, any value can be stored, and callers must cast it
   * themselves after getViewModel; it is null until setViewModel is called.
   */
  @Bindable
  protected java.lang.Object mViewModel;

  /**
   * Copies each view argument into its final field; the fields are never reassigned, so each field
   * keeps the view passed here for the binding's lifetime.
   */
  protected FragmentFilterableNewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout additionalButtonWrap, androidx.recyclerview.widget.RecyclerView contentListView, android.widget.ProgressBar contentProgressBar, android.widget.FrameLayout coordinatorLayoutView, android.widget.FrameLayout emptyListContainer, android.widget.Button expandBtn, android.widget.Button filterByButton, android.widget.FrameLayout filterableRootLayout, android.widget.FrameLayout recommendationContainerView, androidx.recyclerview.widget.RecyclerView recommendationListView, android.widget.TextView recommendationTitle, android.widget.Button sortingButton, android.view.View supplementAppBar, androidx.appcompat.widget.Toolbar supplementToolbar, android.widget.FrameLayout topViewWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalButtonWrap = additionalButtonWrap;
    this.contentListView = contentListView;
    this.contentProgressBar = contentProgressBar;
    this.coordinatorLayoutView = coordinatorLayoutView;
    this.emptyListContainer = emptyListContainer;
    this.expandBtn = expandBtn;
    this.filterByButton = filterByButton;
    this.filterableRootLayout = filterableRootLayout;
    this.recommendationContainerView = recommendationContainerView;
    this.recommendationListView = recommendationListView;
    this.recommendationTitle = recommendationTitle;
    this.sortingButton = sortingButton;
    this.supplementAppBar = supplementAppBar;
    this.supplementToolbar = supplementToolbar;
    this.topViewWrap = topViewWrap;
  }

  /**
   * Abstract, so the subclass decides how storing the value marks the binding dirty and triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  /**
   * Returns whatever setViewModel last stored, with no cast or check.
   */
  @Nullable
  public java.lang.Object getViewModel() {
    return mViewModel;
  }

  /**
   * A non-null root supplies layout params for the top view, and with attachToRoot true the views
   * are also added to root.
   */
  @NonNull
  public static FragmentFilterableNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentFilterableNewBinding>inflateInternal(inflater, R.layout.fragment_filterable_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root view to a
   * parent.
   */
  @NonNull
  public static FragmentFilterableNewBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentFilterableNewBinding>inflateInternal(inflater, R.layout.fragment_filterable_new, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFilterableNewBinding bind(@NonNull View view) {
    // The cast relies on the base returning the binding registered for fragment_filterable_new.
    return (FragmentFilterableNewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_filterable_new);
  }
}
