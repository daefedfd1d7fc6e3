/*
 * Provides static factories that inflate the activity_product_pr layout or attach to a view
 * already inflated from it, and return its binding. Every path hands the layout id and the default
 * binding component to the ViewDataBinding helpers, which construct the concrete subclass.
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

public abstract class ActivityProductPrBinding extends ViewDataBinding {
  protected ActivityProductPrBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityProductPrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Parent and attach flag go through unchanged; a null parent gives a detached view and makes
    // the flag moot, as with LayoutInflater.
    return ViewDataBinding.<ActivityProductPrBinding>inflateInternal(inflater, R.layout.activity_product_pr, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProductPrBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityProductPrBinding>inflateInternal(inflater, R.layout.activity_product_pr, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProductPrBinding bind(@NonNull View view) {
    // The helper finds the binding for the view by this layout id, and the result is cast to this
    // type.
    return (ActivityProductPrBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_product_pr);
  }
}
