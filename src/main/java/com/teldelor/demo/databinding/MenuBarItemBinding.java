/*
 * Gives typed access to four child views of R.layout.menu_bar_item: two FrameLayouts, a TextView
 * and a MaterialButton, held in final fields that the protected constructor sets once. The inflate
 * overloads and bind pass the layout constant and DataBindingUtil's default component to
 * ViewDataBinding, which builds the subclass that locates those views and supplies them.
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

public abstract class MenuBarItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout badgeContainer;

  @NonNull
  public final android.widget.TextView badgeText;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final com.google.android.material.button.MaterialButton iconButton;

  /**
   * Receives views the subclass has already found; the order of the arguments must match the order
   * in which the subclass passes its slots 1 to 4.
   */
  protected MenuBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout badgeContainer, android.widget.TextView badgeText, android.widget.FrameLayout container, com.google.android.material.button.MaterialButton iconButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContainer = badgeContainer;
    this.badgeText = badgeText;
    this.container = container;
    this.iconButton = iconButton;
  }

  @NonNull
  public static MenuBarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MenuBarItemBinding>inflateInternal(inflater, R.layout.menu_bar_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root; use the three-argument form
    // to attach it on inflation.
    return ViewDataBinding.<MenuBarItemBinding>inflateInternal(inflater, R.layout.menu_bar_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MenuBarItemBinding bind(@NonNull View view) {
    // The cast expects a view inflated from menu_bar_item, so that the four fields can be filled.
    return (MenuBarItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.menu_bar_item);
  }
}
