/*
 * Gives typed access to the two TextViews, content and title, of the custom_info_item layout.
 * Instances are built by inflating that layout or by attaching to a view already inflated from it,
 * always with the default binding component. A subclass supplies both views through the protected
 * constructor, and each is stored once in a final field.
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

public abstract class CustomInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView content;

  @NonNull
  public final android.widget.TextView title;

  protected CustomInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView content, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  @NonNull
  public static CustomInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<CustomInfoItemBinding>inflateInternal(inflater, R.layout.custom_info_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CustomInfoItemBinding>inflateInternal(inflater, R.layout.custom_info_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from custom_info_item, since the layout id passed here picks which binding
   * is created.
   */
  public static CustomInfoItemBinding bind(@NonNull View view) {
    return (CustomInfoItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_info_item);
  }
}
