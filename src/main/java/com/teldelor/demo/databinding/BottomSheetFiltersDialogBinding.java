/*
 * Declares the binding type for the bottom_sheet_filters_dialog layout, giving direct access to
 * thirteen of its views. These are an app bar, four buttons, two frame containers, two text views,
 * two progress bars and two RecyclerViews. The protected constructor takes the views in a fixed
 * order and stores each in a final field. The static methods inflate the layout or bind an
 * existing view through the default binding component.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class BottomSheetFiltersDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View appBar;

  @NonNull
  public final android.widget.Button applyBtn;

  @NonNull
  public final android.widget.Button clearBtn;

  @NonNull
  public final android.widget.Button closeBtn;

  @NonNull
  public final android.widget.Button closeImageButton;

  /**
   * Frame container for the sheet's main content.
   */
  @NonNull
  public final android.widget.FrameLayout contentContainer;

  @NonNull
  public final android.widget.TextView filtersTitle;

  /**
   * Frame container that wraps foundedItems and foundedProgressBar.
   */
  @NonNull
  public final android.widget.FrameLayout foundContainer;

  @NonNull
  public final android.widget.TextView foundedItems;

  @NonNull
  public final android.widget.ProgressBar foundedProgressBar;

  /**
   * First of the two lists; selectedGridItemsView is the other.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView selectedGridItemsView;

  /**
   * The parameter order must match the slot order the subclass casts from its bindings array,
   * because each view is assigned to its field by position.
   */
  protected BottomSheetFiltersDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View appBar, android.widget.Button applyBtn, android.widget.Button clearBtn, android.widget.Button closeBtn, android.widget.Button closeImageButton, android.widget.FrameLayout contentContainer, android.widget.TextView filtersTitle, android.widget.FrameLayout foundContainer, android.widget.TextView foundedItems, android.widget.ProgressBar foundedProgressBar, androidx.recyclerview.widget.RecyclerView listView, android.widget.ProgressBar progress, androidx.recyclerview.widget.RecyclerView selectedGridItemsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.applyBtn = applyBtn;
    this.clearBtn = clearBtn;
    this.closeBtn = closeBtn;
    this.closeImageButton = closeImageButton;
    this.contentContainer = contentContainer;
    this.filtersTitle = filtersTitle;
    this.foundContainer = foundContainer;
    this.foundedItems = foundedItems;
    this.foundedProgressBar = foundedProgressBar;
    this.listView = listView;
    this.progress = progress;
    this.selectedGridItemsView = selectedGridItemsView;
  }

  @NonNull
  public static BottomSheetFiltersDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later.
    return ViewDataBinding.<BottomSheetFiltersDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_filters_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetFiltersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root element are not applied until the
    // view has one.
    return ViewDataBinding.<BottomSheetFiltersDialogBinding>inflateInternal(inflater, R.layout.bottom_sheet_filters_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BottomSheetFiltersDialogBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from bottom_sheet_filters_dialog.
    return (BottomSheetFiltersDialogBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_filters_dialog);
  }
}
