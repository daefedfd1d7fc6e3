/*
 * Base type for the event selection layout binding, with direct fields for the background image,
 * empty text, event list and progress bar. The subclass finds these views and passes them to the
 * constructor, which stores them once. The static inflate and bind methods create or attach a
 * binding for R.layout.fragment_event_selection using the default DataBindingComponent.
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

public abstract class FragmentEventSelectionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backgroundImage;

  @NonNull
  public final android.widget.TextView emptyText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView eventsListView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * The view arguments must arrive in declaration order; the subclass casts slots 1 to 4 to match.
   */
  protected FragmentEventSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backgroundImage, android.widget.TextView emptyText, androidx.recyclerview.widget.RecyclerView eventsListView, android.widget.ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.emptyText = emptyText;
    this.eventsListView = eventsListView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentEventSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates the layout and adds the result to root if attachToRoot is true.
    return ViewDataBinding.<FragmentEventSelectionBinding>inflateInternal(inflater, R.layout.fragment_event_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEventSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentEventSelectionBinding>inflateInternal(inflater, R.layout.fragment_event_selection, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEventSelectionBinding bind(@NonNull View view) {
    return (FragmentEventSelectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_event_selection);
  }
}
