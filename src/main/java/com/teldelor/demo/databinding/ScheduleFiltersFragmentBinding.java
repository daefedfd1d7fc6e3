/*
 * Gives typed access to the thirteen public view fields of the schedule_filters_fragment layout,
 * whose root is a CoordinatorLayout. Both inflate overloads end in bind. bind resolves twelve
 * children by id in a fixed sequence and fails fast on the first one not found. Otherwise it
 * passes all of them to the private constructor in field order. The root appears twice, as the
 * private rootView behind getRoot() and as the public contentContainer.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScheduleFiltersFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DefiniteButton buttonApply;

  @NonNull
  public final FrameLayout buttonApplyContainer;

  @NonNull
  public final DefiniteButton buttonClose;

  @NonNull
  public final FrameLayout buttonCloseContainer;

  @NonNull
  public final DefiniteButton buttonSelectAll;

  @NonNull
  public final FrameLayout buttonSelectAllContainer;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final MaterialButton closeImageButton;

  /**
   * Same object as rootView; bind does not search for it by id but casts the root.
   */
  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final DefiniteTextView filtersTitleTop;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters arrive in field order, and several share a type (three DefiniteButtons, three
   * FrameLayouts), so swapping two of them would still compile but bind the wrong views.
   */
  private ScheduleFiltersFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull DefiniteButton buttonApply,
      @NonNull FrameLayout buttonApplyContainer, @NonNull DefiniteButton buttonClose,
      @NonNull FrameLayout buttonCloseContainer, @NonNull DefiniteButton buttonSelectAll,
      @NonNull FrameLayout buttonSelectAllContainer, @NonNull LinearLayout buttonsContainer,
      @NonNull MaterialButton closeImageButton, @NonNull CoordinatorLayout contentContainer,
      @NonNull DefiniteTextView filtersTitleTop, @NonNull RecyclerView listView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonApply = buttonApply;
    this.buttonApplyContainer = buttonApplyContainer;
    this.buttonClose = buttonClose;
    this.buttonCloseContainer = buttonCloseContainer;
    this.buttonSelectAll = buttonSelectAll;
    this.buttonSelectAllContainer = buttonSelectAllContainer;
    this.buttonsContainer = buttonsContainer;
    this.closeImageButton = closeImageButton;
    this.contentContainer = contentContainer;
    this.filtersTitleTop = filtersTitleTop;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned view as this layout's root, because inflate
    // with attachToRoot true returns the parent instead; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.schedule_filters_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleFiltersFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a check breaks out of the labelled block it
    // still names the missing view for the message built after the block.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id, which is the only way a lookup here leaves the block early.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_apply;
      DefiniteButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_apply_container;
      FrameLayout buttonApplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyContainer == null) {
        break missingId;
      }

      id = R.id.button_close;
      DefiniteButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_close_container;
      FrameLayout buttonCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseContainer == null) {
        break missingId;
      }

      id = R.id.button_select_all;
      DefiniteButton buttonSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectAll == null) {
        break missingId;
      }

      id = R.id.button_select_all_container;
      FrameLayout buttonSelectAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectAllContainer == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.close_image_button;
      MaterialButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      // A descendant search cannot find the root, so it is cast directly; a root that is not a
      // CoordinatorLayout throws ClassCastException instead of the missing-id error.
      CoordinatorLayout contentContainer = (CoordinatorLayout) rootView;

      id = R.id.filters_title_top;
      DefiniteTextView filtersTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (filtersTitleTop == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root is cast a second time for the
      // private rootView field.
      return new ScheduleFiltersFragmentBinding((CoordinatorLayout) rootView, appBar, buttonApply,
          buttonApplyContainer, buttonClose, buttonCloseContainer, buttonSelectAll,
          buttonSelectAllContainer, buttonsContainer, closeImageButton, contentContainer,
          filtersTitleTop, listView, toolbar);
    }
    // getResourceName gives the package-qualified name, for example com.teldelor.demo:id/toolbar
    // when only the last lookup failed, and the error is raised as an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
