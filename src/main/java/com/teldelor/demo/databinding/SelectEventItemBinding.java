/*
 * Gives typed references to the ten identified views of the select_event_item layout: five
 * TextView fields, one ImageView, two FrameLayout containers and two plain View fields. The class
 * stores those references and offers the standard inflate and bind factories. Filling the
 * containers or reacting to the switcher views is left to callers, and every factory uses
 * DataBindingUtil's default component.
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

public abstract class SelectEventItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout communityContainer;

  @NonNull
  public final android.widget.TextView date;

  /**
   * divider and llEventSwitcher are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.FrameLayout llChildrenContainer;

  @NonNull
  public final android.view.View llEventSwitcher;

  @NonNull
  public final android.widget.ImageView logoImage;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tvEventCount;

  @NonNull
  public final android.widget.TextView tvEventSwitcher;

  @NonNull
  public final android.widget.TextView tvIconSwitcher;

  /**
   * Parameters follow field order. Six of them are TextView or View, so a transposed pair compiles
   * silently and binds the wrong view.
   */
  protected SelectEventItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout communityContainer, android.widget.TextView date, android.view.View divider, android.widget.FrameLayout llChildrenContainer, android.view.View llEventSwitcher, android.widget.ImageView logoImage, android.widget.TextView title, android.widget.TextView tvEventCount, android.widget.TextView tvEventSwitcher, android.widget.TextView tvIconSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityContainer = communityContainer;
    this.date = date;
    this.divider = divider;
    this.llChildrenContainer = llChildrenContainer;
    this.llEventSwitcher = llEventSwitcher;
    this.logoImage = logoImage;
    this.title = title;
    this.tvEventCount = tvEventCount;
    this.tvEventSwitcher = tvEventSwitcher;
    this.tvIconSwitcher = tvIconSwitcher;
  }

  @NonNull
  public static SelectEventItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SelectEventItemBinding>inflateInternal(inflater, R.layout.select_event_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without attaching, so the caller adds the returned root itself and supplies its
    // layout parameters.
    return ViewDataBinding.<SelectEventItemBinding>inflateInternal(inflater, R.layout.select_event_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SelectEventItemBinding bind(@NonNull View view) {
    return (SelectEventItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.select_event_item);
  }
}
