/*
 * Exposes four views of tag_cards_item_v2 as final fields: a MaterialButton, an ImageView and two
 * TextViews. The static inflate and bind methods hand the layout id and the default component to
 * ViewDataBinding, which returns the concrete binding. TagCardsItemV2BindingImpl supplies the
 * views, located by index in the inflated tree.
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

public abstract class TagCardsItemV2Binding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton locationButton;

  @NonNull
  public final android.widget.ImageView tagImage;

  @NonNull
  public final android.widget.TextView tagText;

  @NonNull
  public final android.widget.TextView wrap;

  /**
   * Argument order matters. TagCardsItemV2BindingImpl passes bindings[1] through bindings[4] in
   * this order, so each cast lines up with locationButton, tagImage, tagText and wrap.
   */
  protected TagCardsItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton locationButton, android.widget.ImageView tagImage, android.widget.TextView tagText, android.widget.TextView wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationButton = locationButton;
    this.tagImage = tagImage;
    this.tagText = tagText;
    this.wrap = wrap;
  }

  @NonNull
  public static TagCardsItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<TagCardsItemV2Binding>inflateInternal(inflater, R.layout.tag_cards_item_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagCardsItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must attach it.
    return ViewDataBinding.<TagCardsItemV2Binding>inflateInternal(inflater, R.layout.tag_cards_item_v2, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TagCardsItemV2Binding bind(@NonNull View view) {
    return (TagCardsItemV2Binding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tag_cards_item_v2);
  }
}
