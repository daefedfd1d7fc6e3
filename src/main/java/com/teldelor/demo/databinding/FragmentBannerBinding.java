/*
 * Exposes the banner layout's three views as final fields filled in by a subclass: an ImageView
 * for the image and two FrameLayouts for the wrapper and the image container. inflate builds an
 * instance from fragment_banner using the default binding component, either detached or under a
 * given parent. bind wraps a view already inflated from that layout and casts the result to this
 * type.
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

public abstract class FragmentBannerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bannerImage;

  @NonNull
  public final android.widget.FrameLayout bannerWrapView;

  @NonNull
  public final android.widget.FrameLayout imageContainer;

  /**
   * Arguments arrive in the order image, wrapper, then image container. Swapping the two
   * FrameLayouts would still compile because they share a type.
   */
  protected FragmentBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView bannerImage, android.widget.FrameLayout bannerWrapView, android.widget.FrameLayout imageContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.bannerWrapView = bannerWrapView;
    this.imageContainer = imageContainer;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentBannerBinding>inflateInternal(inflater, R.layout.fragment_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentBannerBinding>inflateInternal(inflater, R.layout.fragment_banner, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBannerBinding bind(@NonNull View view) {
    return (FragmentBannerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_banner);
  }
}
