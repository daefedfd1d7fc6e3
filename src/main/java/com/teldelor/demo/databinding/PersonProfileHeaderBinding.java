/*
 * Holds typed references to the views of the person_profile_header layout and provides static
 * factories that inflate or bind that layout through the data binding library. Each inflate or
 * bind overload without a component argument fetches the default component and forwards to the
 * overload that takes one. That overload passes R.layout.person_profile_header to ViewDataBinding,
 * which builds the concrete subclass. Subclasses supply every view through the protected
 * constructor, so the public fields are assigned once and stay fixed.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.libraries.utils.widget.UniversalExternalImage;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract so each layout variant can map its views to different slots while callers see one type.
 * A field may hold null when a variant lacks that view, as inffoContainer does in
 * PersonProfileHeaderBindingImpl.
 */
public abstract class PersonProfileHeaderBinding extends ViewDataBinding {
  public final FlexboxLayout accountRoles;

  public final DefiniteButton colocated;

  public final ConstraintLayout headerContainer;

  public final LinearLayout inffoContainer;

  public final LinearLayout llEmail;

  public final LinearLayout llPhone;

  public final MaterialCardView logoContainer;

  public final MaterialButton moderatorIcon;

  public final DefiniteTextView personCompany;

  public final DefiniteTextView personLocation;

  public final UniversalExternalImage personLogo;

  public final DefiniteTextView personPosition;

  public final DefiniteTextView personTitle;

  public final AppCompatTextView speakerIcon;

  public final MaterialCardView speakerIconWrap;

  /**
   * Binding of the included star_container layout rather than a plain view. The subclasses forward
   * invalidation, lifecycle owner and execution to it.
   */
  public final StarContainerBinding starContainer;

  public final FrameLayout topLogoContainer;

  public final DefiniteTextView tvEmail;

  public final DefiniteTextView tvPhone;

  /**
   * Arguments are positional and many share a type, so a subclass that passes them in the wrong
   * order still compiles but wires the wrong view into a field. _localFieldCount tells
   * ViewDataBinding how many local fields it observes.
   */
  protected PersonProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout accountRoles, DefiniteButton colocated, ConstraintLayout headerContainer,
      LinearLayout inffoContainer, LinearLayout llEmail, LinearLayout llPhone,
      MaterialCardView logoContainer, MaterialButton moderatorIcon,
      DefiniteTextView personCompany, DefiniteTextView personLocation,
      UniversalExternalImage personLogo, DefiniteTextView personPosition,
      DefiniteTextView personTitle, AppCompatTextView speakerIcon,
      MaterialCardView speakerIconWrap, StarContainerBinding starContainer,
      FrameLayout topLogoContainer, DefiniteTextView tvEmail, DefiniteTextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRoles = accountRoles;
    this.colocated = colocated;
    this.headerContainer = headerContainer;
    this.inffoContainer = inffoContainer;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.logoContainer = logoContainer;
    this.moderatorIcon = moderatorIcon;
    this.personCompany = personCompany;
    this.personLocation = personLocation;
    this.personLogo = personLogo;
    this.personPosition = personPosition;
    this.personTitle = personTitle;
    this.speakerIcon = speakerIcon;
    this.speakerIconWrap = speakerIconWrap;
    this.starContainer = starContainer;
    this.topLogoContainer = topLogoContainer;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  /**
   * Inflates with no parent, so the root comes back detached and without layout params from a
   * parent.
   */
  public static PersonProfileHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, the inflater gives the root layout params derived from
   * that parent without adding it. With attachToRoot true, it is also added to root.
   */
  public static PersonProfileHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonProfileHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because the layout id passed here is person_profile_header, whose binding
    // type is this class.
    return (PersonProfileHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.person_profile_header, root, attachToRoot, component);
  }

  @Deprecated
  public static PersonProfileHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PersonProfileHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.person_profile_header, null, false, component);
  }

  /**
   * view is expected to be the root of an already inflated person_profile_header.
   */
  public static PersonProfileHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonProfileHeaderBinding bind(View view, Object component) {
    // Calls the inherited static ViewDataBinding.bind with this layout id, so the library can
    // choose the implementation for this layout.
    return (PersonProfileHeaderBinding)bind(component, view, R.layout.person_profile_header);
  }
}
