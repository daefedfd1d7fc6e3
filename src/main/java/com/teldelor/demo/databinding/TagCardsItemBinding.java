/*
 * Binds the tag_cards_item layout to two views, a DefiniteTextView and a MaterialCardView. Both
 * inflate overloads and bind pass the same layout id and the default component to ViewDataBinding,
 * which returns the concrete binding.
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

public abstract class TagCardsItemBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView tagText;

  @NonNull
  public final com.google.android.material.card.MaterialCardView wrap;

  /**
   * Stores the two views supplied by the subclass; being final, they never change afterwards.
   */
  protected TagCardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.demo.ui.views.DefiniteTextView tagText, com.google.android.material.card.MaterialCardView wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagText = tagText;
    this.wrap = wrap;
  }

  @NonNull
  public static TagCardsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root at once. With false, a non-null
    // root only supplies layout parameters.
    return ViewDataBinding.<TagCardsItemBinding>inflateInternal(inflater, R.layout.tag_cards_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagCardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<TagCardsItemBinding>inflateInternal(inflater, R.layout.tag_cards_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static TagCardsItemBinding bind(@NonNull View view) {
    return (TagCardsItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tag_cards_item);
  }
}
