/*
 * Gives typed access to the views of the schedule_days_item layout, whose root is a
 * MaterialCardView. The inflate overloads create the layout and finish in bind. bind looks up each
 * required child by id and builds the binding only when all four are found; otherwise it throws
 * with the resource name of the first missing id. The root is exposed twice, through getRoot() and
 * as rootContainer.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.CheckableView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScheduleDaysItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatCheckedTextView dayText;

  @NonNull
  public final CheckableView dotView;

  @NonNull
  public final AppCompatCheckedTextView monthText;

  @NonNull
  public final MaterialCardView rootContainer;

  private ScheduleDaysItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull AppCompatCheckedTextView dayText,
      @NonNull CheckableView dotView, @NonNull AppCompatCheckedTextView monthText,
      @NonNull MaterialCardView rootContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.dayText = dayText;
    this.dotView = dotView;
    this.monthText = monthText;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleDaysItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleDaysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than the parent,
    // then attaches it by hand; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.schedule_days_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleDaysItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was missing; the
      // checks run in field order and stop at the first gap.
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.day_text;
      AppCompatCheckedTextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.dot_view;
      CheckableView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.month_text;
      AppCompatCheckedTextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, since findChildViewById searches only
      // below rootView; a root of another type throws ClassCastException.
      MaterialCardView rootContainer = (MaterialCardView) rootView;

      return new ScheduleDaysItemBinding((MaterialCardView) rootView, contentContainer, dayText,
          dotView, monthText, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
