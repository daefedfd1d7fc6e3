/*
 * Abstract binding for the matching_proposed_item layout that exposes fourteen views by name, so
 * callers can fill them without lookups. The views are a wrapping FrameLayout, a MaterialCardView
 * logo container with a UniversalExternalImage, an ImageView, a FlexboxLayout with its FrameLayout
 * wrapper, a FrameLayout progress wrapper and eight TextViews. The static inflate and bind
 * factories pass the matching_proposed_item layout id and the default binding component to
 * ViewDataBinding. The instance they return is a subclass that resolves every view and passes them
 * to the protected constructor in the declared parameter order.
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

public abstract class MatchingProposedItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout itemWrapView;

  /**
   * A MaterialCardView from the material components library. The logo image field is a separate
   * member typed UniversalExternalImage.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView logoContainer;

  @NonNull
  public final android.widget.ImageView microphoneIcon;

  /**
   * A FlexboxLayout from the flexbox library, which wraps its children onto further lines when a
   * line runs out of space. Children added at run time go here.
   */
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout proposedCategoriesFlexbox;

  @NonNull
  public final android.widget.FrameLayout proposedCategoriesWrap;

  @NonNull
  public final com.teldelor.libraries.utils.widget.UniversalExternalImage proposedLogo;

  @NonNull
  public final android.widget.TextView proposedPersonCompany;

  @NonNull
  public final android.widget.TextView proposedPersonLocation;

  @NonNull
  public final android.widget.TextView proposedPersonPosition;

  @NonNull
  public final android.widget.TextView proposedPersonTitle;

  @NonNull
  public final android.widget.TextView proposedProgressText;

  /**
   * A FrameLayout; the progress text is exposed as its own TextView field, proposedProgressText.
   */
  @NonNull
  public final android.widget.FrameLayout proposedProgressWrap;

  @NonNull
  public final android.widget.TextView proposedText;

  /**
   * A TextView like the other text fields. Its visibility is not set anywhere in this class, so
   * callers must show or hide it themselves.
   */
  @NonNull
  public final android.widget.TextView tvMatchMakingInformationEmpty;

  /**
   * The fourteen views are only stored, never checked or changed. The argument order must match
   * the field order the subclass passes, because the parameters are positional and several share
   * the type TextView or FrameLayout. A swapped pair would compile but land in the wrong field.
   */
  protected MatchingProposedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout itemWrapView, com.google.android.material.card.MaterialCardView logoContainer, android.widget.ImageView microphoneIcon, com.google.android.flexbox.FlexboxLayout proposedCategoriesFlexbox, android.widget.FrameLayout proposedCategoriesWrap, com.teldelor.libraries.utils.widget.UniversalExternalImage proposedLogo, android.widget.TextView proposedPersonCompany, android.widget.TextView proposedPersonLocation, android.widget.TextView proposedPersonPosition, android.widget.TextView proposedPersonTitle, android.widget.TextView proposedProgressText, android.widget.FrameLayout proposedProgressWrap, android.widget.TextView proposedText, android.widget.TextView tvMatchMakingInformationEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemWrapView = itemWrapView;
    this.logoContainer = logoContainer;
    this.microphoneIcon = microphoneIcon;
    this.proposedCategoriesFlexbox = proposedCategoriesFlexbox;
    this.proposedCategoriesWrap = proposedCategoriesWrap;
    this.proposedLogo = proposedLogo;
    this.proposedPersonCompany = proposedPersonCompany;
    this.proposedPersonLocation = proposedPersonLocation;
    this.proposedPersonPosition = proposedPersonPosition;
    this.proposedPersonTitle = proposedPersonTitle;
    this.proposedProgressText = proposedProgressText;
    this.proposedProgressWrap = proposedProgressWrap;
    this.proposedText = proposedText;
    this.tvMatchMakingInformationEmpty = tvMatchMakingInformationEmpty;
  }

  @NonNull
  public static MatchingProposedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, so root must be non-null.
    return ViewDataBinding.<MatchingProposedItemBinding>inflateInternal(inflater, R.layout.matching_proposed_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MatchingProposedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from a parent are not applied and the caller
    // adds getRoot() itself.
    return ViewDataBinding.<MatchingProposedItemBinding>inflateInternal(inflater, R.layout.matching_proposed_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MatchingProposedItemBinding bind(@NonNull View view) {
    // Binds an already inflated matching_proposed_item tree. The cast assumes the binding found
    // for that layout id is of this type.
    return (MatchingProposedItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.matching_proposed_item);
  }
}
