/*
 * Gives the recommendations layout a typed binding with no view fields or variables. Its inflate
 * overloads create fragment_recommendations through ViewDataBinding.inflateInternal with the
 * default DataBindingComponent, and bind wraps a view already inflated from that layout.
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

public abstract class FragmentRecommendationsBinding extends ViewDataBinding {
  protected FragmentRecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; the inflated tree joins root only when attachToRoot is true.
    return ViewDataBinding.<FragmentRecommendationsBinding>inflateInternal(inflater, R.layout.fragment_recommendations, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentRecommendationsBinding>inflateInternal(inflater, R.layout.fragment_recommendations, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRecommendationsBinding bind(@NonNull View view) {
    // view must be the root of fragment_recommendations for the cast to hold.
    return (FragmentRecommendationsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_recommendations);
  }
}
