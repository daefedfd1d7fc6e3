/*
 * Creates a binding for R.layout.meeting_wizard_table_item, either by inflating the layout or by
 * binding a view that already exists. The two inflate overloads and bind each pass that constant
 * and DataBindingUtil's default component to ViewDataBinding, which creates the implementing
 * subclass.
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
 * Offers no view fields, so the layout is reached only through the binding's root.
 */
public abstract class MeetingWizardTableItemBinding extends ViewDataBinding {
  protected MeetingWizardTableItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MeetingWizardTableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<MeetingWizardTableItemBinding>inflateInternal(inflater, R.layout.meeting_wizard_table_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeetingWizardTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent with attachToRoot false yields a root that is not yet in any view hierarchy.
    return ViewDataBinding.<MeetingWizardTableItemBinding>inflateInternal(inflater, R.layout.meeting_wizard_table_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeetingWizardTableItemBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from this table-item layout.
    return (MeetingWizardTableItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.meeting_wizard_table_item);
  }
}
