/*
 * Holds typed handles to the ten child views of the recommendation_exhibitor_item layout and
 * offers static factories that inflate or bind it. No variables are declared, so callers reach the
 * views only through these public final fields. A subclass constructor hands each view in by
 * position, and the factories pass the layout id and default binding component to ViewDataBinding.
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

public abstract class RecommendationExhibitorItemBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, so they keep pointing at the same views for
   * the binding's whole life.
   */
  @NonNull
  public final android.widget.FrameLayout buttonsWrap;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage image;

  @NonNull
  public final com.google.android.material.card.MaterialCardView imageLogoContainer;

  @NonNull
  public final android.widget.TextView location;

  @NonNull
  public final android.widget.Button locationButton;

  /**
   * meetingButton and messageButton share the MaterialButton type, so swapping their argument
   * positions would compile yet bind each field to the other view.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton meetingButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton messageButton;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final com.teldelor.demo.ui.widget.StarProgressGroup starButtonWrap;

  @NonNull
  public final com.google.android.material.card.MaterialCardView wrapper;

  /**
   * Views are matched purely by position, so a subclass must supply them in this exact order;
   * same-typed pairs such as the two MaterialCardViews would not be caught if swapped.
   */
  protected RecommendationExhibitorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout buttonsWrap, com.teldelor.libraries.utils.widget.UniversalExternalImage image, com.google.android.material.card.MaterialCardView imageLogoContainer, android.widget.TextView location, android.widget.Button locationButton, com.google.android.material.button.MaterialButton meetingButton, com.google.android.material.button.MaterialButton messageButton, android.widget.TextView name, com.teldelor.demo.ui.widget.StarProgressGroup starButtonWrap, com.google.android.material.card.MaterialCardView wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsWrap = buttonsWrap;
    this.image = image;
    this.imageLogoContainer = imageLogoContainer;
    this.location = location;
    this.locationButton = locationButton;
    this.meetingButton = meetingButton;
    this.messageButton = messageButton;
    this.name = name;
    this.starButtonWrap = starButtonWrap;
    this.wrapper = wrapper;
  }

  @NonNull
  public static RecommendationExhibitorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<RecommendationExhibitorItemBinding>inflateInternal(inflater, R.layout.recommendation_exhibitor_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecommendationExhibitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, leaving the caller to add it to a parent.
    return ViewDataBinding.<RecommendationExhibitorItemBinding>inflateInternal(inflater, R.layout.recommendation_exhibitor_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static RecommendationExhibitorItemBinding bind(@NonNull View view) {
    // Carries no NonNull mark, so callers should not assume the result is non-null.
    return (RecommendationExhibitorItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recommendation_exhibitor_item);
  }
}
