/*
 * Holds typed references to the views of the fragment_expo_fp layout, so callers reach the map,
 * the route buttons, the origin and destination fields, the status cards and the bottom sheet
 * without looking up IDs. The abstract class only stores the references. A subclass resolves them
 * from the inflated tree and passes them to the protected constructor. Callers get an instance
 * either by inflating the layout through an inflate overload or by wrapping an already inflated
 * view with bind, and every path ends in a ViewDataBinding call keyed on
 * R.layout.fragment_expo_fp. The class declares no binding variables.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.expofp.fplan.FplanView;
import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentExpoFpBinding extends ViewDataBinding {
  /**
   * Each field is final and set once by the constructor, so a binding keeps pointing at the same
   * view objects for its whole life; swapping a view in the tree later does not update these
   * references.
   */
  @NonNull
  public final FrameLayout bottomSheetFragment;

  @NonNull
  public final DefiniteButton btnCancel;

  @NonNull
  public final DefiniteButton btnStartRoute;

  @NonNull
  public final AppCompatTextView destination;

  @NonNull
  public final CardView destinationBlock;

  @NonNull
  public final MaterialCardView errorContainer;

  @NonNull
  public final LinearLayout errorGroup;

  @NonNull
  public final DefiniteTextView errorText;

  @NonNull
  public final MaterialCardView infoContainer;

  @NonNull
  public final LinearLayout infoGroup;

  @NonNull
  public final ProgressBar infoProgress;

  @NonNull
  public final DefiniteTextView infoText;

  /**
   * Typed as FplanView from com.expofp.fplan, so floor-plan methods can be called on it without a
   * cast.
   */
  @NonNull
  public final FplanView mapContainer;

  @NonNull
  public final CoordinatorLayout mapCoordinator;

  /**
   * Declared only as View, so just the base View API is reachable here without a cast.
   */
  @NonNull
  public final View maskDestination;

  @NonNull
  public final View maskOrigin;

  @NonNull
  public final AppCompatTextView origin;

  @NonNull
  public final FrameLayout peekContainer;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialButton routeErrorButton;

  @NonNull
  public final MaterialCardView routeErrorContainer;

  @NonNull
  public final LinearLayout routeErrorGroup;

  @NonNull
  public final DefiniteTextView routeErrorTextFrom;

  @NonNull
  public final DefiniteTextView routeErrorTextTo;

  @NonNull
  public final DefiniteTextView routeErrorTitle;

  @NonNull
  public final DefiniteTextView routeType;

  @NonNull
  public final LinearLayout routeWaitingHint;

  @NonNull
  public final FrameLayout searchFragmentContainer;

  @NonNull
  public final FrameLayout sheetPeek;

  @NonNull
  public final LinearLayout standardBottomSheet;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the binding tracks. The view
   * arguments must arrive in the order of the fields they fill. Several share a type
   * (errorContainer, infoContainer and routeErrorContainer are all MaterialCardView), so a swapped
   * argument still compiles but binds the wrong view.
   */
  protected FragmentExpoFpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomSheetFragment, DefiniteButton btnCancel, DefiniteButton btnStartRoute,
      AppCompatTextView destination, CardView destinationBlock, MaterialCardView errorContainer,
      LinearLayout errorGroup, DefiniteTextView errorText, MaterialCardView infoContainer,
      LinearLayout infoGroup, ProgressBar infoProgress, DefiniteTextView infoText,
      FplanView mapContainer, CoordinatorLayout mapCoordinator, View maskDestination,
      View maskOrigin, AppCompatTextView origin, FrameLayout peekContainer,
      MaterialButton retryButton, MaterialButton routeErrorButton,
      MaterialCardView routeErrorContainer, LinearLayout routeErrorGroup,
      DefiniteTextView routeErrorTextFrom, DefiniteTextView routeErrorTextTo,
      DefiniteTextView routeErrorTitle, DefiniteTextView routeType, LinearLayout routeWaitingHint,
      FrameLayout searchFragmentContainer, FrameLayout sheetPeek, LinearLayout standardBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetFragment = bottomSheetFragment;
    this.btnCancel = btnCancel;
    this.btnStartRoute = btnStartRoute;
    this.destination = destination;
    this.destinationBlock = destinationBlock;
    this.errorContainer = errorContainer;
    this.errorGroup = errorGroup;
    this.errorText = errorText;
    this.infoContainer = infoContainer;
    this.infoGroup = infoGroup;
    this.infoProgress = infoProgress;
    this.infoText = infoText;
    this.mapContainer = mapContainer;
    this.mapCoordinator = mapCoordinator;
    this.maskDestination = maskDestination;
    this.maskOrigin = maskOrigin;
    this.origin = origin;
    this.peekContainer = peekContainer;
    this.retryButton = retryButton;
    this.routeErrorButton = routeErrorButton;
    this.routeErrorContainer = routeErrorContainer;
    this.routeErrorGroup = routeErrorGroup;
    this.routeErrorTextFrom = routeErrorTextFrom;
    this.routeErrorTextTo = routeErrorTextTo;
    this.routeErrorTitle = routeErrorTitle;
    this.routeType = routeType;
    this.routeWaitingHint = routeWaitingHint;
    this.searchFragmentContainer = searchFragmentContainer;
    this.sheetPeek = sheetPeek;
    this.standardBottomSheet = standardBottomSheet;
  }

  /**
   * Goes through the component overload with a null parent, so the root gets no layout params from
   * a container; the component is whatever DataBindingUtil holds as default, possibly null.
   */
  @NonNull
  public static FragmentExpoFpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a known parent, root supplies layout params and attachToRoot decides whether the inflated
   * tree is also added to it.
   */
  @NonNull
  public static FragmentExpoFpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentExpoFpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by ID and builds the binding class tied to that layout;
    // the component argument is passed through unchanged and may be null.
    return ViewDataBinding.<FragmentExpoFpBinding>inflateInternal(inflater, R.layout.fragment_expo_fp, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentExpoFpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as above, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentExpoFpBinding>inflateInternal(inflater, R.layout.fragment_expo_fp, null, false, component);
  }

  public static FragmentExpoFpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpoFpBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on R.layout.fragment_expo_fp, so the view passed in must have been
    // inflated from that layout for the cast to hold.
    return (FragmentExpoFpBinding)bind(component, view, R.layout.fragment_expo_fp);
  }
}
