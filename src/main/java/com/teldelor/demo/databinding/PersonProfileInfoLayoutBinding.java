/*
 * Base type for the person_profile_info_layout binding, exposing the layout's sections: two block
 * bindings, two category bindings and the sessions FrameLayout. A subclass passes them through the
 * protected constructor, which stores each once in a final field. The static inflate and bind
 * methods obtain the concrete instance through ViewDataBinding with the default
 * DataBindingComponent.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

/**
 * Data binding for R.layout.person_profile_info_layout. The blocks are included plain layouts held
 * as their view bindings.
 */
public abstract class PersonProfileInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PersonProfileInfoBlockBinding about;

  @NonNull
  public final PersonProfileInfoCategoriesBinding interestCategories;

  @NonNull
  public final PersonProfileInfoCategoriesBinding ownCategories;

  @NonNull
  public final FrameLayout sessionsContainer;

  @NonNull
  public final PersonProfileInfoBlockBinding web;

  /**
   * The parameter order is about, interestCategories, ownCategories, sessionsContainer, web. A
   * subclass that swaps the two category bindings or the two block bindings still compiles but
   * wires the wrong section.
   */
  protected PersonProfileInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PersonProfileInfoBlockBinding about, PersonProfileInfoCategoriesBinding interestCategories,
      PersonProfileInfoCategoriesBinding ownCategories, FrameLayout sessionsContainer,
      PersonProfileInfoBlockBinding web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.interestCategories = interestCategories;
    this.ownCategories = ownCategories;
    this.sessionsContainer = sessionsContainer;
    this.web = web;
  }

  @NonNull
  public static PersonProfileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root lends layout params to the inflated view, and attachToRoot decides whether
    // the view is also added to root.
    return ViewDataBinding.<PersonProfileInfoLayoutBinding>inflateInternal(inflater, R.layout.person_profile_info_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonProfileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PersonProfileInfoLayoutBinding>inflateInternal(inflater, R.layout.person_profile_info_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PersonProfileInfoLayoutBinding bind(@NonNull View view) {
    // view must be the root of person_profile_info_layout, because the cast assumes the binding
    // found for that layout id is this type.
    return (PersonProfileInfoLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.person_profile_info_layout);
  }
}
