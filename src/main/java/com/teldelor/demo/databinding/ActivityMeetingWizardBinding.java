/*
 * Declares the meeting wizard screen's binding: a public final field for each of the eight views
 * with an id, set once by the constructor, plus static inflate and bind factories tied to the
 * activity_meeting_wizard layout. It declares no bindable variables, so callers reach the views
 * only through these fields.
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

public abstract class ActivityMeetingWizardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout imageWrap;

  @NonNull
  public final com.google.android.material.card.MaterialCardView logoContainer;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage;

  @NonNull
  public final android.widget.ImageView microphoneIcon;

  @NonNull
  public final android.widget.Button nextButton;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView requestInfo;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Receives the views already cast by the subclass and keeps them as final references; the base
   * class gets the observable field count.
   */
  protected ActivityMeetingWizardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout imageWrap, com.google.android.material.card.MaterialCardView logoContainer, com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage, android.widget.ImageView microphoneIcon, android.widget.Button nextButton, android.widget.ProgressBar progressBar, android.widget.TextView requestInfo, androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageWrap = imageWrap;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.microphoneIcon = microphoneIcon;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.requestInfo = requestInfo;
    this.toolbar = toolbar;
  }

  /**
   * Inflates through the default binding component; when attachToRoot is false, root only lends
   * layout parameters.
   */
  @NonNull
  public static ActivityMeetingWizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityMeetingWizardBinding>inflateInternal(inflater, R.layout.activity_meeting_wizard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeetingWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityMeetingWizardBinding>inflateInternal(inflater, R.layout.activity_meeting_wizard, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an already inflated view; the result is cast to this type, so the view must come
   * from activity_meeting_wizard.
   */
  public static ActivityMeetingWizardBinding bind(@NonNull View view) {
    return (ActivityMeetingWizardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_meeting_wizard);
  }
}
