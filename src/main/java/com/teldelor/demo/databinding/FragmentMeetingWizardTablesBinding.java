/*
 * Exposes four views of the fragment_meeting_wizard_tables layout through final fields set once by
 * the protected constructor. Unlike the info and schedule bindings it has no view model property,
 * so callers use only inflate, bind and the fields.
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

public abstract class FragmentMeetingWizardTablesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView subTitle;

  /**
   * tableListView shows no rows until a layout manager and an adapter are set on it; this class
   * sets neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView tableListView;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView title;

  /**
   * Stores the four views in alphabetical parameter order; subTitle and title share a type, so
   * swapping them would still compile.
   */
  protected FragmentMeetingWizardTablesBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout container, com.teldelor.demo.ui.views.DefiniteTextView subTitle, androidx.recyclerview.widget.RecyclerView tableListView, com.teldelor.demo.ui.views.DefiniteTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.subTitle = subTitle;
    this.tableListView = tableListView;
    this.title = title;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root; when false, root only
   * supplies layout params.
   */
  @NonNull
  public static FragmentMeetingWizardTablesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMeetingWizardTablesBinding>inflateInternal(inflater, R.layout.fragment_meeting_wizard_tables, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeetingWizardTablesBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMeetingWizardTablesBinding>inflateInternal(inflater, R.layout.fragment_meeting_wizard_tables, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMeetingWizardTablesBinding bind(@NonNull View view) {
    return (FragmentMeetingWizardTablesBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_meeting_wizard_tables);
  }
}
