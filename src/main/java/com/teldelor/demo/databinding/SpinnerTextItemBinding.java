/*
 * Wraps the spinner text item layout, a single DefiniteTextView that serves both as root and as
 * text1. The single-argument inflate delegates with no parent. The three-argument inflate builds
 * the view and may add it to the parent, and bind then checks for null and casts the root twice
 * into the same object.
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

public final class SpinnerTextItemBinding implements ViewBinding {
  @NonNull
  private final DefiniteTextView rootView;

  @NonNull
  public final DefiniteTextView text1;

  private SpinnerTextItemBinding(@NonNull DefiniteTextView rootView,
      @NonNull DefiniteTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  @Override
  public DefiniteTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view gets no container layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attachToParent alone decides whether the view
    // is added, and only once.
    View root = inflater.inflate(R.layout.spinner_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextItemBinding bind(@NonNull View rootView) {
    // bind is public, so this check also covers direct callers who pass a view they already have.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView are the same instance; the layout has no separate child to look up.
    DefiniteTextView text1 = (DefiniteTextView) rootView;

    return new SpinnerTextItemBinding((DefiniteTextView) rootView, text1);
  }
}
