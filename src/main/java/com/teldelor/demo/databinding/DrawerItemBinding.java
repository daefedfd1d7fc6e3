/*
 * Declares the typed binding for the drawer_item layout. It keeps final references to a badge
 * container FrameLayout, its badge TextView, a menu icon and a menu title. The subclass resolves
 * these views and passes them to the constructor. The two inflate overloads and bind each create
 * the binding through DataBindingUtil's default component.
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

public abstract class DrawerItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout badgeContainer;

  @NonNull
  public final android.widget.TextView badgeText;

  @NonNull
  public final android.widget.ImageView iconMenu;

  @NonNull
  public final android.widget.TextView titleMenu;

  /**
   * Takes the four views in the order the subclass casts them and stores them in final fields.
   * Swapping parameters would point the fields at the wrong views, or make the subclass's casts
   * fail.
   */
  protected DrawerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout badgeContainer, android.widget.TextView badgeText, android.widget.ImageView iconMenu, android.widget.TextView titleMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContainer = badgeContainer;
    this.badgeText = badgeText;
    this.iconMenu = iconMenu;
    this.titleMenu = titleMenu;
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true makes the view a child of root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<DrawerItemBinding>inflateInternal(inflater, R.layout.drawer_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached view that has no container layout parameters.
    return ViewDataBinding.<DrawerItemBinding>inflateInternal(inflater, R.layout.drawer_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DrawerItemBinding bind(@NonNull View view) {
    // The cast holds only if the view is the root of drawer_item.
    return (DrawerItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.drawer_item);
  }
}
