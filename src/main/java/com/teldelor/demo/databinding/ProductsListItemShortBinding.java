package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class ProductsListItemShortBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.FrameLayout imageWrap;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.FrameLayout productStarIconWrapView;

  @NonNull
  public final android.widget.Button starButton;

  @NonNull
  public final com.google.android.material.card.MaterialCardView wrapper;

  @Bindable
  protected java.lang.Object mDescription;

  protected ProductsListItemShortBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, android.widget.FrameLayout imageWrap, android.widget.TextView name, android.widget.FrameLayout productStarIconWrapView, android.widget.Button starButton, com.google.android.material.card.MaterialCardView wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageWrap = imageWrap;
    this.name = name;
    this.productStarIconWrapView = productStarIconWrapView;
    this.starButton = starButton;
    this.wrapper = wrapper;
  }

  public abstract void setDescription(@Nullable java.lang.Object description);

  @Nullable
  public java.lang.Object getDescription() {
    return mDescription;
  }

  @NonNull
  public static ProductsListItemShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ProductsListItemShortBinding>inflateInternal(inflater, R.layout.products_list_item_short, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProductsListItemShortBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ProductsListItemShortBinding>inflateInternal(inflater, R.layout.products_list_item_short, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ProductsListItemShortBinding bind(@NonNull View view) {
    return (ProductsListItemShortBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.products_list_item_short);
  }
}
