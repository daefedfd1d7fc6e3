/*
 * Gives typed access to the detail_menu layout's icon group FrameLayout, icon ImageView, icon text
 * view and title. Instances are built by inflating that layout or by attaching to a view inflated
 * from it, always with the default binding component. A subclass passes the four views to the
 * protected constructor, which sets each final public field once.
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

public abstract class DetailMenuBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout iconGroup;

  @NonNull
  public final android.widget.ImageView iconImage;

  @NonNull
  public final android.widget.TextView iconText;

  @NonNull
  public final android.widget.TextView title;

  protected DetailMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout iconGroup, android.widget.ImageView iconImage, android.widget.TextView iconText, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconGroup = iconGroup;
    this.iconImage = iconImage;
    this.iconText = iconText;
    this.title = title;
  }

  @NonNull
  public static DetailMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout parameters for the inflated views even when attachToRoot is false.
    return ViewDataBinding.<DetailMenuBinding>inflateInternal(inflater, R.layout.detail_menu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DetailMenuBinding>inflateInternal(inflater, R.layout.detail_menu, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DetailMenuBinding bind(@NonNull View view) {
    return (DetailMenuBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.detail_menu);
  }
}
