/*
 * Supplies a typed binding for the short exhibitor profile layout with no view fields or
 * variables. The static methods inflate fragment_profile_exhibitor_short through
 * ViewDataBinding.inflateInternal with the default DataBindingComponent, or bind a view already
 * inflated from that layout.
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

public abstract class FragmentProfileExhibitorShortBinding extends ViewDataBinding {
  protected FragmentProfileExhibitorShortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentProfileExhibitorShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; when it is not, attachToRoot decides whether the inflated tree is added to
    // it.
    return ViewDataBinding.<FragmentProfileExhibitorShortBinding>inflateInternal(inflater, R.layout.fragment_profile_exhibitor_short, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileExhibitorShortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller has to place the returned root.
    return ViewDataBinding.<FragmentProfileExhibitorShortBinding>inflateInternal(inflater, R.layout.fragment_profile_exhibitor_short, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentProfileExhibitorShortBinding bind(@NonNull View view) {
    // view must be the root of fragment_profile_exhibitor_short for the cast to hold.
    return (FragmentProfileExhibitorShortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile_exhibitor_short);
  }
}
