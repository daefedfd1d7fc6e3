/*
 * View binding for the events_tracks_list_item layout. A LinearLayout root holds a count text, an
 * icon, a name text and a tick image. inflate reads the layout, optionally adds it to a parent,
 * and always finishes through bind. bind finds the four children by id in a fixed order and throws
 * on the first one that is missing. Only final view references are kept.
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

public final class EventsTracksListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefiniteTextView numberOfEvents;

  @NonNull
  public final ImageView trackItemIcon;

  @NonNull
  public final DefiniteTextView trackItemName;

  @NonNull
  public final ImageView trackItemTick;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private EventsTracksListItemBinding(@NonNull LinearLayout rootView,
      @NonNull DefiniteTextView numberOfEvents, @NonNull ImageView trackItemIcon,
      @NonNull DefiniteTextView trackItemName, @NonNull ImageView trackItemTick) {
    this.rootView = rootView;
    this.numberOfEvents = numberOfEvents;
    this.trackItemIcon = trackItemIcon;
    this.trackItemName = trackItemName;
    this.trackItemTick = trackItemTick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventsTracksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventsTracksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is always false here and is done below
    // when asked for.
    View root = inflater.inflate(R.layout.events_tracks_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventsTracksListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it names the first view missing in this
    // order. For example, if the icon and the tick are both absent, track_item_icon is reported.
    missingId: {
      id = R.id.number_of_events;
      DefiniteTextView numberOfEvents = ViewBindings.findChildViewById(rootView, id);
      if (numberOfEvents == null) {
        break missingId;
      }

      id = R.id.track_item_icon;
      ImageView trackItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (trackItemIcon == null) {
        break missingId;
      }

      id = R.id.track_item_name;
      DefiniteTextView trackItemName = ViewBindings.findChildViewById(rootView, id);
      if (trackItemName == null) {
        break missingId;
      }

      id = R.id.track_item_tick;
      ImageView trackItemTick = ViewBindings.findChildViewById(rootView, id);
      if (trackItemTick == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new EventsTracksListItemBinding((LinearLayout) rootView, numberOfEvents, trackItemIcon,
          trackItemName, trackItemTick);
    }
    // Only reached through a break. The numeric id becomes its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
