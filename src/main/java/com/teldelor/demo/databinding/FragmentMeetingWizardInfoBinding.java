/*
 * Holds a typed reference to each view of the fragment_meeting_wizard_info layout plus a
 * MeetingWizardViewModel slot. Callers get an instance from inflate or bind; the protected
 * constructor, reached only through subclasses or this package, receives every view and stores
 * each in a final field. After creation the caller passes a view model to setViewModel, whose
 * storage and refresh logic belong to the subclass, and getViewModel reads mViewModel back.
 * Nothing in this class sets text, listeners, adapters or visibility on any view, so all of that
 * wiring sits with the code that holds the binding.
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

public abstract class FragmentMeetingWizardInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout contentScrollWrap;

  /**
   * This class sets no click listener on deleteFileBtn, guestPlusWrapCard or hostPlusWrapCard; any
   * click handling comes from the code holding the binding.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton deleteFileBtn;

  /**
   * On a TextInputLayout such as durationContainer, setError and setHint draw text around its
   * child field rather than inside it, so error text is set on the TextInputLayout fields, not on
   * the edit views.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout durationContainer;

  /**
   * An auto-complete field offers no suggestions until an adapter is set on it; this class sets
   * none on durationEdit, locationEdit or locationOtherAutocomplete.
   */
  @NonNull
  public final com.google.android.material.textfield.MaterialAutoCompleteTextView durationEdit;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView durationTitle;

  /**
   * errorNotice, guestErrorMessage and hostErrorMessage are DefiniteTextView views from the app's
   * own ui.views package; this class never sets their text or visibility.
   */
  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView errorNotice;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView fileExtension;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView fileName;

  @NonNull
  public final android.widget.LinearLayout fileUploadContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView guestErrorMessage;

  /**
   * Six RecyclerView fields live here: the guest and host grids and the own and other-side content
   * and product lists. Each shows nothing until it gets a layout manager and an adapter, and this
   * class supplies neither.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView guestGridPersonsView;

  @NonNull
  public final android.widget.LinearLayout guestListWrap;

  @NonNull
  public final com.google.android.material.button.MaterialButton guestPlusWrapCard;

  /**
   * This class never changes the visibility or progress of the two ProgressBar fields,
   * guestProgressBarTeammember and hostProgressBarTeammember.
   */
  @NonNull
  public final android.widget.ProgressBar guestProgressBarTeammember;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView guestTeamMembersTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout guestWrapView;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView hostErrorMessage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView hostGridPersonsView;

  @NonNull
  public final android.widget.LinearLayout hostListWrap;

  @NonNull
  public final com.google.android.material.button.MaterialButton hostPlusWrapCard;

  @NonNull
  public final android.widget.ProgressBar hostProgressBarTeammember;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView hostTeamMembersTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout hostWrapView;

  @NonNull
  public final android.widget.LinearLayout infoContainer;

  /**
   * Unlike locationContainer and locationEdit, the location field is a ConstraintLayout, so it
   * holds child views rather than text.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout location;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout locationContainer;

  @NonNull
  public final com.google.android.material.textfield.MaterialAutoCompleteTextView locationEdit;

  @NonNull
  public final android.widget.FrameLayout locationOther;

  @NonNull
  public final com.google.android.material.textfield.MaterialAutoCompleteTextView locationOtherAutocomplete;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout locationOtherEditContainer;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText locationOtherEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout locationOtherSpinnerContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView locationTitle;

  @NonNull
  public final android.widget.FrameLayout logoContainer;

  /**
   * This class sets no drawable on logoImage; its image is whatever the layout or later calls
   * assign.
   */
  @NonNull
  public final android.widget.ImageView logoImage;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText messageEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout messageEditContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView messageSubtitle;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView messageTitle;

  @NonNull
  public final android.widget.LinearLayout otherSideContentContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView otherSideContentList;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView otherSideContentTitle;

  @NonNull
  public final android.widget.LinearLayout otherSideGroupContainer;

  @NonNull
  public final android.widget.LinearLayout otherSideProductsActionContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView otherSideProductsAll;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView otherSideProductsChosenText;

  @NonNull
  public final android.widget.LinearLayout otherSideProductsContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView otherSideProductsList;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView otherSideProductsTitle;

  @NonNull
  public final android.widget.LinearLayout ownContentContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ownContentList;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView ownContentTitle;

  @NonNull
  public final android.widget.LinearLayout ownGroupContainer;

  @NonNull
  public final android.widget.LinearLayout ownProductsActionContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView ownProductsAll;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView ownProductsChosenText;

  @NonNull
  public final android.widget.LinearLayout ownProductsContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ownProductsList;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView ownProductsTitle;

  /**
   * The text of each TextInputEditText is read through getText, which gives an Editable, so
   * convert it with toString before comparing it with a String.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText subjectEdit;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout subjectEditContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView subjectTitle;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView uploadDescription;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout uploadInfoContainer;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView uploadLink;

  /**
   * In determinate mode the indicator fills in proportion to progress over max; with the default
   * max of 100, setProgress(50) fills half the bar, and values outside 0 to max are clamped.
   */
  @NonNull
  public final com.google.android.material.progressindicator.LinearProgressIndicator uploadProgress;

  @NonNull
  public final com.teldelor.demo.ui.views.DefiniteTextView uploadTitle;

  @Bindable
  protected com.teldelor.demo.meeting.wizard.MeetingWizardViewModel mViewModel;

  /**
   * Calls super first with the local field count, which tells the base class how many observable
   * fields the subclass will watch, then stores each view in its matching field. Parameters run in
   * alphabetical order of the field names, and many share a type, for example twenty-three
   * DefiniteTextView views, so two swapped arguments would still compile and silently bind the
   * wrong view.
   */
  protected FragmentMeetingWizardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentScrollWrap, com.google.android.material.button.MaterialButton deleteFileBtn, com.google.android.material.textfield.TextInputLayout durationContainer, com.google.android.material.textfield.MaterialAutoCompleteTextView durationEdit, com.teldelor.demo.ui.views.DefiniteTextView durationTitle, com.teldelor.demo.ui.views.DefiniteTextView errorNotice, com.teldelor.demo.ui.views.DefiniteTextView fileExtension, com.teldelor.demo.ui.views.DefiniteTextView fileName, android.widget.LinearLayout fileUploadContainer, com.teldelor.demo.ui.views.DefiniteTextView guestErrorMessage, androidx.recyclerview.widget.RecyclerView guestGridPersonsView, android.widget.LinearLayout guestListWrap, com.google.android.material.button.MaterialButton guestPlusWrapCard, android.widget.ProgressBar guestProgressBarTeammember, com.teldelor.demo.ui.views.DefiniteTextView guestTeamMembersTitle, androidx.constraintlayout.widget.ConstraintLayout guestWrapView, com.teldelor.demo.ui.views.DefiniteTextView hostErrorMessage, androidx.recyclerview.widget.RecyclerView hostGridPersonsView, android.widget.LinearLayout hostListWrap, com.google.android.material.button.MaterialButton hostPlusWrapCard, android.widget.ProgressBar hostProgressBarTeammember, com.teldelor.demo.ui.views.DefiniteTextView hostTeamMembersTitle, androidx.constraintlayout.widget.ConstraintLayout hostWrapView, android.widget.LinearLayout infoContainer, androidx.constraintlayout.widget.ConstraintLayout location, com.google.android.material.textfield.TextInputLayout locationContainer, com.google.android.material.textfield.MaterialAutoCompleteTextView locationEdit, android.widget.FrameLayout locationOther, com.google.android.material.textfield.MaterialAutoCompleteTextView locationOtherAutocomplete, com.google.android.material.textfield.TextInputLayout locationOtherEditContainer, com.google.android.material.textfield.TextInputEditText locationOtherEditText, com.google.android.material.textfield.TextInputLayout locationOtherSpinnerContainer, com.teldelor.demo.ui.views.DefiniteTextView locationTitle, android.widget.FrameLayout logoContainer, android.widget.ImageView logoImage, com.google.android.material.textfield.TextInputEditText messageEdit, com.google.android.material.textfield.TextInputLayout messageEditContainer, com.teldelor.demo.ui.views.DefiniteTextView messageSubtitle, com.teldelor.demo.ui.views.DefiniteTextView messageTitle, android.widget.LinearLayout otherSideContentContainer, androidx.recyclerview.widget.RecyclerView otherSideContentList, com.teldelor.demo.ui.views.DefiniteTextView otherSideContentTitle, android.widget.LinearLayout otherSideGroupContainer, android.widget.LinearLayout otherSideProductsActionContainer, com.teldelor.demo.ui.views.DefiniteTextView otherSideProductsAll, com.teldelor.demo.ui.views.DefiniteTextView otherSideProductsChosenText, android.widget.LinearLayout otherSideProductsContainer, androidx.recyclerview.widget.RecyclerView otherSideProductsList, com.teldelor.demo.ui.views.DefiniteTextView otherSideProductsTitle, android.widget.LinearLayout ownContentContainer, androidx.recyclerview.widget.RecyclerView ownContentList, com.teldelor.demo.ui.views.DefiniteTextView ownContentTitle, android.widget.LinearLayout ownGroupContainer, android.widget.LinearLayout ownProductsActionContainer, com.teldelor.demo.ui.views.DefiniteTextView ownProductsAll, com.teldelor.demo.ui.views.DefiniteTextView ownProductsChosenText, android.widget.LinearLayout ownProductsContainer, androidx.recyclerview.widget.RecyclerView ownProductsList, com.teldelor.demo.ui.views.DefiniteTextView ownProductsTitle, com.google.android.material.textfield.TextInputEditText subjectEdit, com.google.android.material.textfield.TextInputLayout subjectEditContainer, com.teldelor.demo.ui.views.DefiniteTextView subjectTitle, com.teldelor.demo.ui.views.DefiniteTextView uploadDescription, androidx.constraintlayout.widget.ConstraintLayout uploadInfoContainer, com.teldelor.demo.ui.views.DefiniteTextView uploadLink, com.google.android.material.progressindicator.LinearProgressIndicator uploadProgress, com.teldelor.demo.ui.views.DefiniteTextView uploadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentScrollWrap = contentScrollWrap;
    this.deleteFileBtn = deleteFileBtn;
    this.durationContainer = durationContainer;
    this.durationEdit = durationEdit;
    this.durationTitle = durationTitle;
    this.errorNotice = errorNotice;
    this.fileExtension = fileExtension;
    this.fileName = fileName;
    this.fileUploadContainer = fileUploadContainer;
    this.guestErrorMessage = guestErrorMessage;
    this.guestGridPersonsView = guestGridPersonsView;
    this.guestListWrap = guestListWrap;
    this.guestPlusWrapCard = guestPlusWrapCard;
    this.guestProgressBarTeammember = guestProgressBarTeammember;
    this.guestTeamMembersTitle = guestTeamMembersTitle;
    this.guestWrapView = guestWrapView;
    this.hostErrorMessage = hostErrorMessage;
    this.hostGridPersonsView = hostGridPersonsView;
    this.hostListWrap = hostListWrap;
    this.hostPlusWrapCard = hostPlusWrapCard;
    this.hostProgressBarTeammember = hostProgressBarTeammember;
    this.hostTeamMembersTitle = hostTeamMembersTitle;
    this.hostWrapView = hostWrapView;
    this.infoContainer = infoContainer;
    this.location = location;
    this.locationContainer = locationContainer;
    this.locationEdit = locationEdit;
    this.locationOther = locationOther;
    this.locationOtherAutocomplete = locationOtherAutocomplete;
    this.locationOtherEditContainer = locationOtherEditContainer;
    this.locationOtherEditText = locationOtherEditText;
    this.locationOtherSpinnerContainer = locationOtherSpinnerContainer;
    this.locationTitle = locationTitle;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.messageEdit = messageEdit;
    this.messageEditContainer = messageEditContainer;
    this.messageSubtitle = messageSubtitle;
    this.messageTitle = messageTitle;
    this.otherSideContentContainer = otherSideContentContainer;
    this.otherSideContentList = otherSideContentList;
    this.otherSideContentTitle = otherSideContentTitle;
    this.otherSideGroupContainer = otherSideGroupContainer;
    this.otherSideProductsActionContainer = otherSideProductsActionContainer;
    this.otherSideProductsAll = otherSideProductsAll;
    this.otherSideProductsChosenText = otherSideProductsChosenText;
    this.otherSideProductsContainer = otherSideProductsContainer;
    this.otherSideProductsList = otherSideProductsList;
    this.otherSideProductsTitle = otherSideProductsTitle;
    this.ownContentContainer = ownContentContainer;
    this.ownContentList = ownContentList;
    this.ownContentTitle = ownContentTitle;
    this.ownGroupContainer = ownGroupContainer;
    this.ownProductsActionContainer = ownProductsActionContainer;
    this.ownProductsAll = ownProductsAll;
    this.ownProductsChosenText = ownProductsChosenText;
    this.ownProductsContainer = ownProductsContainer;
    this.ownProductsList = ownProductsList;
    this.ownProductsTitle = ownProductsTitle;
    this.subjectEdit = subjectEdit;
    this.subjectEditContainer = subjectEditContainer;
    this.subjectTitle = subjectTitle;
    this.uploadDescription = uploadDescription;
    this.uploadInfoContainer = uploadInfoContainer;
    this.uploadLink = uploadLink;
    this.uploadProgress = uploadProgress;
    this.uploadTitle = uploadTitle;
  }

  public abstract void setViewModel(@Nullable com.teldelor.demo.meeting.wizard.MeetingWizardViewModel viewModel);

  /**
   * Returns the field directly with no check, so it is null until a view model has been stored.
   */
  @Nullable
  public com.teldelor.demo.meeting.wizard.MeetingWizardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout and creates its binding in one call; with attachToRoot false, root only
   * provides layout params and the caller adds the returned root view itself.
   */
  @NonNull
  public static FragmentMeetingWizardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMeetingWizardInfoBinding>inflateInternal(inflater, R.layout.fragment_meeting_wizard_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so layout attributes on the layout's root element have no
   * parent to resolve against and are dropped.
   */
  @NonNull
  public static FragmentMeetingWizardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentMeetingWizardInfoBinding>inflateInternal(inflater, R.layout.fragment_meeting_wizard_info, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from fragment_meeting_wizard_info; the cast
   * assumes the view belongs to that layout.
   */
  public static FragmentMeetingWizardInfoBinding bind(@NonNull View view) {
    return (FragmentMeetingWizardInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_meeting_wizard_info);
  }
}
