/*
 * Declares a binding for fragment_paged_item that exposes its views as public final fields and
 * offers static inflate and bind entry points. Eleven of the twelve fields are views.
 * starContainer is a StarContainerBinding for an included layout, so callers reach that layout's
 * views through the nested binding. Subclasses find every view and hand it to the protected
 * constructor. The component-free overloads use DataBindingUtil's default component and forward to
 * the deprecated overloads, which pass the layout id to the library.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.libraries.utils.widget.UniversalExternalImage;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentPagedItemBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView company;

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
  public final MaterialCardView personCheckedIcon;

  @NonNull
  public final DefiniteTextView position;

  @NonNull
  public final FlexboxLayout standsFlexBoxView;

  /**
   * Holds the included layout's binding, not a view. The subclass registers this binding so that
   * its changes mark this binding dirty.
   */
  @NonNull
  public final StarContainerBinding starContainer;

  @NonNull
  public final DefiniteTextView title;

  /**
   * In FragmentPagedItemBindingImpl this is the root view, taken from slot 0 of the mapped array.
   */
  @NonNull
  public final ConstraintLayout wrapper;

  /**
   * Every reference is stored once in a final field, so the views cannot be replaced after
   * construction. _localFieldCount is passed on to size the observed slots.
   */
  protected FragmentPagedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefiniteTextView company, UniversalExternalImage image, FrameLayout imageWrap,
      MaterialCardView logoContainer, MaterialButton microphoneIcon, MaterialButton moderatorIcon,
      MaterialCardView personCheckedIcon, DefiniteTextView position,
      FlexboxLayout standsFlexBoxView, StarContainerBinding starContainer, DefiniteTextView title,
      ConstraintLayout wrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.company = company;
    this.image = image;
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.microphoneIcon = microphoneIcon;
    this.moderatorIcon = moderatorIcon;
    this.personCheckedIcon = personCheckedIcon;
    this.position = position;
    this.standsFlexBoxView = standsFlexBoxView;
    this.starContainer = starContainer;
    this.title = title;
    this.wrapper = wrapper;
  }

  @NonNull
  public static FragmentPagedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters. With true, the inflated view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPagedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the top element's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPagedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below, with the layout id fixed to
    // fragment_paged_item.
    return ViewDataBinding.<FragmentPagedItemBinding>inflateInternal(inflater, R.layout.fragment_paged_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPagedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with a null parent and no attaching.
    return ViewDataBinding.<FragmentPagedItemBinding>inflateInternal(inflater, R.layout.fragment_paged_item, null, false, component);
  }

  public static FragmentPagedItemBinding bind(@NonNull View view) {
    // The default component is fetched on every call, not cached.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPagedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id matching this class. The view should be the root of
    // fragment_paged_item.
    return (FragmentPagedItemBinding)bind(component, view, R.layout.fragment_paged_item);
  }
}
