/*
 * Creates a binding for R.layout.modal_bottom_sheet_sync_to_calendar, either by inflating the
 * layout or by binding a view that already exists. Both inflate overloads and bind pass that
 * constant and DataBindingUtil's default component to ViewDataBinding, which returns the
 * implementing subclass.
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

/**
 * Exposes no view fields, so the sheet's content is reached only through the root view.
 */
public abstract class ModalBottomSheetSyncToCalendarBinding extends ViewDataBinding {
  protected ModalBottomSheetSyncToCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ModalBottomSheetSyncToCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ModalBottomSheetSyncToCalendarBinding>inflateInternal(inflater, R.layout.modal_bottom_sheet_sync_to_calendar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModalBottomSheetSyncToCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives an unattached root, which the caller must place
    // in the sheet itself.
    return ViewDataBinding.<ModalBottomSheetSyncToCalendarBinding>inflateInternal(inflater, R.layout.modal_bottom_sheet_sync_to_calendar, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ModalBottomSheetSyncToCalendarBinding bind(@NonNull View view) {
    // The cast expects the view to have been inflated from this bottom-sheet layout.
    return (ModalBottomSheetSyncToCalendarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.modal_bottom_sheet_sync_to_calendar);
  }
}
