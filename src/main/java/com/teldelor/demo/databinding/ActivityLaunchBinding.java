/*
 * Exposes the six identified views of the activity_launch layout as final fields and provides the
 * factories that create a binding for that layout. inflate builds a fresh view tree and wraps it,
 * while bind wraps a tree that already exists. The subclass looks up the views and passes them to
 * the protected constructor, which only stores them. videoView is a media3 PlayerView, so a player
 * is attached through this field.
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

public abstract class ActivityLaunchBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View launchAppBar;

  @NonNull
  public final android.widget.ProgressBar launchProgressBar;

  @NonNull
  public final android.widget.FrameLayout splashContainer;

  @NonNull
  public final android.widget.FrameLayout splashImageContainer;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.media3.ui.PlayerView videoView;

  /**
   * The parameter order is what the subclass relies on when it passes views by position from its
   * bindings array; splashContainer and splashImageContainer are both FrameLayout, so swapping
   * them in the call would still compile and silently mix the two views up.
   */
  protected ActivityLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View launchAppBar, android.widget.ProgressBar launchProgressBar, android.widget.FrameLayout splashContainer, android.widget.FrameLayout splashImageContainer, androidx.appcompat.widget.Toolbar toolbar, androidx.media3.ui.PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.launchAppBar = launchAppBar;
    this.launchProgressBar = launchProgressBar;
    this.splashContainer = splashContainer;
    this.splashImageContainer = splashImageContainer;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityLaunchBinding>inflateInternal(inflater, R.layout.activity_launch, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLaunchBinding bind(@NonNull View view) {
    // The layout id tells the library which binding class to build, so the view must come from
    // activity_launch.
    return (ActivityLaunchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_launch);
  }
}
