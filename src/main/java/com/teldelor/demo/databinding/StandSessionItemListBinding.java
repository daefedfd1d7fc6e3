/*
 * Declares the typed view handles for the stand session list item layout and the static ways to
 * bind or inflate it. Each static method resolves the component, using DataBindingUtil's default
 * when none is given, then calls ViewDataBinding.bind or inflateInternal. The layout id is always
 * R.layout.stand_session_item_list, and the result is cast back to this type. A subclass supplies
 * the already-located views through the protected constructor, which stores each one in a final
 * field, so the handles never change after construction.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.libraries.utils.widget.UniversalExternalImage;
import com.google.android.material.card.MaterialCardView;

public abstract class StandSessionItemListBinding extends ViewDataBinding {
  /**
   * Every public field is final and non-null by annotation, and each is assigned once by the
   * constructor below.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatTextView dateIcon;

  @NonNull
  public final DefiniteTextView dateTitle;

  @NonNull
  public final LinearLayout dateWrap;

  /**
   * A FrameLayout, unlike the LinearLayout rows around it; a caller that needs another container
   * type must change the field, the constructor parameter and the subclass cast together.
   */
  @NonNull
  public final FrameLayout dayAlertContainer;

  @NonNull
  public final DefiniteTextView dayAlertText;

  @NonNull
  public final LinearLayout listLocationWrap;

  @NonNull
  public final LinearLayout listTypeWrap;

  @NonNull
  public final AppCompatTextView locationIcon;

  @NonNull
  public final DefiniteTextView locationTitle;

  @NonNull
  public final ConstraintLayout logoContainer;

  @NonNull
  public final UniversalExternalImage logoImage;

  @NonNull
  public final AppCompatTextView paidIcon;

  @NonNull
  public final LinearLayout paidSessionWrap;

  @NonNull
  public final DefiniteTextView paidTitle;

  @NonNull
  public final DefiniteTextView sessionTitle;

  @NonNull
  public final AppCompatTextView timeIcon;

  @NonNull
  public final AppCompatTextView timeLocalIcon;

  @NonNull
  public final DefiniteTextView timeLocalTitle;

  @NonNull
  public final LinearLayout timeLocalWrap;

  @NonNull
  public final DefiniteTextView timeTitle;

  @NonNull
  public final LinearLayout timeWrap;

  @NonNull
  public final DefiniteTextView trackTitle;

  /**
   * A MaterialCardView, so the card's own properties are reachable through this field without a
   * cast.
   */
  @NonNull
  public final MaterialCardView trackWrapView;

  @NonNull
  public final AppCompatTextView typeIcon;

  @NonNull
  public final DefiniteTextView typeText;

  /**
   * The arguments are matched by position. Many share a type (DefiniteTextView, AppCompatTextView,
   * LinearLayout), so passing two of them in swapped order still compiles but leaves a field
   * pointing at the wrong view.
   */
  protected StandSessionItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, AppCompatTextView dateIcon, DefiniteTextView dateTitle,
      LinearLayout dateWrap, FrameLayout dayAlertContainer, DefiniteTextView dayAlertText,
      LinearLayout listLocationWrap, LinearLayout listTypeWrap, AppCompatTextView locationIcon,
      DefiniteTextView locationTitle, ConstraintLayout logoContainer, UniversalExternalImage logoImage,
      AppCompatTextView paidIcon, LinearLayout paidSessionWrap, DefiniteTextView paidTitle,
      DefiniteTextView sessionTitle, AppCompatTextView timeIcon, AppCompatTextView timeLocalIcon,
      DefiniteTextView timeLocalTitle, LinearLayout timeLocalWrap, DefiniteTextView timeTitle,
      LinearLayout timeWrap, DefiniteTextView trackTitle, MaterialCardView trackWrapView,
      AppCompatTextView typeIcon, DefiniteTextView typeText) {
    // Must run first, because Java requires the superclass constructor before any field
    // assignment. _localFieldCount is passed on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.dateIcon = dateIcon;
    this.dateTitle = dateTitle;
    this.dateWrap = dateWrap;
    this.dayAlertContainer = dayAlertContainer;
    this.dayAlertText = dayAlertText;
    this.listLocationWrap = listLocationWrap;
    this.listTypeWrap = listTypeWrap;
    this.locationIcon = locationIcon;
    this.locationTitle = locationTitle;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.paidIcon = paidIcon;
    this.paidSessionWrap = paidSessionWrap;
    this.paidTitle = paidTitle;
    this.sessionTitle = sessionTitle;
    this.timeIcon = timeIcon;
    this.timeLocalIcon = timeLocalIcon;
    this.timeLocalTitle = timeLocalTitle;
    this.timeLocalWrap = timeLocalWrap;
    this.timeTitle = timeTitle;
    this.timeWrap = timeWrap;
    this.trackTitle = trackTitle;
    this.trackWrapView = trackWrapView;
    this.typeIcon = typeIcon;
    this.typeText = typeText;
  }

  @NonNull
  public static StandSessionItemListBinding bind(@NonNull View view) {
    // Supplies the default component so the caller needs only the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StandSessionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument overload with the default component, so both paths end in the
    // same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StandSessionItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from stand_session_item_list, since the layout id given to bind decides
    // which binding the cast receives.
    return (StandSessionItemListBinding)ViewDataBinding.bind(component, view, R.layout.stand_session_item_list);
  }

  @Deprecated
  @NonNull
  public static StandSessionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root sets the layout parameters, and attachToRoot decides whether the inflated view is added
    // to it.
    return (StandSessionItemListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stand_session_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static StandSessionItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // For cases with no parent at hand, such as building a view that a caller places later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StandSessionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean the inflated view has no parent and no container layout parameters until
    // someone adds it.
    return (StandSessionItemListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.stand_session_item_list, null, false, component);
  }
}
