/*
 * Exposes the views of the paged_session_basket_dialog_layout layout as typed fields and offers
 * static ways to get a binding, either by inflating that layout or by wrapping a view already
 * built from it. The overloads without a component fill in DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those deprecated overloads call the ViewDataBinding
 * helpers with this layout's resource id. The fields are final and set once by the constructor
 * from views the concrete subclass looks up.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.card.MaterialCardView;

public abstract class PagedSessionBasketDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView basketBtnTitle;

  @NonNull
  public final MaterialCardView basketBtnWrap;

  @NonNull
  public final DefiniteTextView basketContinueBtnTitle;

  @NonNull
  public final MaterialCardView basketContinueBtnWrap;

  @NonNull
  public final AppCompatTextView basketShoppingCartIcon;

  @NonNull
  public final FrameLayout basketTitleWrap;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final DefiniteTextView tvMessage;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks;
   * PagedSessionBasketDialogLayoutBindingImpl passes 0.
   */
  protected PagedSessionBasketDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefiniteTextView basketBtnTitle, MaterialCardView basketBtnWrap,
      DefiniteTextView basketContinueBtnTitle, MaterialCardView basketContinueBtnWrap,
      AppCompatTextView basketShoppingCartIcon, FrameLayout basketTitleWrap, RelativeLayout content,
      DefiniteTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketBtnTitle = basketBtnTitle;
    this.basketBtnWrap = basketBtnWrap;
    this.basketContinueBtnTitle = basketContinueBtnTitle;
    this.basketContinueBtnWrap = basketContinueBtnWrap;
    this.basketShoppingCartIcon = basketShoppingCartIcon;
    this.basketTitleWrap = basketTitleWrap;
    this.content = content;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static PagedSessionBasketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent), which reaches inflateInternal with this layout's id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedSessionBasketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated with a null root and not attached, so no parent
    // layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedSessionBasketDialogLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated loose backward-compatibility; new apps should user {@link #inflate(LayoutInflater,ViewGroup,boolean)}:
   */
  @NonNull
  @Deprecated
  public static PagedSessionBasketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflation and binding creation are left to the base class; root and attachToRoot keep
    // LayoutInflater's usual meaning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.paged_session_basket_dialog_layout, root, attachToRoot, bindingComponent);
  }

  /**
   * @deprecated
   * see{@link #inflate}
   */
  @NonNull
  @Deprecated
  public static PagedSessionBasketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.paged_session_basket_dialog_layout, null, false, bindingComponent);
  }

  /**
   * @deprecated loose backward-compatibility; new apps should user {@link #bind}
   */
  @NonNull
  @Deprecated
  public static PagedSessionBasketDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast presumes the view was inflated from this layout.
    return (PagedSessionBasketDialogLayoutBinding)bind(bindingComponent, view, R.layout.paged_session_basket_dialog_layout);
  }
}
