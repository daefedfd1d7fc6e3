/*
 * Binding base for the activity_session_ondemand_profile layout that exposes thirteen of its views
 * as public final fields and holds one bindable handler. The subclass passes the views to the
 * constructor in a fixed order, its setHandler stores the value that getHandler reads back, and
 * the static factories inflate or attach the layout through the default binding component.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.teldelor.demo.R;

public abstract class ActivitySessionOndemandProfileBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView categoryContainer;

  @NonNull
  public final android.widget.TextView categoryTitle;

  @NonNull
  public final android.widget.TextView dateText;

  @NonNull
  public final android.widget.FrameLayout descriptionContainer;

  @NonNull
  public final android.view.View infoExpand;

  @NonNull
  public final android.widget.TextView infoText;

  @NonNull
  public final android.widget.ImageView sessionLogoImage;

  @NonNull
  public final android.widget.ProgressBar sessionProgressBar;

  @NonNull
  public final android.widget.TextView sessionSpeakersTitle;

  @NonNull
  public final android.widget.FrameLayout sessionSpeakersWrap;

  @NonNull
  public final android.widget.TextView sessionTitle;

  @NonNull
  public final android.widget.ProgressBar speakersProgressBar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @Bindable
  protected java.lang.Object mHandler;

  /**
   * Each view is assigned once to its final field, and arguments are matched by position, so this
   * parameter order must stay in step with the order in which the subclass casts its bindings
   * array; a mismatch would either fail a cast or give a field the wrong view of the same type.
   */
  protected ActivitySessionOndemandProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView categoryContainer, android.widget.TextView categoryTitle, android.widget.TextView dateText, android.widget.FrameLayout descriptionContainer, android.view.View infoExpand, android.widget.TextView infoText, android.widget.ImageView sessionLogoImage, android.widget.ProgressBar sessionProgressBar, android.widget.TextView sessionSpeakersTitle, android.widget.FrameLayout sessionSpeakersWrap, android.widget.TextView sessionTitle, android.widget.ProgressBar speakersProgressBar, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryContainer = categoryContainer;
    this.categoryTitle = categoryTitle;
    this.dateText = dateText;
    this.descriptionContainer = descriptionContainer;
    this.infoExpand = infoExpand;
    this.infoText = infoText;
    this.sessionLogoImage = sessionLogoImage;
    this.sessionProgressBar = sessionProgressBar;
    this.sessionSpeakersTitle = sessionSpeakersTitle;
    this.sessionSpeakersWrap = sessionSpeakersWrap;
    this.sessionTitle = sessionTitle;
    this.speakersProgressBar = speakersProgressBar;
    this.toolbar = toolbar;
  }

  /**
   * The subclass also sets a dirty bit, notifies property observers and requests a rebind when
   * this is called.
   */
  public abstract void setHandler(@Nullable java.lang.Object handler);

  @Nullable
  public java.lang.Object getHandler() {
    // Returns the last value given to setHandler, or null if it has never been called.
    return mHandler;
  }

  @NonNull
  public static ActivitySessionOndemandProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Parent and attach flag are forwarded unchanged; with a null parent the flag is ignored, as
    // with LayoutInflater.
    return ViewDataBinding.<ActivitySessionOndemandProfileBinding>inflateInternal(inflater, R.layout.activity_session_ondemand_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySessionOndemandProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySessionOndemandProfileBinding>inflateInternal(inflater, R.layout.activity_session_ondemand_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySessionOndemandProfileBinding bind(@NonNull View view) {
    // The binding for the view is looked up under this layout id and cast to this type.
    return (ActivitySessionOndemandProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_session_ondemand_profile);
  }
}
