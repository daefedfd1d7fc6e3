/*
 * Gives typed, non-null access to each view with an id in the scanned_me_list_item layout, and
 * offers static ways to get an instance, either by inflating that layout or by wrapping a view
 * that is already inflated. Each factory overload ends in one of two base-class calls, bind or
 * inflateInternal, and always passes R.layout.scanned_me_list_item. The shorter overloads fill in
 * the default binding component from DataBindingUtil. The constructor assigns each field once, and
 * all of them are final.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.libraries.utils.widget.UniversalExternalImage;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract so that callers work only with the view fields, while the subclass below supplies the
 * views it finds in the inflated tree and runs the rebind cycle.
 */
public abstract class ScannedMeListItemBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout accountRoles;

  @NonNull
  public final DefiniteTextView badgeTime;

  @NonNull
  public final DefiniteTextView company;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Flow containerFlow;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout exhibitorContainer;

  @NonNull
  public final UniversalExternalImage exhibitorImg;

  @NonNull
  public final MaterialCardView exhibitorImgContainer;

  @NonNull
  public final UniversalExternalImage image;

  @NonNull
  public final FrameLayout imageWrap;

  @NonNull
  public final MaterialCardView logoContainer;

  @NonNull
  public final MaterialButton microphoneIcon;

  @NonNull
  public final MaterialButton moderatorIcon;

  @NonNull
  public final DefiniteTextView position;

  @NonNull
  public final DefiniteTextView title;

  @NonNull
  public final LinearLayout topContainer;

  /**
   * Stores each view that the subclass has already found and cast. Several parameters share a
   * type: two are UniversalExternalImage, four are DefiniteTextView, and two each are FrameLayout,
   * MaterialCardView and MaterialButton. A swapped argument would still compile but would wire the
   * wrong view, so the subclass must pass them in exactly this order.
   */
  protected ScannedMeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout accountRoles, DefiniteTextView badgeTime, DefiniteTextView company,
      ConstraintLayout container, Flow containerFlow, View divider,
      FrameLayout exhibitorContainer, UniversalExternalImage exhibitorImg,
      MaterialCardView exhibitorImgContainer, UniversalExternalImage image, FrameLayout imageWrap,
      MaterialCardView logoContainer, MaterialButton microphoneIcon, MaterialButton moderatorIcon,
      DefiniteTextView position, DefiniteTextView title, LinearLayout topContainer) {
    // _localFieldCount tells the base class how many observed slots to reserve for change
    // tracking; the subclass passes 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRoles = accountRoles;
    this.badgeTime = badgeTime;
    this.company = company;
    this.container = container;
    this.containerFlow = containerFlow;
    this.divider = divider;
    this.exhibitorContainer = exhibitorContainer;
    this.exhibitorImg = exhibitorImg;
    this.exhibitorImgContainer = exhibitorImgContainer;
    this.image = image;
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.microphoneIcon = microphoneIcon;
    this.moderatorIcon = moderatorIcon;
    this.position = position;
    this.title = title;
    this.topContainer = topContainer;
  }

  /**
   * Wraps a view that is expected to come from scanned_me_list_item, using the default component.
   */
  @NonNull
  public static ScannedMeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent the row is inflated without parent layout parameters and is not attached.
   * With a parent and attachToParent false, the parent only supplies those parameters.
   */
  @NonNull
  public static ScannedMeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null. The base call resolves the binding for view against this layout id, and
   * the result is cast to this type.
   */
  @Deprecated
  public static ScannedMeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScannedMeListItemBinding)bind(component, view, R.layout.scanned_me_list_item);
  }

  /**
   * Inflation and view lookup happen in a single base call for this layout id; the cast keeps the
   * return type specific.
   */
  @Deprecated
  @NonNull
  public static ScannedMeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ScannedMeListItemBinding)inflateInternal(inflater, R.layout.scanned_me_list_item, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment through the two-argument overload. Unlike the other
   * overloads, it carries no nullness annotations.
   */
  public static ScannedMeListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null parent and attachToParent false.
   */
  @Deprecated
  @NonNull
  public static ScannedMeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ScannedMeListItemBinding)inflateInternal(inflater, R.layout.scanned_me_list_item, null, false, component);
  }
}
