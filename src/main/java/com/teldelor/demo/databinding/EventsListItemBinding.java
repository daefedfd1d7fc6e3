/*
 * View binding for the events_list_item layout: a LinearLayout root with the row's icons, text
 * views, a photo, a floor wrapper and a nested star view. inflate reads the layout and optionally
 * adds the result to a parent, and always finishes through bind. bind looks up each required child
 * by id in a fixed order. It wraps the star view in its own StarBinding and throws as soon as any
 * child is missing. The instance holds no state beyond these final view references.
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
import com.teldelor.libraries.utils.widget.UniversalExternalImage;

public final class EventsListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the LinearLayout type rather than a
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryLine;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView eventsPlaceIcon;

  @NonNull
  public final ImageView eventsTimeIcon;

  @NonNull
  public final DefiniteTextView floorPlan;

  @NonNull
  public final LinearLayout floorWrap;

  @NonNull
  public final UniversalExternalImage photo;

  @NonNull
  public final DefiniteTextView price;

  /**
   * A binding object, not a view, because star_wrapper is handed to StarBinding.bind; its root is
   * the view found under that id.
   */
  @NonNull
  public final StarBinding starWrapper;

  @NonNull
  public final DefiniteTextView time;

  @NonNull
  public final DefiniteTextView title;

  @NonNull
  public final DefiniteTextView track;

  @NonNull
  public final ImageView trackIcon;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private EventsListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout categoryLine,
      @NonNull LinearLayout contentLayout, @NonNull ImageView eventsPlaceIcon,
      @NonNull ImageView eventsTimeIcon, @NonNull DefiniteTextView floorPlan,
      @NonNull LinearLayout floorWrap, @NonNull UniversalExternalImage photo,
      @NonNull DefiniteTextView price, @NonNull StarBinding starWrapper,
      @NonNull DefiniteTextView time, @NonNull DefiniteTextView title,
      @NonNull DefiniteTextView track, @NonNull ImageView trackIcon) {
    this.rootView = rootView;
    this.categoryLine = categoryLine;
    this.contentLayout = contentLayout;
    this.eventsPlaceIcon = eventsPlaceIcon;
    this.eventsTimeIcon = eventsTimeIcon;
    this.floorPlan = floorPlan;
    this.floorWrap = floorWrap;
    this.photo = photo;
    this.price = price;
    this.starWrapper = starWrapper;
    this.time = time;
    this.title = title;
    this.track = track;
    this.trackIcon = trackIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attaching is always
    // false here and is done by hand below.
    View root = inflater.inflate(R.layout.events_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The id is assigned before each lookup, so a break leaves it set to the first missing view in
    // this order. If both price and title were missing, price would be reported.
    missingId: {
      id = R.id.category_line;
      // findChildViewById searches the descendants of rootView for this id.
      LinearLayout categoryLine = ViewBindings.findChildViewById(rootView, id);
      if (categoryLine == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.events_place_icon;
      ImageView eventsPlaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventsPlaceIcon == null) {
        break missingId;
      }

      id = R.id.events_time_icon;
      ImageView eventsTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventsTimeIcon == null) {
        break missingId;
      }

      id = R.id.floor_plan;
      DefiniteTextView floorPlan = ViewBindings.findChildViewById(rootView, id);
      if (floorPlan == null) {
        break missingId;
      }

      id = R.id.floor_wrap;
      LinearLayout floorWrap = ViewBindings.findChildViewById(rootView, id);
      if (floorWrap == null) {
        break missingId;
      }

      id = R.id.photo;
      UniversalExternalImage photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.price;
      DefiniteTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.star_wrapper;
      // Fetched as a plain View because it is bound separately in the next step.
      View starWrapper = ViewBindings.findChildViewById(rootView, id);
      if (starWrapper == null) {
        break missingId;
      }
      // Binding the nested layout here means its own lookups run before the remaining siblings are
      // checked.
      StarBinding binding_starWrapper = StarBinding.bind(starWrapper);

      id = R.id.time;
      DefiniteTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      DefiniteTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.track;
      DefiniteTextView track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      id = R.id.track_icon;
      ImageView trackIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackIcon == null) {
        break missingId;
      }

      // The cast assumes bind was given the layout's LinearLayout root; any other view type fails
      // here.
      return new EventsListItemBinding((LinearLayout) rootView, categoryLine, contentLayout,
          eventsPlaceIcon, eventsTimeIcon, floorPlan, floorWrap, photo, price, binding_starWrapper,
          time, title, track, trackIcon);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
