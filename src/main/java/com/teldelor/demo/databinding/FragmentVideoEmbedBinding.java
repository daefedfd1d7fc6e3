/*
 * Abstract binding type for the video embed layout, with static methods that inflate
 * fragment_video_embed or bind an existing view through the default DataBindingComponent. It
 * declares no view fields or variables of its own.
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

public abstract class FragmentVideoEmbedBinding extends ViewDataBinding {
  protected FragmentVideoEmbedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentVideoEmbedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives the inflated view its layout params and, when attachToRoot is true, becomes its
    // parent.
    return ViewDataBinding.<FragmentVideoEmbedBinding>inflateInternal(inflater, R.layout.fragment_video_embed, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<FragmentVideoEmbedBinding>inflateInternal(inflater, R.layout.fragment_video_embed, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVideoEmbedBinding bind(@NonNull View view) {
    // The layout id guides the binder mapper to the subclass that matches the view's root tag.
    return (FragmentVideoEmbedBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_video_embed);
  }
}
