/*
 * Wraps the spinner item layout, whose root view is itself the DefiniteTextView. getRoot and text
 * therefore return the same object. inflate creates the view and may attach it, then calls bind,
 * which only checks for null and casts the root.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final DefiniteTextView rootView;

  @NonNull
  public final DefiniteTextView text;

  private SpinnerItemBinding(@NonNull DefiniteTextView rootView, @NonNull DefiniteTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @NonNull
  @Override
  public DefiniteTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout parameters without
    // adding the view. The view is added below, and only on request.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // Fails fast with the argument name instead of a later, less clear failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the only view, so a root of any other type
    // fails this cast.
    DefiniteTextView text = (DefiniteTextView) rootView;

    return new SpinnerItemBinding((DefiniteTextView) rootView, text);
  }
}
