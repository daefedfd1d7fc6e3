/*
 * Wraps person_profile_info_categories, whose FrameLayout root contains a
 * SubjectTagsExpandedFrameLayout found by id. inflate creates the view tree unattached, adds it to
 * parent on request and delegates to bind. bind either returns a binding holding the root and that
 * container or throws a NullPointerException naming the id it could not find.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;
import com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A categories block of a person's profile: the expandable tags container in a FrameLayout root.
 */
public final class PersonProfileInfoCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubjectTagsExpandedFrameLayout categoriesContainer;

  private PersonProfileInfoCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull SubjectTagsExpandedFrameLayout categoriesContainer) {
    this.rootView = rootView;
    this.categoriesContainer = categoriesContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonProfileInfoCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonProfileInfoCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the addView below decides attachment, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.person_profile_info_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonProfileInfoCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categories_container;
      // findChildViewById searches beneath rootView and yields null when no view has this id,
      // which sends control past the block to the throw.
      SubjectTagsExpandedFrameLayout categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new PersonProfileInfoCategoriesBinding((FrameLayout) rootView, categoriesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
