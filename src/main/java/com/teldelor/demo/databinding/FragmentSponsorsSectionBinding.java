/*
 * Finds the single title child of the fragment_sponsors_section layout and holds it with the
 * LinearLayout root. inflate builds the view and passes it to bind, which throws
 * NullPointerException naming the missing id if the title is absent.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSponsorsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefiniteTextView title;

  private FragmentSponsorsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull DefiniteTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout; bind has already cast it, and a root of another type
    // fails there.
    return rootView;
  }

  @NonNull
  public static FragmentSponsorsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSponsorsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below so bind always receives
    // the section root.
    View root = inflater.inflate(R.layout.fragment_sponsors_section, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSponsorsSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the id being looked up so the failure message below can name it.
      id = R.id.title;
      DefiniteTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentSponsorsSectionBinding((LinearLayout) rootView, title);
    }
    // Turns the missing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
