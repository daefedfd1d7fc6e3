/*
 * Entry points for the on-demand session profile layout, which exposes no views as fields. inflate
 * builds the tree and binding through the default binding component, and bind attaches one to an
 * existing view.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class PagedActivitySessionOndemandProfileBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class; the subclass passes zero local fields.
   */
  protected PagedActivitySessionOndemandProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root gives layout parameters only and the view is not added.
   */
  @NonNull
  public static PagedActivitySessionOndemandProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedActivitySessionOndemandProfileBinding>inflateInternal(inflater, R.layout.paged_activity_session_ondemand_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedActivitySessionOndemandProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PagedActivitySessionOndemandProfileBinding>inflateInternal(inflater, R.layout.paged_activity_session_ondemand_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds or makes the binding for a view already inflated from this layout.
   */
  public static PagedActivitySessionOndemandProfileBinding bind(@NonNull View view) {
    return (PagedActivitySessionOndemandProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_activity_session_ondemand_profile);
  }
}
