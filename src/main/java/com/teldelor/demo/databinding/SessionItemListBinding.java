/*
 * Gives typed entry points for the session_item_list layout: two ways to inflate it and one way to
 * attach to a view that is already inflated. Each one calls ViewDataBinding with this layout
 * resource and DataBindingUtil's default component. The binding it returns exposes no views or
 * variables of its own.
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

public abstract class SessionItemListBinding extends ViewDataBinding {
  protected SessionItemListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SessionItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SessionItemListBinding>inflateInternal(inflater, R.layout.session_item_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflating with a null parent and attachToRoot false drops the root's parent layout parameters,
   * and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static SessionItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SessionItemListBinding>inflateInternal(inflater, R.layout.session_item_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SessionItemListBinding bind(@NonNull View view) {
    return (SessionItemListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.session_item_list);
  }
}
