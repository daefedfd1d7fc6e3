/*
 * Abstract binding for the web swipe layout. It holds the empty-text view, progress bar and
 * SwipeRefreshLayout as final fields, set once by the subclass constructor. It defines no
 * variables, and its static inflate and bind methods create or attach an instance for
 * fragment_web_swipe through the default DataBindingComponent.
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

public abstract class FragmentWebSwipeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView infoPageEmptyText;

  @NonNull
  public final android.widget.ProgressBar infoPageProgress;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;

  /**
   * Arguments arrive in the order the subclass casts them from slots 1 to 3 of the mapped array.
   */
  protected FragmentWebSwipeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView infoPageEmptyText, android.widget.ProgressBar infoPageProgress, androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoPageEmptyText = infoPageEmptyText;
    this.infoPageProgress = infoPageProgress;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static FragmentWebSwipeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<FragmentWebSwipeBinding>inflateInternal(inflater, R.layout.fragment_web_swipe, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebSwipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<FragmentWebSwipeBinding>inflateInternal(inflater, R.layout.fragment_web_swipe, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWebSwipeBinding bind(@NonNull View view) {
    // The layout id lets the binder mapper pick the subclass that matches view's root tag.
    return (FragmentWebSwipeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_web_swipe);
  }
}
