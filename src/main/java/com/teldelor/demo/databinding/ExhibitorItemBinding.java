/*
 * Exposes the views of the exhibitor_item layout as public final fields and offers static
 * factories that inflate or bind that layout. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * inflateInternal with the layout id; bind works the same way through ViewDataBinding.bind. A
 * subclass supplies the views through the protected constructor, which stores each argument in its
 * field and hands the local field count to the superclass.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.libraries.utils.widget.UniversalExternalImage;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class ExhibitorItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final UniversalExternalImage image;

  @NonNull
  public final MaterialCardView imageWrap;

  @NonNull
  public final DefiniteTextView locationTxt;

  @NonNull
  public final DefiniteTextView nameTxt;

  @NonNull
  public final DefiniteTextView ribbonNew;

  @NonNull
  public final FlexboxLayout standsFlexBoxView;

  /**
   * This field holds the binding of an included layout rather than a plain view; the subclass
   * drives its pending work.
   */
  @NonNull
  public final StarContainerBinding starContainer;

  @NonNull
  public final FlexboxLayout tagsFlexbox;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Argument order must match the field list. locationTxt, nameTxt and ribbonNew share a type, as
   * do content and textContainer, so swapping a pair still compiles but puts views into the wrong
   * fields.
   */
  protected ExhibitorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, UniversalExternalImage image, MaterialCardView imageWrap,
      DefiniteTextView locationTxt, DefiniteTextView nameTxt, DefiniteTextView ribbonNew,
      FlexboxLayout standsFlexBoxView, StarContainerBinding starContainer,
      FlexboxLayout tagsFlexbox, LinearLayout textContainer, ConstraintLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
    this.imageWrap = imageWrap;
    this.locationTxt = locationTxt;
    this.nameTxt = nameTxt;
    this.ribbonNew = ribbonNew;
    this.standsFlexBoxView = standsFlexBoxView;
    this.starContainer = starContainer;
    this.tagsFlexbox = tagsFlexbox;
    this.textContainer = textContainer;
    this.topContainer = topContainer;
  }

  @NonNull
  public static ExhibitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched at call time and passed on, so this overload and the
    // deprecated one inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExhibitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added; with
    // true, the inflated view is added to root.
    return ViewDataBinding.<ExhibitorItemBinding>inflateInternal(inflater, R.layout.exhibitor_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExhibitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExhibitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: no parent layout params are applied and the view is left detached.
    return ViewDataBinding.<ExhibitorItemBinding>inflateInternal(inflater, R.layout.exhibitor_item, null, false, component);
  }

  public static ExhibitorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExhibitorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (ExhibitorItemBinding)bind(component, view, R.layout.exhibitor_item);
  }
}
