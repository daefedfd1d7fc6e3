/*
 * Defines the binding for the feature_session_item_list layout, exposing each named view of a
 * session list item as a final public field. A subclass passes the views, plus one nested binding,
 * through the protected constructor. The constructor stores each argument in the field of the same
 * name. There are no data variables, so callers fill the item by working on these views directly.
 * The static inflate and bind overloads add the default DataBindingUtil component when none is
 * given and end in ViewDataBinding's inflateInternal or bind with this layout id.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.libraries.utils.widget.UniversalExternalImage;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unchecked")
public abstract class FeatureSessionItemListBinding extends ViewDataBinding {
  /**
   * Parameters come in alphabetical order of field name, so inserting a view shifts every later
   * position; a subclass must keep its casts aligned with this order.
   */
  protected FeatureSessionItemListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton basketButton, DefiniteTextView bookedTv,
      FrameLayout buttonsWrapper, DefiniteTextView categoryTitle, FrameLayout categoryWrapper,
      LinearLayout contactsContainer, LinearLayout contactsList, DefiniteTextView contactsTitle,
      FrameLayout content, DefiniteTextView dateTitle, DefiniteTextView dayAlertText,
      ConstraintLayout exhibitorContainer, DefiniteTextView exhibitorLocation,
      UniversalExternalImage exhibitorLogo, MaterialCardView exhibitorLogoWrapper,
      DefiniteTextView exhibitorTitle, ImageButton gotoSessionButton,
      MaterialCardView imageContainer, DefiniteTextView inBasketBtn, DefiniteTextView isOverMarker,
      FrameLayout labelsWrapper, FrameLayout liveCard, ImageView liveImage,
      LinearLayout llInfoBlock, DefiniteTextView locationTitle, UniversalExternalImage logoImage,
      LinearLayout moderatorsContainer, LinearLayout moderatorsList,
      DefiniteTextView moderatorsTitle, LinearLayout paidContainer, DefiniteTextView price,
      ScheduleContainerBinding scheduleGroup, DefiniteTextView sessionTitle,
      LinearLayout speakersContainer, LinearLayout speakersList,
      LinearLayout speakersModeratorsWrapper, DefiniteTextView speakersTitle,
      LinearLayout sponsorsContainer, LinearLayout sponsorsList, DefiniteTextView sponsorsTitle,
      FlexboxLayout tags, DefiniteTextView timeLocalTitle, DefiniteTextView timeTitle,
      ConstraintLayout topContainer, DefiniteTextView typeTitle) {
    // The parent constructor runs before any field below is assigned, so the fields are still null
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.basketButton = basketButton;
    this.bookedTv = bookedTv;
    this.buttonsWrapper = buttonsWrapper;
    this.categoryTitle = categoryTitle;
    this.categoryWrapper = categoryWrapper;
    this.contactsContainer = contactsContainer;
    this.contactsList = contactsList;
    this.contactsTitle = contactsTitle;
    this.content = content;
    this.dateTitle = dateTitle;
    this.dayAlertText = dayAlertText;
    this.exhibitorContainer = exhibitorContainer;
    this.exhibitorLocation = exhibitorLocation;
    // exhibitorLogo and logoImage share the UniversalExternalImage type, so any call that works on
    // one also works on the other.
    this.exhibitorLogo = exhibitorLogo;
    this.exhibitorLogoWrapper = exhibitorLogoWrapper;
    this.exhibitorTitle = exhibitorTitle;
    this.gotoSessionButton = gotoSessionButton;
    this.imageContainer = imageContainer;
    this.inBasketBtn = inBasketBtn;
    this.isOverMarker = isOverMarker;
    this.labelsWrapper = labelsWrapper;
    this.liveCard = liveCard;
    this.liveImage = liveImage;
    this.llInfoBlock = llInfoBlock;
    this.locationTitle = locationTitle;
    this.logoImage = logoImage;
    this.moderatorsContainer = moderatorsContainer;
    this.moderatorsList = moderatorsList;
    this.moderatorsTitle = moderatorsTitle;
    this.paidContainer = paidContainer;
    this.price = price;
    // Stores the nested binding as is; no argument is checked for null.
    this.scheduleGroup = scheduleGroup;
    this.sessionTitle = sessionTitle;
    this.speakersContainer = speakersContainer;
    this.speakersList = speakersList;
    this.speakersModeratorsWrapper = speakersModeratorsWrapper;
    this.speakersTitle = speakersTitle;
    this.sponsorsContainer = sponsorsContainer;
    this.sponsorsList = sponsorsList;
    this.sponsorsTitle = sponsorsTitle;
    this.tags = tags;
    this.timeLocalTitle = timeLocalTitle;
    this.timeTitle = timeTitle;
    this.topContainer = topContainer;
    this.typeTitle = typeTitle;
  }

  /**
   * basketButton is an ImageButton and inBasketBtn a DefiniteTextView, so the basket has both an
   * icon view and a text view.
   */
  public final ImageButton basketButton;

  public final DefiniteTextView bookedTv;

  public final FrameLayout buttonsWrapper;

  public final DefiniteTextView categoryTitle;

  public final FrameLayout categoryWrapper;

  /**
   * Contacts, moderators, speakers and sponsors each come as a LinearLayout container, a
   * LinearLayout list and a DefiniteTextView title, so the four sections can be filled the same
   * way.
   */
  public final LinearLayout contactsContainer;

  public final LinearLayout contactsList;

  public final DefiniteTextView contactsTitle;

  public final FrameLayout content;

  public final DefiniteTextView dateTitle;

  public final DefiniteTextView dayAlertText;

  public final ConstraintLayout exhibitorContainer;

  public final DefiniteTextView exhibitorLocation;

  public final UniversalExternalImage exhibitorLogo;

  public final MaterialCardView exhibitorLogoWrapper;

  public final DefiniteTextView exhibitorTitle;

  public final ImageButton gotoSessionButton;

  public final MaterialCardView imageContainer;

  public final DefiniteTextView inBasketBtn;

  public final DefiniteTextView isOverMarker;

  public final FrameLayout labelsWrapper;

  public final FrameLayout liveCard;

  public final ImageView liveImage;

  public final LinearLayout llInfoBlock;

  public final DefiniteTextView locationTitle;

  public final UniversalExternalImage logoImage;

  public final LinearLayout moderatorsContainer;

  public final LinearLayout moderatorsList;

  public final DefiniteTextView moderatorsTitle;

  public final LinearLayout paidContainer;

  public final DefiniteTextView price;

  /**
   * A nested binding object rather than a view, so its views are reached through its own fields.
   */
  public final ScheduleContainerBinding scheduleGroup;

  public final DefiniteTextView sessionTitle;

  public final LinearLayout speakersContainer;

  public final LinearLayout speakersList;

  public final LinearLayout speakersModeratorsWrapper;

  public final DefiniteTextView speakersTitle;

  public final LinearLayout sponsorsContainer;

  public final LinearLayout sponsorsList;

  public final DefiniteTextView sponsorsTitle;

  public final FlexboxLayout tags;

  public final DefiniteTextView timeLocalTitle;

  public final DefiniteTextView timeTitle;

  public final ConstraintLayout topContainer;

  public final DefiniteTextView typeTitle;

  @NonNull
  public static FeatureSessionItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static FeatureSessionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent lets LayoutInflater build layout params from it; attachToRoot true also
    // adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureSessionItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every factory here uses this same layout id, so all overloads produce the same view tree.
    return ViewDataBinding.<FeatureSessionItemListBinding>inflateInternal(inflater, R.layout.feature_session_item_list, null, false, component);
  }

  @Nullable
  @Deprecated
  public static FeatureSessionItemListBinding inflate(@Nullable LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end in this call or the one above; only root and attachToRoot differ.
    return ViewDataBinding.<FeatureSessionItemListBinding>inflateInternal(inflater, R.layout.feature_session_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureSessionItemListBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureSessionItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from feature_session_item_list.
    return (FeatureSessionItemListBinding)bind(component, view, R.layout.feature_session_item_list);
  }
}
