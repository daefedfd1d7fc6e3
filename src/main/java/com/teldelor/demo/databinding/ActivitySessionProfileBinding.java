/*
 * Binding base for the activity_session_profile layout that exposes six of its views, two of them
 * widgets from this app, as public final fields and declares no variables. A subclass supplies the
 * views through the constructor, and the static factories inflate the layout or attach to an
 * existing view through the default binding component.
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

public abstract class ActivitySessionProfileBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View infoExpand;

  @NonNull
  public final android.widget.ImageView sessionLogoImage;

  @NonNull
  public final android.widget.LinearLayout sessionContentWrap;

  @NonNull
  public final android.widget.FrameLayout scheduleActionContainer;

  @NonNull
  public final com.teldelor.demo.ui.widget.StarProgressGroup starButtonGroup;

  @NonNull
  public final com.teldelor.demo.ui.views.StateIconButton basketButton;

  /**
   * Views are assigned by position, so callers must pass them in this exact order; infoExpand is
   * typed as a plain View, so any view passed in that position compiles and ends up in that field.
   */
  protected ActivitySessionProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View infoExpand, android.widget.ImageView sessionLogoImage, android.widget.LinearLayout sessionContentWrap, android.widget.FrameLayout scheduleActionContainer, com.teldelor.demo.ui.widget.StarProgressGroup starButtonGroup, com.teldelor.demo.ui.views.StateIconButton basketButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoExpand = infoExpand;
    this.sessionLogoImage = sessionLogoImage;
    this.sessionContentWrap = sessionContentWrap;
    this.scheduleActionContainer = scheduleActionContainer;
    this.starButtonGroup = starButtonGroup;
    this.basketButton = basketButton;
  }

  @NonNull
  public static ActivitySessionProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag go through as given; with a null parent the flag has no effect,
    // as in LayoutInflater.
    return ViewDataBinding.<ActivitySessionProfileBinding>inflateInternal(inflater, R.layout.activity_session_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySessionProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root comes back detached, so the caller must add it to a window or
    // container itself.
    return ViewDataBinding.<ActivitySessionProfileBinding>inflateInternal(inflater, R.layout.activity_session_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySessionProfileBinding bind(@NonNull View view) {
    // The binding is resolved from the view by this layout id, and the result is cast to this
    // type.
    return (ActivitySessionProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_session_profile);
  }
}
