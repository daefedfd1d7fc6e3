/*
 * Exposes the views of the feature_activity_session_ondemand_profile layout as public final fields
 * and holds one OnlineSessionInteraction handler for layout expressions. A subclass passes every
 * view through the protected constructor and implements setHandler; getHandler only reads the
 * protected field. The static inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and delegate to deprecated overloads, which use
 * inflateInternal or ViewDataBinding.bind with this layout id and return the binding typed as this
 * class.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.feature.profile.session.interfaces.OnlineSessionInteraction;
import com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.widget.ExpandableTextViewNew;
import com.teldelor.libraries.utils.widget.UniversalExternalImage;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FeatureActivitySessionOndemandProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DefiniteTextView categoryTitle;

  @NonNull
  public final FrameLayout categoryWrapper;

  @NonNull
  public final ConstraintLayout contactsContainer;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View contactsDivider;

  @NonNull
  public final ProgressBar contactsProgressBar;

  @NonNull
  public final FrameLayout contactsTitleWrap;

  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ConstraintLayout exhibitorContainer;

  @NonNull
  public final DefiniteTextView exhibitorLocation;

  @NonNull
  public final UniversalExternalImage exhibitorLogo;

  @NonNull
  public final MaterialCardView exhibitorLogoWrapper;

  @NonNull
  public final DefiniteTextView exhibitorTitle;

  @NonNull
  public final MaterialButton expandButton;

  @NonNull
  public final MaterialButton infoExpand;

  @NonNull
  public final ExpandableTextViewNew infoText;

  @NonNull
  public final DefiniteTextView infoTitle;

  @NonNull
  public final ConstraintLayout moderatorsContainer;

  @NonNull
  public final FrameLayout moderatorsContent;

  @NonNull
  public final ProgressBar moderatorsProgressBar;

  @NonNull
  public final DefiniteTextView moderatorsTitle;

  @NonNull
  public final FrameLayout moderatorsTitleContainer;

  @NonNull
  public final FrameLayout personExpandGradient;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final FrameLayout playWrapper;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FrameLayout sessionContactsContent;

  @NonNull
  public final DefiniteTextView sessionContactsTitle;

  @NonNull
  public final ConstraintLayout sessionContentWrap;

  @NonNull
  public final UniversalExternalImage sessionLogo;

  @NonNull
  public final ProgressBar sessionProgressBar;

  @NonNull
  public final FrameLayout sessionSpeakersContent;

  @NonNull
  public final DefiniteTextView sessionSpeakersTitle;

  @NonNull
  public final DefiniteTextView sessionTitle;

  @NonNull
  public final ConstraintLayout speakersContainer;

  @NonNull
  public final ProgressBar speakersProgressBar;

  @NonNull
  public final FrameLayout speakersTitleWrap;

  @NonNull
  public final ConstraintLayout sponsorsContainer;

  @NonNull
  public final FrameLayout sponsorsContent;

  @NonNull
  public final ProgressBar sponsorsProgressBar;

  @NonNull
  public final DefiniteTextView sponsorsTitle;

  @NonNull
  public final LinearLayout subjectTagsContainer;

  /**
   * Also a plain View, like contactsDivider.
   */
  @NonNull
  public final View tagDivider;

  @NonNull
  public final FlexboxLayout tags;

  @NonNull
  public final SubjectTagsExpandedFrameLayout tagsContainer;

  @NonNull
  public final DefiniteTextView tagsTitle;

  @NonNull
  public final DefiniteTextView timeText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton watchVideoBtn;

  /**
   * Protected so the subclass's setHandler can assign it; it stays null until a handler is set.
   */
  protected OnlineSessionInteraction mHandler;

  /**
   * Parameters follow the fields' alphabetical order. Several share a type, such as
   * DefiniteTextView, FrameLayout, ProgressBar, ConstraintLayout and MaterialButton, so a swapped
   * pair still compiles but puts views into the wrong fields. Each argument is stored unchanged.
   */
  protected FeatureActivitySessionOndemandProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, DefiniteTextView categoryTitle,
      FrameLayout categoryWrapper, ConstraintLayout contactsContainer, View contactsDivider,
      ProgressBar contactsProgressBar, FrameLayout contactsTitleWrap, CoordinatorLayout content,
      LinearLayout descriptionContainer, ConstraintLayout exhibitorContainer,
      DefiniteTextView exhibitorLocation, UniversalExternalImage exhibitorLogo,
      MaterialCardView exhibitorLogoWrapper, DefiniteTextView exhibitorTitle,
      MaterialButton expandButton, MaterialButton infoExpand, ExpandableTextViewNew infoText,
      DefiniteTextView infoTitle, ConstraintLayout moderatorsContainer,
      FrameLayout moderatorsContent, ProgressBar moderatorsProgressBar,
      DefiniteTextView moderatorsTitle, FrameLayout moderatorsTitleContainer,
      FrameLayout personExpandGradient, ImageView playIcon, FrameLayout playWrapper,
      NestedScrollView scrollView, FrameLayout sessionContactsContent,
      DefiniteTextView sessionContactsTitle, ConstraintLayout sessionContentWrap,
      UniversalExternalImage sessionLogo, ProgressBar sessionProgressBar,
      FrameLayout sessionSpeakersContent, DefiniteTextView sessionSpeakersTitle,
      DefiniteTextView sessionTitle, ConstraintLayout speakersContainer,
      ProgressBar speakersProgressBar, FrameLayout speakersTitleWrap,
      ConstraintLayout sponsorsContainer, FrameLayout sponsorsContent,
      ProgressBar sponsorsProgressBar, DefiniteTextView sponsorsTitle,
      LinearLayout subjectTagsContainer, View tagDivider, FlexboxLayout tags,
      SubjectTagsExpandedFrameLayout tagsContainer, DefiniteTextView tagsTitle,
      DefiniteTextView timeText, Toolbar toolbar, MaterialButton watchVideoBtn) {
    // The local field count comes from the subclass and tells the superclass how many observed
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.categoryTitle = categoryTitle;
    this.categoryWrapper = categoryWrapper;
    this.contactsContainer = contactsContainer;
    this.contactsDivider = contactsDivider;
    this.contactsProgressBar = contactsProgressBar;
    this.contactsTitleWrap = contactsTitleWrap;
    this.content = content;
    this.descriptionContainer = descriptionContainer;
    this.exhibitorContainer = exhibitorContainer;
    this.exhibitorLocation = exhibitorLocation;
    this.exhibitorLogo = exhibitorLogo;
    this.exhibitorLogoWrapper = exhibitorLogoWrapper;
    this.exhibitorTitle = exhibitorTitle;
    this.expandButton = expandButton;
    this.infoExpand = infoExpand;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.moderatorsContainer = moderatorsContainer;
    this.moderatorsContent = moderatorsContent;
    this.moderatorsProgressBar = moderatorsProgressBar;
    this.moderatorsTitle = moderatorsTitle;
    this.moderatorsTitleContainer = moderatorsTitleContainer;
    this.personExpandGradient = personExpandGradient;
    this.playIcon = playIcon;
    this.playWrapper = playWrapper;
    this.scrollView = scrollView;
    this.sessionContactsContent = sessionContactsContent;
    this.sessionContactsTitle = sessionContactsTitle;
    this.sessionContentWrap = sessionContentWrap;
    this.sessionLogo = sessionLogo;
    this.sessionProgressBar = sessionProgressBar;
    this.sessionSpeakersContent = sessionSpeakersContent;
    this.sessionSpeakersTitle = sessionSpeakersTitle;
    this.sessionTitle = sessionTitle;
    this.speakersContainer = speakersContainer;
    this.speakersProgressBar = speakersProgressBar;
    this.speakersTitleWrap = speakersTitleWrap;
    this.sponsorsContainer = sponsorsContainer;
    this.sponsorsContent = sponsorsContent;
    this.sponsorsProgressBar = sponsorsProgressBar;
    this.sponsorsTitle = sponsorsTitle;
    this.subjectTagsContainer = subjectTagsContainer;
    this.tagDivider = tagDivider;
    this.tags = tags;
    this.tagsContainer = tagsContainer;
    this.tagsTitle = tagsTitle;
    this.timeText = timeText;
    this.toolbar = toolbar;
    this.watchVideoBtn = watchVideoBtn;
  }

  /**
   * Abstract here, so the subclass decides how the handler is stored and applied. getHandler reads
   * only mHandler, so an implementation that does not assign it leaves getHandler returning null.
   */
  public abstract void setHandler(@Nullable OnlineSessionInteraction handler);

  @Nullable
  public OnlineSessionInteraction getHandler() {
    // Returns the stored reference as is, null when no handler has been set.
    return mHandler;
  }

  @NonNull
  public static FeatureActivitySessionOndemandProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component looked up at call time and passes it to the overload that does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureActivitySessionOndemandProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only provides layout params; with true, the inflated tree is
    // added to root.
    return ViewDataBinding.<FeatureActivitySessionOndemandProfileBinding>inflateInternal(inflater, R.layout.feature_activity_session_ondemand_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureActivitySessionOndemandProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The default component is fetched here and passed on, so callers need no component of their
    // own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureActivitySessionOndemandProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the layout is inflated without parent layout params and left
    // detached.
    return ViewDataBinding.<FeatureActivitySessionOndemandProfileBinding>inflateInternal(inflater, R.layout.feature_activity_session_ondemand_profile, null, false, component);
  }

  public static FeatureActivitySessionOndemandProfileBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureActivitySessionOndemandProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this abstract
    // type.
    return (FeatureActivitySessionOndemandProfileBinding)bind(component, view, R.layout.feature_activity_session_ondemand_profile);
  }
}
