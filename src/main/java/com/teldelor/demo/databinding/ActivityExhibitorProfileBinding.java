package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class ActivityExhibitorProfileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button expandBtn;

  @NonNull
  public final android.widget.FrameLayout imageWrap;

  protected ActivityExhibitorProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button expandBtn, android.widget.FrameLayout imageWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandBtn = expandBtn;
    this.imageWrap = imageWrap;
  }

  @NonNull
  public static ActivityExhibitorProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityExhibitorProfileBinding>inflateInternal(inflater, R.layout.activity_exhibitor_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityExhibitorProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityExhibitorProfileBinding>inflateInternal(inflater, R.layout.activity_exhibitor_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExhibitorProfileBinding bind(@NonNull View view) {
    return (ActivityExhibitorProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_exhibitor_profile);
  }
}
