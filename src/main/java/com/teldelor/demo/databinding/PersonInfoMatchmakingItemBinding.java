/*
 * Declares the binding type for a matchmaking item layout that exposes no view fields. Its static
 * factories inflate the layout, or wrap an existing view of it, using the default binding
 * component.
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

public abstract class PersonInfoMatchmakingItemBinding extends ViewDataBinding {
  protected PersonInfoMatchmakingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PersonInfoMatchmakingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the tree to root only if attachToRoot is true, and root may be null.
    return ViewDataBinding.<PersonInfoMatchmakingItemBinding>inflateInternal(inflater, R.layout.person_info_matchmaking_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonInfoMatchmakingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for attaching the result.
    return ViewDataBinding.<PersonInfoMatchmakingItemBinding>inflateInternal(inflater, R.layout.person_info_matchmaking_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PersonInfoMatchmakingItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout. The cast relies on the library resolving
    // that layout to this type.
    return (PersonInfoMatchmakingItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.person_info_matchmaking_item);
  }
}
