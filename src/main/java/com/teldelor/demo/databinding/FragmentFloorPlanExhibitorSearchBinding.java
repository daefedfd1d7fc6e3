/*
 * Exposes the three views of the fragment_floor_plan_exhibitor_search layout (a SearchView, a
 * RecyclerView list and an empty-state DefiniteTextView) as final typed fields. The binding
 * declares no variables. Instances come from the static inflate methods, which pass the layout id
 * and the default binding component to the ViewDataBinding base, or from bind on a view that was
 * already inflated.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.teldelor.demo.ui.views.DefiniteTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class FragmentFloorPlanExhibitorSearchBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView searchView;

  /**
   * Parameter order is emptyText, list, searchView; the subclass must pass the mapped views in
   * this order, whatever order their ids were mapped in.
   */
  protected FragmentFloorPlanExhibitorSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, DefiniteTextView emptyText, RecyclerView list, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.list = list;
    this.searchView = searchView;
  }

  @NonNull
  public static FragmentFloorPlanExhibitorSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root supplies layout params for the top view, and with attachToRoot true the
    // views are also added to root.
    return ViewDataBinding.<FragmentFloorPlanExhibitorSearchBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_exhibitor_search, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFloorPlanExhibitorSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<FragmentFloorPlanExhibitorSearchBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_exhibitor_search, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFloorPlanExhibitorSearchBinding bind(@NonNull View view) {
    // The cast relies on the base returning the binding registered for this layout.
    return (FragmentFloorPlanExhibitorSearchBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_floor_plan_exhibitor_search);
  }
}
