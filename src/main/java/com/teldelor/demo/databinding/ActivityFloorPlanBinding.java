/*
 * Gives typed access to the activity_floor_plan layout. It exposes sixteen views as public final
 * fields: map and bottom-sheet containers, origin and destination texts with their masks, route
 * buttons and hint, and error and info cards. It also exposes the CoordinatorLayout that is the
 * layout's root. The concrete subclass fills every field from its mapped view array through the
 * protected constructor. Callers obtain an instance with inflate or bind, which both use the data
 * binding library's default component. The library selects the subclass registered for this layout
 * id.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class ActivityFloorPlanBinding extends ViewDataBinding {
  /**
   * Each field is assigned once in the constructor and keeps the same view for the binding's whole
   * life.
   */
  @NonNull
  public final FrameLayout bottomSheetFragment;

  /**
   * DefiniteButton and DefiniteTextView are application view types; the subclass casts its mapped
   * slots to exactly these types.
   */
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
  public final DefiniteTextView errorText;

  @NonNull
  public final MaterialCardView infoContainer;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Unlike the other fields, this one holds the root of the layout, not a child found by id.
   */
  @NonNull
  public final CoordinatorLayout mapCoordinator;

  /**
   * Typed as plain View, so the binding gives no widget-specific API for the two mask views.
   */
  @NonNull
  public final View maskDestination;

  @NonNull
  public final View maskOrigin;

  @NonNull
  public final AppCompatTextView origin;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final DefiniteTextView routeType;

  @NonNull
  public final LinearLayout routeWaitingHint;

  @NonNull
  public final LinearLayout standardBottomSheet;

  /**
   * Parameters are in the order the subclass passes them, not in slot order, so the pairing
   * between argument position and field must stay aligned.
   */
  protected ActivityFloorPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout bottomSheetFragment, DefiniteButton btnCancel, DefiniteButton btnStartRoute, AppCompatTextView destination, CardView destinationBlock, MaterialCardView errorContainer, DefiniteTextView errorText, MaterialCardView infoContainer, FrameLayout mapContainer, CoordinatorLayout mapCoordinator, View maskDestination, View maskOrigin, AppCompatTextView origin, MaterialButton retryButton, DefiniteTextView routeType, LinearLayout routeWaitingHint, LinearLayout standardBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetFragment = bottomSheetFragment;
    this.btnCancel = btnCancel;
    this.btnStartRoute = btnStartRoute;
    this.destination = destination;
    this.destinationBlock = destinationBlock;
    this.errorContainer = errorContainer;
    this.errorText = errorText;
    this.infoContainer = infoContainer;
    this.mapContainer = mapContainer;
    this.mapCoordinator = mapCoordinator;
    this.maskDestination = maskDestination;
    this.maskOrigin = maskOrigin;
    this.origin = origin;
    this.retryButton = retryButton;
    this.routeType = routeType;
    this.routeWaitingHint = routeWaitingHint;
    this.standardBottomSheet = standardBottomSheet;
  }

  @NonNull
  public static ActivityFloorPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ActivityFloorPlanBinding>inflateInternal(inflater, R.layout.activity_floor_plan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFloorPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no parent-derived layout params.
    return ViewDataBinding.<ActivityFloorPlanBinding>inflateInternal(inflater, R.layout.activity_floor_plan, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFloorPlanBinding bind(@NonNull View view) {
    // Lookup is keyed by the layout id, so view should be the root inflated from
    // activity_floor_plan.
    return (ActivityFloorPlanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_floor_plan);
  }
}
