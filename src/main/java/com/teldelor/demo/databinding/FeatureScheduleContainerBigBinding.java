/*
 * Defines the binding for the feature_schedule_container_big layout: a schedule button, the
 * progress group around it, and a nullable click-handler variable. Every inflate overload and the
 * one-argument bind fill in the default DataBindingUtil component. They then end in
 * ViewDataBinding's inflateInternal or bind with this layout id. A subclass supplies the views
 * through the protected constructor and implements setHandler.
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
import com.teldelor.demo.feature.profile.session.interfaces.SessionProfileClickHandler;
import com.teldelor.demo.ui.views.StateIconButton;
import com.teldelor.demo.ui.widget.ScheduleProgressGroup;

@SuppressWarnings("unchecked")
public abstract class FeatureScheduleContainerBigBinding extends ViewDataBinding {
  /**
   * Stores the views found in the inflated layout; _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected FeatureScheduleContainerBigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateIconButton scheduleButton,
      ScheduleProgressGroup scheduleButtonGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scheduleButton = scheduleButton;
    this.scheduleButtonGroup = scheduleButtonGroup;
  }

  public final StateIconButton scheduleButton;

  public final ScheduleProgressGroup scheduleButtonGroup;

  /**
   * Implementations store the handler in mHandler and schedule a rebind; null is accepted.
   */
  public abstract void setHandler(@Nullable SessionProfileClickHandler handler);

  @Nullable
  public SessionProfileClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Read by getHandler and by the subclass click callback at click time, so it stays null until
   * setHandler runs.
   */
  @Nullable
  protected SessionProfileClickHandler mHandler;

  @NonNull
  public static FeatureScheduleContainerBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static FeatureScheduleContainerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureScheduleContainerBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a binding whose root view has no parent yet.
    return ViewDataBinding.<FeatureScheduleContainerBigBinding>inflateInternal(inflater, R.layout.feature_schedule_container_big, null, false, component);
  }

  @Nullable
  @Deprecated
  public static FeatureScheduleContainerBigBinding inflate(@Nullable LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeatureScheduleContainerBigBinding>inflateInternal(inflater, R.layout.feature_schedule_container_big, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureScheduleContainerBigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureScheduleContainerBigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from feature_schedule_container_big.
    return (FeatureScheduleContainerBigBinding)bind(component, view, R.layout.feature_schedule_container_big);
  }
}
