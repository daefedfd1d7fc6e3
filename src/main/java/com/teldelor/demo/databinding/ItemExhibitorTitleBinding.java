/*
 * Declares the typed view handles for the item_exhibitor_title layout and the static entry points
 * that create or attach a binding for it. Both inflate overloads and bind pass the layout id and
 * the default binding component to the base class. The returned binding gets its five view fields
 * once, through the protected constructor.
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

public abstract class ItemExhibitorTitleBinding extends ViewDataBinding {
  /**
   * These views are found by id in the layout. They are final and set only in the constructor, so
   * each reference stays fixed for the binding's lifetime.
   */
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final com.google.android.material.card.MaterialCardView imageWrap;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tvExhibitorTitle;

  /**
   * _localFieldCount goes straight to the base class. The implementation shown passes 0 because it
   * observes no fields.
   */
  protected ItemExhibitorTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, com.google.android.material.card.MaterialCardView imageWrap, com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage, android.widget.TextView title, android.widget.TextView tvExhibitorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageWrap = imageWrap;
    this.logoImage = logoImage;
    this.title = title;
    this.tvExhibitorTitle = tvExhibitorTitle;
  }

  @NonNull
  public static ItemExhibitorTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<ItemExhibitorTitleBinding>inflateInternal(inflater, R.layout.item_exhibitor_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemExhibitorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<ItemExhibitorTitleBinding>inflateInternal(inflater, R.layout.item_exhibitor_title, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemExhibitorTitleBinding bind(@NonNull View view) {
    // The cast is needed because the base bind returns a general binding type. view is expected to
    // be the root of an item_exhibitor_title layout.
    return (ItemExhibitorTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_exhibitor_title);
  }
}
