/*
 * Offers static factories for the profile_matchmaking_item layout, which exposes no child view
 * fields and declares no variables. Each factory passes that layout id with the default binding
 * component to ViewDataBinding and casts the result to this type.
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

public abstract class ProfileMatchmakingItemBinding extends ViewDataBinding {
  protected ProfileMatchmakingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ProfileMatchmakingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root serves only for layout parameters and may be null.
    return ViewDataBinding.<ProfileMatchmakingItemBinding>inflateInternal(inflater, R.layout.profile_matchmaking_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileMatchmakingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, so the caller must place it in a parent.
    return ViewDataBinding.<ProfileMatchmakingItemBinding>inflateInternal(inflater, R.layout.profile_matchmaking_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ProfileMatchmakingItemBinding bind(@NonNull View view) {
    // Unlike both inflate methods, this one carries no NonNull mark.
    return (ProfileMatchmakingItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile_matchmaking_item);
  }
}
