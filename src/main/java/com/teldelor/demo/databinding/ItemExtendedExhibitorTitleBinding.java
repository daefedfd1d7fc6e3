/*
 * Holds typed references to six views of the item_extended_exhibitor_title layout: a location
 * text, two Material buttons, an image card, a logo image and a title text. It also offers the
 * static ways to obtain a binding. The inflate overloads create the view tree, while bind wraps a
 * view that already exists. All three pass the layout id and the default binding component to the
 * base class, and the resulting binding fills these final fields in the protected constructor.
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

public abstract class ItemExtendedExhibitorTitleBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor, so callers can cache a
   * reference for the binding's lifetime.
   */
  @NonNull
  public final android.widget.TextView exhibitorLocation;

  @NonNull
  public final com.google.android.material.button.MaterialButton exhibitorStand;

  /**
   * exhibitorStand and expandButton share the MaterialButton type. Only the constructor's argument
   * order keeps the two apart.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton expandButton;

  @NonNull
  public final com.google.android.material.card.MaterialCardView imageWrap;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage;

  @NonNull
  public final android.widget.TextView tvExhibitorTitle;

  /**
   * The argument order must match the slot order that the implementing class casts from its
   * bindings array.
   */
  protected ItemExtendedExhibitorTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView exhibitorLocation, com.google.android.material.button.MaterialButton exhibitorStand, com.google.android.material.button.MaterialButton expandButton, com.google.android.material.card.MaterialCardView imageWrap, com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage, android.widget.TextView tvExhibitorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exhibitorLocation = exhibitorLocation;
    this.exhibitorStand = exhibitorStand;
    this.expandButton = expandButton;
    this.imageWrap = imageWrap;
    this.logoImage = logoImage;
    this.tvExhibitorTitle = tvExhibitorTitle;
  }

  @NonNull
  public static ItemExtendedExhibitorTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters for the inflated view and
    // is not its parent.
    return ViewDataBinding.<ItemExtendedExhibitorTitleBinding>inflateInternal(inflater, R.layout.item_extended_exhibitor_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExtendedExhibitorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached. The caller decides where the returned root goes.
    return ViewDataBinding.<ItemExtendedExhibitorTitleBinding>inflateInternal(inflater, R.layout.item_extended_exhibitor_title, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExtendedExhibitorTitleBinding bind(@NonNull View view) {
    // Uses the default binding component. The cast narrows the base result to this layout's
    // binding type.
    return (ItemExtendedExhibitorTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_extended_exhibitor_title);
  }
}
