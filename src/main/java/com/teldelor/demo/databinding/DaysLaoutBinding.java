/*
 * Gives typed access to the days_laout layout's FrameLayout root, its ProgressBar and its
 * RecyclerView, with no data-binding variables. Inflation always goes through bind, which looks up
 * each required child by id. If a child is absent, bind throws with the missing id's resource
 * name, so a returned instance always holds non-null views.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.teldelor.demo.R;

public final class DaysLaoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar daysProgressBar;

  @NonNull
  public final RecyclerView daysView;

  private DaysLaoutBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar daysProgressBar, @NonNull RecyclerView daysView) {
    this.rootView = rootView;
    this.daysProgressBar = daysProgressBar;
    this.daysView = daysView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaysLaoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaysLaoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned rather than the
    // parent, then adds it by hand; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.days_laout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaysLaoutBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block with id still holding that
    // view's id, which the code after the block reports.
    missingId: {
      id = R.id.days_progress_bar;
      ProgressBar daysProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (daysProgressBar == null) {
        break missingId;
      }

      id = R.id.days_view;
      RecyclerView daysView = ViewBindings.findChildViewById(rootView, id);
      if (daysView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DaysLaoutBinding((FrameLayout) rootView, daysProgressBar, daysView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
