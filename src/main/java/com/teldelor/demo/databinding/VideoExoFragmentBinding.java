/*
 * Binds the video_exo_fragment layout to a ViewDataBinding. The inflate overloads and bind all
 * pass that layout id and the default DataBindingComponent from DataBindingUtil to
 * ViewDataBinding's static helpers. They return the concrete binding typed as this abstract class.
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

public abstract class VideoExoFragmentBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is passed straight
   * to ViewDataBinding.
   */
  protected VideoExoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static VideoExoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<VideoExoFragmentBinding>inflateInternal(inflater, R.layout.video_exo_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoExoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and attachToRoot false, so the caller must
    // add the returned root view itself.
    return ViewDataBinding.<VideoExoFragmentBinding>inflateInternal(inflater, R.layout.video_exo_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static VideoExoFragmentBinding bind(@NonNull View view) {
    // The cast holds only when the view is the root of a video_exo_fragment layout.
    return (VideoExoFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.video_exo_fragment);
  }
}
