/*
 * Declares the data-binding type for the star_container_small layout, with the same four view
 * fields as the other star container bindings. The subclass supplies the views through the
 * protected constructor. Every static inflate or bind call reaches ViewDataBinding with
 * R.layout.star_container_small, so the returned object is built for that layout. The overloads
 * without a component substitute DataBindingUtil's default component and call the deprecated
 * overloads that take a component explicitly.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.StateIconButton;
import com.teldelor.demo.ui.widget.StarProgressGroup;

public abstract class StarContainerSmallBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView favAnimation;

  @NonNull
  public final StateIconButton starButton;

  @NonNull
  public final StarProgressGroup starButtonGroup;

  @NonNull
  public final ProgressBar starProgress;

  /**
   * The field count and root go to ViewDataBinding; the four views are kept as final fields and
   * never replaced.
   */
  protected StarContainerSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView favAnimation, StateIconButton starButton,
      StarProgressGroup starButtonGroup, ProgressBar starProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favAnimation = favAnimation;
    this.starButton = starButton;
    this.starButtonGroup = starButtonGroup;
    this.starProgress = starProgress;
  }

  @NonNull
  public static StarContainerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then inflates and optionally attaches through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StarContainerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StarContainerSmallBinding bind(@NonNull View view) {
    // Binding an existing view also uses the default component; the view must come from
    // star_container_small.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarContainerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates star_container_small and attaches it to root only when attachToRoot
    // is true.
    return ViewDataBinding.<StarContainerSmallBinding>inflateInternal(inflater, R.layout.star_container_small, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StarContainerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached, so the caller has to add it to a parent.
    return ViewDataBinding.<StarContainerSmallBinding>inflateInternal(inflater, R.layout.star_container_small, null, false, component);
  }

  @NonNull
  @Deprecated
  public static StarContainerSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // bind uses the layout id to choose the binding class, and the cast assumes that class is this
    // type.
    return (StarContainerSmallBinding)bind(component, view, R.layout.star_container_small);
  }
}
