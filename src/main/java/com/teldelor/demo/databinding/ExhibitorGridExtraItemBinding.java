/*
 * Holds typed references to the views of the exhibitor_grid_extra_item layout: header and logo
 * images, their containers, text views and a nested star container binding. It also offers static
 * factories that inflate the layout or attach to an existing view. The short overloads fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads. Those overloads
 * give the layout id to ViewDataBinding so the library builds the binding. The constructor only
 * stores what a subclass has already found.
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
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.libraries.utils.widget.UniversalExternalImage;
import com.google.android.material.card.MaterialCardView;

public abstract class ExhibitorGridExtraItemBinding extends ViewDataBinding {

  @NonNull
  public final UniversalExternalImage header;

  @NonNull
  public final FrameLayout headerWrapper;

  @NonNull
  public final UniversalExternalImage image;

  @NonNull
  public final MaterialCardView imageLogoContainer;

  @NonNull
  public final DefiniteTextView location;

  @NonNull
  public final DefiniteTextView name;

  @NonNull
  public final DefiniteTextView ribbonNew;

  /**
   * A binding object rather than a view, so the star views are reached through this field's own
   * typed references.
   */
  @NonNull
  public final StarContainerSmallBinding starContainer;

  @NonNull
  public final MaterialCardView wrapper;

  /**
   * The superclass stores the component and the root, and _localFieldCount sets how many
   * observable fields it tracks. Each argument, including the nested star binding, is kept
   * unchanged in its final field.
   */
  protected ExhibitorGridExtraItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UniversalExternalImage header, FrameLayout headerWrapper,
      UniversalExternalImage image, MaterialCardView imageLogoContainer, DefiniteTextView location,
      DefiniteTextView name, DefiniteTextView ribbonNew, StarContainerSmallBinding starContainer,
      MaterialCardView wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.headerWrapper = headerWrapper;
    this.image = image;
    this.imageLogoContainer = imageLogoContainer;
    this.location = location;
    this.name = name;
    this.ribbonNew = ribbonNew;
    this.starContainer = starContainer;
    this.wrapper = wrapper;
  }

  @NonNull
  public static ExhibitorGridExtraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot adds the inflated tree to root when true. The component is the one set through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExhibitorGridExtraItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExhibitorGridExtraItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExhibitorGridExtraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library choose the binding class for exhibitor_grid_extra_item.
    return ViewDataBinding.inflateInternal(inflater, R.layout.exhibitor_grid_extra_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ExhibitorGridExtraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same path with no parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.exhibitor_grid_extra_item, null, false, component);
  }

  @Deprecated
  public static ExhibitorGridExtraItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library binds view's tree by layout id, and the cast narrows its ViewDataBinding result
    // to this type.
    return (ExhibitorGridExtraItemBinding)bind(component, view, R.layout.exhibitor_grid_extra_item);
  }
}
