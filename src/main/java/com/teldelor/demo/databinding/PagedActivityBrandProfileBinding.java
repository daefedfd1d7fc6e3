package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class PagedActivityBrandProfileBinding extends ViewDataBinding {
  protected PagedActivityBrandProfileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PagedActivityBrandProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedActivityBrandProfileBinding>inflateInternal(inflater, R.layout.paged_activity_brand_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedActivityBrandProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PagedActivityBrandProfileBinding>inflateInternal(inflater, R.layout.paged_activity_brand_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PagedActivityBrandProfileBinding bind(@NonNull View view) {
    return (PagedActivityBrandProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_activity_brand_profile);
  }
}
