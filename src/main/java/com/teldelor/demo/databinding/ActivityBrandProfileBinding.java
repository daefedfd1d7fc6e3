/*
 * Gives typed access to the activity_brand_profile layout through the data binding library. The
 * layout exposes no named views, so the class carries only the root and the binding state it
 * inherits. Callers either inflate the layout here or bind a view that is already inflated, and in
 * both cases the library returns the concrete subclass registered for that layout id.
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

public abstract class ActivityBrandProfileBinding extends ViewDataBinding {
  protected ActivityBrandProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates into root, attaching only when attachToRoot is true, and uses the process-wide
   * default binding component.
   */
  @NonNull
  public static ActivityBrandProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityBrandProfileBinding>inflateInternal(inflater, R.layout.activity_brand_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrandProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityBrandProfileBinding>inflateInternal(inflater, R.layout.activity_brand_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBrandProfileBinding bind(@NonNull View view) {
    return (ActivityBrandProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_brand_profile);
  }
}
