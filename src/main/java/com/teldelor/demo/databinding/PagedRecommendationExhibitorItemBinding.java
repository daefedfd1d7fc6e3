/*
 * Declares the typed view fields of the recommended exhibitor item and the static ways to obtain
 * one. Both inflate methods inflate R.layout.paged_recommendation_exhibitor_item with the default
 * binding component, and bind wraps a view that already exists. The protected constructor assigns
 * all nine fields once: two external images, four text views, two cards and an included small star
 * container binding. Callers therefore read them directly, without looking up views by id.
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

public abstract class PagedRecommendationExhibitorItemBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage header;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage image;

  @NonNull
  public final com.google.android.material.card.MaterialCardView imageLogoContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView location;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView name;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView ribbonNew;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView sponsored;

  /**
   * This is the binding of the included layout, typed as the small star container rather than the
   * regular one.
   */
  @NonNull
  public final com.teldelor.demo.databinding.StarContainerSmallBinding starContainer;

  @NonNull
  public final com.google.android.material.card.MaterialCardView wrapper;

  /**
   * The arguments must come in this order, since the subclass passes them positionally.
   * _localFieldCount goes to the base class as the number of observable fields.
   */
  protected PagedRecommendationExhibitorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.libraries.utils.widget.UniversalExternalImage header, com.teldelor.libraries.utils.widget.UniversalExternalImage image, com.google.android.material.card.MaterialCardView imageLogoContainer, com.teldelor.demo.ui.views.DefiniteTextView location, com.teldelor.demo.ui.views.DefiniteTextView name, com.teldelor.demo.ui.views.DefiniteTextView ribbonNew, com.teldelor.demo.ui.views.DefiniteTextView sponsored, com.teldelor.demo.databinding.StarContainerSmallBinding starContainer, com.google.android.material.card.MaterialCardView wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.image = image;
    this.imageLogoContainer = imageLogoContainer;
    this.location = location;
    this.name = name;
    this.ribbonNew = ribbonNew;
    this.sponsored = sponsored;
    this.starContainer = starContainer;
    this.wrapper = wrapper;
  }

  /**
   * When attachToRoot is false, root only gives layout parameters, as in LayoutInflater.
   */
  @NonNull
  public static PagedRecommendationExhibitorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedRecommendationExhibitorItemBinding>inflateInternal(inflater, R.layout.paged_recommendation_exhibitor_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedRecommendationExhibitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PagedRecommendationExhibitorItemBinding>inflateInternal(inflater, R.layout.paged_recommendation_exhibitor_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is cast to this type, so it must come from the exhibitor item layout.
   */
  public static PagedRecommendationExhibitorItemBinding bind(@NonNull View view) {
    return (PagedRecommendationExhibitorItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_recommendation_exhibitor_item);
  }
}
