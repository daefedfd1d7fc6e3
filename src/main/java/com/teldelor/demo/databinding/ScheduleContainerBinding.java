/*
 * Holds the schedule button and its surrounding progress group for the schedule_container layout,
 * and offers static ways to obtain such a binding. Each bind or inflate overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the matching
 * deprecated overload. That overload asks ViewDataBinding to bind or inflate
 * R.layout.schedule_container with the component and returns the result as this class. Subclasses
 * supply the two views through the protected constructor.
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
import com.teldelor.demo.ui.views.StateIconButton;
import com.teldelor.demo.ui.widget.ScheduleProgressGroup;

public abstract class ScheduleContainerBinding extends ViewDataBinding {

    @NonNull
    public final StateIconButton scheduleButton;

    @NonNull
    public final ScheduleProgressGroup scheduleButtonGroup;

    protected ScheduleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StateIconButton scheduleButton
            , ScheduleProgressGroup scheduleButtonGroup
    ) {
        // The local field count is handed to ViewDataBinding, which sizes its per-field observer
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.scheduleButton = scheduleButton;
        this.scheduleButtonGroup = scheduleButtonGroup;
    }

    @NonNull
    public static ScheduleContainerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScheduleContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ScheduleContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ScheduleContainerBinding bind(@NonNull View view
            , @Nullable Object component) {
        // The result is cast here, so a binding of another type for this view throws
        // ClassCastException.
        return (ScheduleContainerBinding) ViewDataBinding.bind(component, view, R.layout.schedule_container);
    }

    @Deprecated
    @NonNull
    public static ScheduleContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
            , @Nullable Object component) {
        return ViewDataBinding.<ScheduleContainerBinding>inflateInternal(inflater, R.layout.schedule_container, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ScheduleContainerBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned binding's root is
        // attached to no view group.
        return ViewDataBinding.<ScheduleContainerBinding>inflateInternal(inflater, R.layout.schedule_container, null, false, component);
    }

}
