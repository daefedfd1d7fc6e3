/*
 * Defines the binding for feature_session_basket_dialog_layout: eight final view references and no
 * data variables, so all content is set on the views directly. A subclass calls the protected
 * constructor with the mapped views. The inflate and bind overloads supply the default
 * DataBindingUtil component when none is given. They then end in ViewDataBinding's inflateInternal
 * or bind with this layout id.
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

@SuppressWarnings("unchecked")
public abstract class FeatureSessionBasketDialogLayoutBinding extends ViewDataBinding {
  /**
   * Arguments arrive in alphabetical order of field name, not layout order, so the subclass must
   * pair each one with its mapped index.
   */
  protected FeatureSessionBasketDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DefiniteTextView basketBtnTitle, MaterialCardView basketBtnWrap,
      DefiniteTextView basketContinueBtnTitle, MaterialCardView basketContinueBtnWrap,
      AppCompatTextView basketShoppingCartIcon, FrameLayout basketTitleWrap,
      RelativeLayout content, DefiniteTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketBtnTitle = basketBtnTitle;
    this.basketBtnWrap = basketBtnWrap;
    this.basketContinueBtnTitle = basketContinueBtnTitle;
    this.basketContinueBtnWrap = basketContinueBtnWrap;
    this.basketShoppingCartIcon = basketShoppingCartIcon;
    this.basketTitleWrap = basketTitleWrap;
    // content is the layout root; the subclass passes bindings[0] here.
    this.content = content;
    this.tvMessage = tvMessage;
  }

  public final DefiniteTextView basketBtnTitle;

  public final MaterialCardView basketBtnWrap;

  public final DefiniteTextView basketContinueBtnTitle;

  public final MaterialCardView basketContinueBtnWrap;

  /**
   * Typed as AppCompatTextView, so the cart icon is a text view rather than an image view.
   */
  public final AppCompatTextView basketShoppingCartIcon;

  public final FrameLayout basketTitleWrap;

  public final RelativeLayout content;

  public final DefiniteTextView tvMessage;

  @NonNull
  public static FeatureSessionBasketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the two-argument overload uses a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static FeatureSessionBasketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root before the binding is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureSessionBasketDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeatureSessionBasketDialogLayoutBinding>inflateInternal(inflater, R.layout.feature_session_basket_dialog_layout, null, false, component);
  }

  @Nullable
  @Deprecated
  public static FeatureSessionBasketDialogLayoutBinding inflate(@Nullable LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeatureSessionBasketDialogLayoutBinding>inflateInternal(inflater, R.layout.feature_session_basket_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureSessionBasketDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureSessionBasketDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind; the view must come from
    // feature_session_basket_dialog_layout for the cast to hold.
    return (FeatureSessionBasketDialogLayoutBinding)bind(component, view, R.layout.feature_session_basket_dialog_layout);
  }
}
