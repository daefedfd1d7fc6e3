/*
 * Typed access to the schedule_session_item layout, a session card with a title, a header, the
 * included time container and several people or company sections. Contacts, moderators, speakers
 * and sponsors each come as a container, a title and a list. The exhibitor section has a
 * container, a logo in its own card, a title and a location, and a further wrapper field covers
 * speakers and moderators. All 22 fields are final and set once by the subclass constructor from
 * the inflated tree; instances come from inflate or bind, and no variables are declared.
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

public abstract class ScheduleSessionItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contactsContainer;

  /**
   * The list fields are plain LinearLayouts, so entries have to be added as child views by whoever
   * fills them.
   */
  @NonNull
  public final android.widget.LinearLayout contactsList;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView contactsTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout exhibitorContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView exhibitorLocation;

  /**
   * exhibitorLogo is a UniversalExternalImage from the shared utils library, unlike the framework
   * widgets around it.
   */
  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage exhibitorLogo;

  @NonNull
  public final com.google.android.material.card.MaterialCardView exhibitorLogoWrapper;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView exhibitorTitleTv;

  @NonNull
  public final android.widget.LinearLayout headerWrapper;

  @NonNull
  public final android.widget.LinearLayout moderatorsContainer;

  @NonNull
  public final android.widget.LinearLayout moderatorsList;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView moderatorsTitle;

  /**
   * Nested binding for the included time container; its views are reached through it, not through
   * fields here.
   */
  @NonNull
  public final com.teldelor.demo.databinding.ScheduleTimeContainerBinding scheduleTimeContainer;

  @NonNull
  public final com.google.android.material.card.MaterialCardView sessionWrapper;

  @NonNull
  public final android.widget.LinearLayout speakersContainer;

  @NonNull
  public final android.widget.LinearLayout speakersList;

  @NonNull
  public final android.widget.LinearLayout speakersModeratorsWrapper;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView speakersTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout sponsorsContainer;

  @NonNull
  public final android.widget.LinearLayout sponsorsList;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView sponsorsTitle;

  /**
   * titleTv and the section titles use DefiniteTextView, whereas the lists and containers are
   * framework or constraint layouts.
   */
  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView titleTv;

  /**
   * Twenty-two positional view arguments follow the three base ones. They are matched to fields by
   * position, so an added or reordered view must change here and in the subclass's super call at
   * the same time.
   */
  protected ScheduleSessionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contactsContainer, android.widget.LinearLayout contactsList, com.teldelor.demo.ui.views.DefiniteTextView contactsTitle, androidx.constraintlayout.widget.ConstraintLayout exhibitorContainer, com.teldelor.demo.ui.views.DefiniteTextView exhibitorLocation, com.teldelor.libraries.utils.widget.UniversalExternalImage exhibitorLogo, com.google.android.material.card.MaterialCardView exhibitorLogoWrapper, com.teldelor.demo.ui.views.DefiniteTextView exhibitorTitleTv, android.widget.LinearLayout headerWrapper, android.widget.LinearLayout moderatorsContainer, android.widget.LinearLayout moderatorsList, com.teldelor.demo.ui.views.DefiniteTextView moderatorsTitle, com.teldelor.demo.databinding.ScheduleTimeContainerBinding scheduleTimeContainer, com.google.android.material.card.MaterialCardView sessionWrapper, android.widget.LinearLayout speakersContainer, android.widget.LinearLayout speakersList, android.widget.LinearLayout speakersModeratorsWrapper, com.teldelor.demo.ui.views.DefiniteTextView speakersTitle, androidx.constraintlayout.widget.ConstraintLayout sponsorsContainer, android.widget.LinearLayout sponsorsList, com.teldelor.demo.ui.views.DefiniteTextView sponsorsTitle, com.teldelor.demo.ui.views.DefiniteTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactsContainer = contactsContainer;
    this.contactsList = contactsList;
    this.contactsTitle = contactsTitle;
    this.exhibitorContainer = exhibitorContainer;
    this.exhibitorLocation = exhibitorLocation;
    this.exhibitorLogo = exhibitorLogo;
    this.exhibitorLogoWrapper = exhibitorLogoWrapper;
    this.exhibitorTitleTv = exhibitorTitleTv;
    this.headerWrapper = headerWrapper;
    this.moderatorsContainer = moderatorsContainer;
    this.moderatorsList = moderatorsList;
    this.moderatorsTitle = moderatorsTitle;
    this.scheduleTimeContainer = scheduleTimeContainer;
    this.sessionWrapper = sessionWrapper;
    this.speakersContainer = speakersContainer;
    this.speakersList = speakersList;
    this.speakersModeratorsWrapper = speakersModeratorsWrapper;
    this.speakersTitle = speakersTitle;
    this.sponsorsContainer = sponsorsContainer;
    this.sponsorsList = sponsorsList;
    this.sponsorsTitle = sponsorsTitle;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ScheduleSessionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflating this layout also inflates the included time container, so scheduleTimeContainer is
    // ready along with the rest of the fields.
    return ViewDataBinding.<ScheduleSessionItemBinding>inflateInternal(inflater, R.layout.schedule_session_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ScheduleSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root; the caller must add getRoot() to a parent.
    return ViewDataBinding.<ScheduleSessionItemBinding>inflateInternal(inflater, R.layout.schedule_session_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ScheduleSessionItemBinding bind(@NonNull View view) {
    // For a view already inflated from schedule_session_item; the layout id tells the lookup which
    // binding class to create.
    return (ScheduleSessionItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.schedule_session_item);
  }
}
