/*
 * Holds the views of splash_video_fragment: a ConstraintLayout container, an ImageView and a
 * media3 PlayerView. The static inflate methods build the layout and return the binding, and bind
 * wraps an existing root view. Every path fixes the layout id to R.layout.splash_video_fragment
 * and uses the default binding component.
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

public abstract class SplashVideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerVideoView;

  @NonNull
  public final android.widget.ImageView splashImageContainer;

  @NonNull
  public final androidx.media3.ui.PlayerView videoView;

  /**
   * Each view is assigned once here, so a holder of the binding can reach videoView directly
   * instead of searching the tree by id.
   */
  protected SplashVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout containerVideoView, android.widget.ImageView splashImageContainer, androidx.media3.ui.PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerVideoView = containerVideoView;
    this.splashImageContainer = splashImageContainer;
    this.videoView = videoView;
  }

  @NonNull
  public static SplashVideoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SplashVideoFragmentBinding>inflateInternal(inflater, R.layout.splash_video_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a root, no parent layout parameters are applied to the inflated view, and it is
    // returned unattached.
    return ViewDataBinding.<SplashVideoFragmentBinding>inflateInternal(inflater, R.layout.splash_video_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SplashVideoFragmentBinding bind(@NonNull View view) {
    return (SplashVideoFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.splash_video_fragment);
  }
}
