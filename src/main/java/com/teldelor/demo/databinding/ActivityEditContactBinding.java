/*
 * Gives typed fields for the views in activity_edit_contact using plain view binding, with no
 * variables and no dirty tracking. The root must be a FrameLayout, and each field is looked up by
 * id once, in the constructor. Both inflate methods end in bind, which is the only place an
 * instance is constructed.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.teldelor.demo.R;

public final class ActivityEditContactBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final LinearLayout containerTop;
  @NonNull
  public final FrameLayout headerWrap;
  @NonNull
  public final TextView notFoundText;
  @NonNull
  public final LinearLayout leadContainer;
  @NonNull
  public final RatingBar leadRating;
  @NonNull
  public final EditText leadNotes;
  @NonNull
  public final LinearLayout productsContainer;
  @NonNull
  public final Button saveButton;
  @NonNull
  public final Button editButton;
  @NonNull
  public final ProgressBar progress;

  /**
   * Each findViewById searches the whole subtree under rootView, so nested views are found as well
   * as direct children.
   */
  private ActivityEditContactBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.containerTop = rootView.findViewById(R.id.container_top);
    this.headerWrap = rootView.findViewById(R.id.header_wrap);
    this.notFoundText = rootView.findViewById(R.id.not_found_text);
    this.leadContainer = rootView.findViewById(R.id.lead_container);
    this.leadRating = rootView.findViewById(R.id.lead_rating);
    this.leadNotes = rootView.findViewById(R.id.lead_notes);
    this.productsContainer = rootView.findViewById(R.id.products_container);
    this.saveButton = rootView.findViewById(R.id.save_button);
    this.editButton = rootView.findViewById(R.id.edit_button);
    this.progress = rootView.findViewById(R.id.progress);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params generated from it, but never attaches
    // it there. The addView below attaches it only when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditContactBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when rootView is not a FrameLayout.
    return new ActivityEditContactBinding((FrameLayout) rootView);
  }
}
