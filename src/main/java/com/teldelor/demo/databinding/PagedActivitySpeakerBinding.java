package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class PagedActivitySpeakerBinding extends ViewDataBinding {
  protected PagedActivitySpeakerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PagedActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<PagedActivitySpeakerBinding>inflateInternal(inflater, R.layout.paged_activity_speaker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PagedActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PagedActivitySpeakerBinding>inflateInternal(inflater, R.layout.paged_activity_speaker, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PagedActivitySpeakerBinding bind(@NonNull View view) {
    return (PagedActivitySpeakerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.paged_activity_speaker);
  }
}
