/*
 * Offers typed inflate and bind calls for the session_item_list_short layout. Both inflate
 * overloads pass this layout and the default component to ViewDataBinding.inflateInternal. bind
 * wraps an existing view through the same component and layout. The resulting binding has no view
 * fields or variables.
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

public abstract class SessionItemListShortBinding extends ViewDataBinding {
  /**
   * The local field count is handed to ViewDataBinding unchanged; SessionItemListShortBindingImpl
   * passes zero because it observes nothing.
   */
  protected SessionItemListShortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SessionItemListShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SessionItemListShortBinding>inflateInternal(inflater, R.layout.session_item_list_short, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SessionItemListShortBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<SessionItemListShortBinding>inflateInternal(inflater, R.layout.session_item_list_short, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from session_item_list_short, cast to this
   * type.
   */
  public static SessionItemListShortBinding bind(@NonNull View view) {
    return (SessionItemListShortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.session_item_list_short);
  }
}
