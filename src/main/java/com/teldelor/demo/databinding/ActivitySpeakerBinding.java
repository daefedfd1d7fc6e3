/*
 * Abstract binding type for the speaker activity layout. It exposes no view fields and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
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

public abstract class ActivitySpeakerBinding extends ViewDataBinding {
  protected ActivitySpeakerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the parent only supplies layout params unless
    // attachToRoot is true.
    return ViewDataBinding.<ActivitySpeakerBinding>inflateInternal(inflater, R.layout.activity_speaker, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySpeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySpeakerBinding>inflateInternal(inflater, R.layout.activity_speaker, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySpeakerBinding bind(@NonNull View view) {
    // Binds an existing view that must have been inflated from this layout, which the cast relies
    // on.
    return (ActivitySpeakerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_speaker);
  }
}
