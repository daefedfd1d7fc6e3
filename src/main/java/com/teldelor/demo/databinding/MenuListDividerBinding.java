/*
 * Gives typed access to four child views of R.layout.menu_list_divider: a FrameLayout, an
 * ImageView and two TextViews, stored in final fields that the protected constructor sets once.
 * The two inflate overloads and bind pass the layout constant and DataBindingUtil's default
 * component to ViewDataBinding, which creates the subclass that looks up those views.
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

public abstract class MenuListDividerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout iconGroup;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView iconText;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The subclass passes its slots 1 to 4 in this parameter order, so reordering the parameters
   * would assign the views to the wrong fields.
   */
  protected MenuListDividerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout iconGroup, android.widget.ImageView iconImage, android.widget.TextView iconText, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconGroup = iconGroup;
    this.iconImage = iconImage;
    this.iconText = iconText;
    this.title = title;
  }

  @NonNull
  public static MenuListDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MenuListDividerBinding>inflateInternal(inflater, R.layout.menu_list_divider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuListDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not attached to any parent, because the parent is null and
    // attachToRoot is false.
    return ViewDataBinding.<MenuListDividerBinding>inflateInternal(inflater, R.layout.menu_list_divider, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MenuListDividerBinding bind(@NonNull View view) {
    // The cast expects a view that came from menu_list_divider, so that the icon and title fields
    // resolve.
    return (MenuListDividerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.menu_list_divider);
  }
}
