/*
 * Gives typed access to the schedule_filters_group_item layout: a LinearLayout root with an
 * ImageView and a DefiniteTextView. inflate creates the layout and hands its root to bind, which
 * finds both children by id and throws, naming the first one absent.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScheduleFiltersGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonExpand;

  @NonNull
  public final DefiniteTextView titleText;

  private ScheduleFiltersGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonExpand, @NonNull DefiniteTextView titleText) {
    this.rootView = rootView;
    this.buttonExpand = buttonExpand;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleFiltersGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleFiltersGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root for bind; attaching is then done by
    // hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.schedule_filters_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleFiltersGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // button_expand is checked first, so if both children are missing the message names
      // button_expand, not title_text.
      id = R.id.button_expand;
      ImageView buttonExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpand == null) {
        break missingId;
      }

      id = R.id.title_text;
      DefiniteTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root other than a LinearLayout throws
      // ClassCastException.
      return new ScheduleFiltersGroupItemBinding((LinearLayout) rootView, buttonExpand, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
