/*
 * Exposes three views of the social layout as final public fields that are set once in the
 * constructor: an empty-state text, a RecyclerView list and a progress bar. The static inflate
 * overloads inflate R.layout.fragment_social through the default binding component, and bind
 * attaches to a view that already holds that layout.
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

public abstract class FragmentSocialBinding extends ViewDataBinding {
  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView socialEmptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView socialList;

  @NonNull
  public final android.widget.ProgressBar socialProgressBar;

  protected FragmentSocialBinding(Object _bindingComponent, View _root, int _localFieldCount, com.teldelor.demo.ui.views.DefiniteTextView socialEmptyView, androidx.recyclerview.widget.RecyclerView socialList, android.widget.ProgressBar socialProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.socialEmptyView = socialEmptyView;
    this.socialList = socialList;
    this.socialProgressBar = socialProgressBar;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root only supplies layout params, and when attachToRoot is true the inflated view is
    // also added to it.
    return ViewDataBinding.<FragmentSocialBinding>inflateInternal(inflater, R.layout.fragment_social, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and is not attached.
    return ViewDataBinding.<FragmentSocialBinding>inflateInternal(inflater, R.layout.fragment_social, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSocialBinding bind(@NonNull View view) {
    // The layout id passed here decides which binding class is built, which is why the cast holds.
    return (FragmentSocialBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_social);
  }
}
