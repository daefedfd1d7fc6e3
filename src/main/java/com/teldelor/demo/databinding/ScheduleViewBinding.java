/*
 * Exposes seven named views of the schedule_view layout: three LinearLayout panels, two
 * NestedScrollView containers and two ObservableHorizontalScrollView containers. The class only
 * holds these references and wires no listeners, so any scroll coordination between the panels
 * lives in code that reads these fields. Creation goes through inflate or bind, each using the
 * default component from DataBindingUtil.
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

public abstract class ScheduleViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentPanel;

  @NonNull
  public final androidx.core.widget.NestedScrollView contentPanelScrollExternal;

  @NonNull
  public final com.teldelor.demo.ui.ObservableHorizontalScrollView contentPanelScrollInternal;

  @NonNull
  public final android.widget.LinearLayout leftPanel;

  @NonNull
  public final androidx.core.widget.NestedScrollView leftPanelScroll;

  @NonNull
  public final android.widget.LinearLayout topPanel;

  @NonNull
  public final com.teldelor.demo.ui.ObservableHorizontalScrollView topPanelScroll;

  /**
   * The views arrive in field order. Several share a type, such as the two LinearLayout panels and
   * the two scroll view pairs, so a swapped argument still compiles but binds the wrong view.
   */
  protected ScheduleViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentPanel, androidx.core.widget.NestedScrollView contentPanelScrollExternal, com.teldelor.demo.ui.ObservableHorizontalScrollView contentPanelScrollInternal, android.widget.LinearLayout leftPanel, androidx.core.widget.NestedScrollView leftPanelScroll, android.widget.LinearLayout topPanel, com.teldelor.demo.ui.ObservableHorizontalScrollView topPanelScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPanel = contentPanel;
    this.contentPanelScrollExternal = contentPanelScrollExternal;
    this.contentPanelScrollInternal = contentPanelScrollInternal;
    this.leftPanel = leftPanel;
    this.leftPanelScroll = leftPanelScroll;
    this.topPanel = topPanel;
    this.topPanelScroll = topPanelScroll;
  }

  @NonNull
  public static ScheduleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ScheduleViewBinding>inflateInternal(inflater, R.layout.schedule_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved, so the caller supplies
    // layout parameters when it adds the returned root.
    return ViewDataBinding.<ScheduleViewBinding>inflateInternal(inflater, R.layout.schedule_view, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleViewBinding bind(@NonNull View view) {
    return (ScheduleViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.schedule_view);
  }
}
