/*
 * Typed handle for the booth title row. The factories inflate the layout or wrap an existing view
 * and return a binding with five direct view references: an inner FrameLayout container, a
 * MaterialCardView wrapping the logo ImageView, and two TextViews. Callers fill those views
 * themselves, since the binding sets nothing.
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

public abstract class ItemBoothTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final com.google.android.material.card.MaterialCardView imageWrap;

  @NonNull
  public final android.widget.ImageView logoImage;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tvExhibitorTitle;

  /**
   * The five views arrive in the same order that the subclass casts them from the bindings array.
   */
  protected ItemBoothTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, com.google.android.material.card.MaterialCardView imageWrap, android.widget.ImageView logoImage, android.widget.TextView title, android.widget.TextView tvExhibitorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imageWrap = imageWrap;
    this.logoImage = logoImage;
    this.title = title;
    this.tvExhibitorTitle = tvExhibitorTitle;
  }

  @NonNull
  public static ItemBoothTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing false for attachToRoot with a RecyclerView parent keeps layout params and leaves
    // attaching to the list.
    return ViewDataBinding.<ItemBoothTitleBinding>inflateInternal(inflater, R.layout.item_booth_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBoothTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until it is attached.
    return ViewDataBinding.<ItemBoothTitleBinding>inflateInternal(inflater, R.layout.item_booth_title, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBoothTitleBinding bind(@NonNull View view) {
    // Wraps an existing item_booth_title view with the default component.
    return (ItemBoothTitleBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_booth_title);
  }
}
