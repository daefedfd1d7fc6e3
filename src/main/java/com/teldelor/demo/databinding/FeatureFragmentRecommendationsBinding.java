/*
 * Exposes the layout feature_fragment_recommendations through a data-binding object whose one
 * public view field, container, is a LinearLayout. An instance comes either from inflating the
 * layout with one of the inflate overloads or from wrapping an already inflated view with bind.
 * Every route passes the default binding component, and FeatureFragmentRecommendationsBindingImpl
 * finds the views.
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

public abstract class FeatureFragmentRecommendationsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  /**
   * Only subclasses construct this, and container must be the view the subclass found for
   * R.id.container.
   */
  protected FeatureFragmentRecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static FeatureFragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FeatureFragmentRecommendationsBinding>inflateInternal(inflater, R.layout.feature_fragment_recommendations, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so no layout params from
   * a parent are applied to the root.
   */
  @NonNull
  public static FeatureFragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FeatureFragmentRecommendationsBinding>inflateInternal(inflater, R.layout.feature_fragment_recommendations, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FeatureFragmentRecommendationsBinding bind(@NonNull View view) {
    return (FeatureFragmentRecommendationsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.feature_fragment_recommendations);
  }
}
