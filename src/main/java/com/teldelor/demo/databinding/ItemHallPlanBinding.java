/*
 * Exposes the two id'd views of the item_hall_plan layout, a DefiniteTextView title and a WebView,
 * along with static methods to inflate the layout or bind to a view that already exists. All three
 * entry points use the default binding component and the item_hall_plan layout id.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.teldelor.demo.ui.views.DefiniteTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class ItemHallPlanBinding extends ViewDataBinding {
  @NonNull
  public final DefiniteTextView title;

  @NonNull
  public final WebView webView;

  /**
   * Stores both views passed in by the implementing class. They are final and never reassigned.
   */
  protected ItemHallPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, DefiniteTextView title, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.webView = webView;
  }

  @NonNull
  public static ItemHallPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the view is added under root. Otherwise root only shapes the layout
    // parameters.
    return ViewDataBinding.<ItemHallPlanBinding>inflateInternal(inflater, R.layout.item_hall_plan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHallPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root still has to be added to a container by the
    // caller.
    return ViewDataBinding.<ItemHallPlanBinding>inflateInternal(inflater, R.layout.item_hall_plan, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHallPlanBinding bind(@NonNull View view) {
    // The cast narrows the base result. view should be the root of an item_hall_plan layout.
    return (ItemHallPlanBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_hall_plan);
  }
}
