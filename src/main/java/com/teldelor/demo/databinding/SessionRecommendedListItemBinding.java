/*
 * Gives typed inflate and bind entry points for the session_recommended_list_item layout. The two
 * inflate overloads differ only in parent and attach handling. Both forward to
 * ViewDataBinding.inflateInternal with this layout and the default component, and bind does the
 * same for an existing view. The class holds no view fields or variables.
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

public abstract class SessionRecommendedListItemBinding extends ViewDataBinding {
  /**
   * Forwards the observed field count to ViewDataBinding; SessionRecommendedListItemBindingImpl
   * passes zero.
   */
  protected SessionRecommendedListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SessionRecommendedListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SessionRecommendedListItemBinding>inflateInternal(inflater, R.layout.session_recommended_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SessionRecommendedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes for a parent are not applied until the
    // caller adds the view to a container.
    return ViewDataBinding.<SessionRecommendedListItemBinding>inflateInternal(inflater, R.layout.session_recommended_list_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SessionRecommendedListItemBinding bind(@NonNull View view) {
    return (SessionRecommendedListItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.session_recommended_list_item);
  }
}
