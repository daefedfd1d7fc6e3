/*
 * View binding for the exhibitions_list_item layout: a LinearLayout root with an arrow image,
 * three text views and a separator. inflate reads the layout, optionally adds it to a parent, and
 * always finishes through bind. bind looks up the children by id in a fixed order and throws on
 * the first missing one. The object keeps only these final references.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public final class ExhibitionsListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final DefiniteTextView date;

  @NonNull
  public final DefiniteTextView location;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final DefiniteTextView title;

  /**
   * Private, so instances are built only by bind once all views are found.
   */
  private ExhibitionsListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull DefiniteTextView date, @NonNull DefiniteTextView location,
      @NonNull View separator, @NonNull DefiniteTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.date = date;
    this.location = location;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only, because attaching is always false here and is done
    // manually below.
    View root = inflater.inflate(R.layout.exhibitions_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitionsListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each lookup sets id first, so a break reports the earliest missing view in this order. If
    // arrow and date were both missing, arrow would be named.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.date;
      DefiniteTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.location;
      DefiniteTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.separator;
      // No cast narrower than View is needed, so any widget with this id passes.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      DefiniteTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new ExhibitionsListItemBinding((LinearLayout) rootView, arrow, date, location,
          separator, title);
    }
    // Only reached through a break, with id converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
