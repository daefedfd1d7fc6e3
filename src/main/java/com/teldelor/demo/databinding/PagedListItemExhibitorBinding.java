/*
 * Declares the binding type for paged_list_item_exhibitor, exposing ten parts of the item,
 * including the image, its frame and card, two icons, two text fields, a flexbox of stands, the
 * included star container and an inner ConstraintLayout. The protected constructor receives all
 * ten already resolved and stores each in a final field. The static inflate overloads and bind
 * build the concrete binding through ViewDataBinding with the default DataBindingComponent and
 * this layout id.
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

public abstract class PagedListItemExhibitorBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage image;

  @NonNull
  public final android.widget.FrameLayout imageWrap;

  @NonNull
  public final com.google.android.material.card.MaterialCardView logoContainer;

  @NonNull
  public final android.widget.ImageView microphoneIcon;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView name;

  @NonNull
  public final android.widget.ImageView personCheckedIcon;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView secondField;

  @NonNull
  public final com.google.android.flexbox.FlexboxLayout standsFlexBoxView;

  /**
   * This holds the included layout's binding rather than a view. Its views are reached through its
   * own fields or getRoot.
   */
  @NonNull
  public final com.teldelor.demo.databinding.StarContainerBinding starContainer;

  /**
   * wrapper is a ConstraintLayout inside the item. The binding's root is a separate view, which
   * getRoot returns.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout wrapper;

  /**
   * Parameters come in alphabetical field order, which is not the slot order a subclass maps them
   * in, so each caller must match by type and name.
   */
  protected PagedListItemExhibitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.teldelor.libraries.utils.widget.UniversalExternalImage image,
      android.widget.FrameLayout imageWrap,
      com.google.android.material.card.MaterialCardView logoContainer,
      android.widget.ImageView microphoneIcon,
      com.teldelor.demo.ui.views.DefiniteTextView name,
      android.widget.ImageView personCheckedIcon,
      com.teldelor.demo.ui.views.DefiniteTextView secondField,
      com.google.android.flexbox.FlexboxLayout standsFlexBoxView,
      com.teldelor.demo.databinding.StarContainerBinding starContainer,
      androidx.constraintlayout.widget.ConstraintLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.microphoneIcon = microphoneIcon;
    this.name = name;
    this.personCheckedIcon = personCheckedIcon;
    this.secondField = secondField;
    this.standsFlexBoxView = standsFlexBoxView;
    this.starContainer = starContainer;
    this.wrapper = wrapper;
  }

  @NonNull
  public static PagedListItemExhibitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedListItemExhibitorBinding>inflateInternal(inflater, R.layout.paged_list_item_exhibitor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedListItemExhibitorBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PagedListItemExhibitorBinding>inflateInternal(inflater, R.layout.paged_list_item_exhibitor, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PagedListItemExhibitorBinding bind(@NonNull View view) {
    // The cast assumes the view came from paged_list_item_exhibitor.
    return (PagedListItemExhibitorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_list_item_exhibitor);
  }
}
