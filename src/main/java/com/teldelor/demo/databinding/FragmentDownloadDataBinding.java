/*
 * Base type for the download screen layout binding. It exposes the background image, badge
 * container, loading text, progress bar and progress container as final fields. A subclass maps
 * the views and passes them to the constructor in that order, and the layout declares no
 * variables. Callers get an instance through the inflate overloads or bind, each of which uses the
 * default DataBindingComponent with R.layout.fragment_download_data.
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

public abstract class FragmentDownloadDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final android.widget.FrameLayout badgeContainer;

  @NonNull
  public final android.widget.TextView loadingText;

  @NonNull
  public final android.widget.ProgressBar progressBarDownload;

  @NonNull
  public final android.widget.FrameLayout progressContainer;

  /**
   * Parameter order must match the subclass's slot casts; otherwise a view lands in the wrong
   * field or the cast fails.
   */
  protected FragmentDownloadDataBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backgroundImage, android.widget.FrameLayout badgeContainer, android.widget.TextView loadingText, android.widget.ProgressBar progressBarDownload, android.widget.FrameLayout progressContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.badgeContainer = badgeContainer;
    this.loadingText = loadingText;
    this.progressBarDownload = progressBarDownload;
    this.progressContainer = progressContainer;
  }

  @NonNull
  public static FragmentDownloadDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentDownloadDataBinding>inflateInternal(inflater, R.layout.fragment_download_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDownloadDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentDownloadDataBinding>inflateInternal(inflater, R.layout.fragment_download_data, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDownloadDataBinding bind(@NonNull View view) {
    return (FragmentDownloadDataBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_download_data);
  }
}
