/*
 * Holds typed, final references to five views of the fragment_info_page layout, filled once by a
 * subclass constructor. Static entry points either inflate that layout or attach to a view that is
 * already inflated. Both inflate overloads and bind pass through the default binding component, so
 * the data binding runtime, not this class, picks the concrete subclass that gets built.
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

public abstract class FragmentInfoPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final android.widget.TextView infoPageEmptyText;

  @NonNull
  public final android.widget.ProgressBar infoPageProgress;

  @NonNull
  public final android.widget.FrameLayout scrollContainer;

  @NonNull
  public final android.view.View scrollView;

  /**
   * The caller passes in views already found in the inflated hierarchy. _localFieldCount is the
   * number of observable slots the subclass tracks.
   */
  protected FragmentInfoPageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backgroundImage, android.widget.TextView infoPageEmptyText, android.widget.ProgressBar infoPageProgress, android.widget.FrameLayout scrollContainer, android.view.View scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.infoPageEmptyText = infoPageEmptyText;
    this.infoPageProgress = infoPageProgress;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentInfoPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentInfoPageBinding>inflateInternal(inflater, R.layout.fragment_info_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's XML layout parameters are not applied
    // until the view is added to a parent.
    return ViewDataBinding.<FragmentInfoPageBinding>inflateInternal(inflater, R.layout.fragment_info_page, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentInfoPageBinding bind(@NonNull View view) {
    // The view must come from fragment_info_page, because the cast assumes the runtime returns
    // this binding type for that layout.
    return (FragmentInfoPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_info_page);
  }
}
