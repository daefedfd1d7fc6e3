/*
 * Exposes the two views of the fragment_florplan_select_stand layout, a RecyclerView list and a
 * DefiniteButton named route, as final typed fields. The binding has no variables. Instances come
 * from the static inflate methods, which pass the layout id and the default binding component to
 * the ViewDataBinding base, or from bind on a view that was already inflated.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.teldelor.demo.ui.views.DefiniteButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class FragmentFlorplanSelectStandBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final DefiniteButton route;

  /**
   * The subclass must pass the list first and the button second, matching this parameter order.
   */
  protected FragmentFlorplanSelectStandBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, DefiniteButton route) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.route = route;
  }

  @NonNull
  public static FragmentFlorplanSelectStandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root supplies layout params for the top view, and with attachToRoot true the
    // views are also added to root.
    return ViewDataBinding.<FragmentFlorplanSelectStandBinding>inflateInternal(inflater, R.layout.fragment_florplan_select_stand, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFlorplanSelectStandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // parent.
    return ViewDataBinding.<FragmentFlorplanSelectStandBinding>inflateInternal(inflater, R.layout.fragment_florplan_select_stand, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFlorplanSelectStandBinding bind(@NonNull View view) {
    // The cast relies on the base returning the binding registered for this layout.
    return (FragmentFlorplanSelectStandBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_florplan_select_stand);
  }
}
