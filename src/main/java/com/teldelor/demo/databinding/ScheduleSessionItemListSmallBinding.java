/*
 * Holds public references to the fourteen views of the schedule_session_item_list_small layout and
 * offers static factories that inflate or bind that layout through the data binding library. Each
 * factory without a component argument fetches DataBindingUtil's default component and delegates
 * to a deprecated overload that takes the component explicitly. Those overloads pass the layout
 * resource to inflateInternal or bind and cast the result to this type. Every field is set once in
 * the protected constructor, which only a subclass can call.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.FontawesomIconView;
import com.google.android.material.card.MaterialCardView;

public abstract class ScheduleSessionItemListSmallBinding extends ViewDataBinding {
  public final TextView currency;

  public final FontawesomIconView currencyDefault;

  public final FrameLayout dayAlertContainer;

  public final DefiniteTextView dayAlertText;

  public final DefiniteTextView eventTime;

  public final LinearLayout eventTimeContainer;

  public final AppCompatTextView eventTimeIcon;

  public final DefiniteTextView localTime;

  public final LinearLayout localTimeContainer;

  public final AppCompatTextView localTimeIcon;

  public final FrameLayout paidSessionIconWrap;

  public final MaterialCardView sessionCardWrap;

  public final DefiniteTextView sessionTitle;

  public final View sessionTypeView;

  /**
   * Views arrive in the same order as the fields are declared. _localFieldCount goes to the
   * superclass and sets how many observable fields a subclass can register.
   */
  protected ScheduleSessionItemListSmallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView currency, FontawesomIconView currencyDefault,
      FrameLayout dayAlertContainer, DefiniteTextView dayAlertText, DefiniteTextView eventTime,
      LinearLayout eventTimeContainer, AppCompatTextView eventTimeIcon, DefiniteTextView localTime,
      LinearLayout localTimeContainer, AppCompatTextView localTimeIcon,
      FrameLayout paidSessionIconWrap, MaterialCardView sessionCardWrap,
      DefiniteTextView sessionTitle, View sessionTypeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currency = currency;
    this.currencyDefault = currencyDefault;
    this.dayAlertContainer = dayAlertContainer;
    this.dayAlertText = dayAlertText;
    this.eventTime = eventTime;
    this.eventTimeContainer = eventTimeContainer;
    this.eventTimeIcon = eventTimeIcon;
    this.localTime = localTime;
    this.localTimeContainer = localTimeContainer;
    this.localTimeIcon = localTimeIcon;
    this.paidSessionIconWrap = paidSessionIconWrap;
    this.sessionCardWrap = sessionCardWrap;
    this.sessionTitle = sessionTitle;
    this.sessionTypeView = sessionTypeView;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters for
   * the inflated view.
   */
  public static ScheduleSessionItemListSmallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root gets no layout parameters from a container.
   */
  public static ScheduleSessionItemListSmallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleSessionItemListSmallBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The component is passed through unchanged to inflateInternal, together with this layout's
    // resource.
    return ViewDataBinding.<ScheduleSessionItemListSmallBinding>inflateInternal(inflater, com.teldelor.demo.R.layout.schedule_session_item_list_small, root, attachToRoot, component);
  }

  @Deprecated
  public static ScheduleSessionItemListSmallBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the overload above, with a null parent and no attachment.
    return ViewDataBinding.<ScheduleSessionItemListSmallBinding>inflateInternal(inflater, com.teldelor.demo.R.layout.schedule_session_item_list_small, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static ScheduleSessionItemListSmallBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleSessionItemListSmallBinding bind(View view,
      Object component) {
    // The cast succeeds only if the binding returned for this layout is of this type.
    return (ScheduleSessionItemListSmallBinding)bind(component, view, com.teldelor.demo.R.layout.schedule_session_item_list_small);
  }
}
