/*
 * Finds the three required children of list_item_exhibitor_buttons by id under a LinearLayout root
 * and keeps them in final fields. Both inflate overloads end in bind. bind checks every required
 * view before it builds the holder, so no instance ever exists with a missing child. If a view is
 * missing, bind throws NullPointerException naming the first missing id.
 * ListItemExhibitorBindingImpl reaches this class through bind on the view at its slot 11.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.widget.StarProgressGroup;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for the list_item_exhibitor_buttons layout, included by list_item_exhibitor as
 * buttons_wrap: the favourite star, the message button and the meeting button.
 */
public final class ListItemExhibitorButtonsBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because of this type, bind casts the passed view to LinearLayout, and any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton meetingButton;

  @NonNull
  public final MaterialButton messageButton;

  @NonNull
  public final StarProgressGroup starButtonWrap;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private ListItemExhibitorButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton meetingButton, @NonNull MaterialButton messageButton,
      @NonNull StarProgressGroup starButtonWrap) {
    this.rootView = rootView;
    this.meetingButton = meetingButton;
    this.messageButton = messageButton;
    this.starButtonWrap = starButtonWrap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExhibitorButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so that parent only supplies layout params. If
   * attachToParent is true, the view is added with addView, which needs a non-null parent.
   */
  @NonNull
  public static ListItemExhibitorButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_exhibitor_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so when a break leaves the labelled block, id still names
   * the view that was not found. For example, if message_button is absent, the meeting lookup has
   * already passed, and the exception message is built from R.id.message_button.
   */
  @NonNull
  public static ListItemExhibitorButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.meeting_button;
      // findChildViewById searches the children of rootView for the id.
      MaterialButton meetingButton = ViewBindings.findChildViewById(rootView, id);
      if (meetingButton == null) {
        break missingId;
      }

      id = R.id.message_button;
      MaterialButton messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.star_button_wrap;
      StarProgressGroup starButtonWrap = ViewBindings.findChildViewById(rootView, id);
      if (starButtonWrap == null) {
        break missingId;
      }

      return new ListItemExhibitorButtonsBinding((LinearLayout) rootView, meetingButton,
          messageButton, starButtonWrap);
    }
    // Turns the numeric id into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
