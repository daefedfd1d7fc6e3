/*
 * Declares the typed view references that every layout variant of the on-demand session item
 * shares, plus static factories that inflate that layout or attach to a view already inflated from
 * it. Concrete subclasses build the fields from a mapped slot array and pass them positionally
 * into the single constructor. The factories go through the data binding library, which returns
 * the subclass that matches the layout variant actually inflated. Fields marked @Nullable can be
 * absent in a variant, so code reading them has to check for null first.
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

/**
 * Abstract because each variant subclass supplies its own slot table, dirty-flag handling and
 * binding pass.
 */
public abstract class FeatureSessionOnDemandItemBinding extends ViewDataBinding {

    @NonNull
    public final com.teldelor.demo.ui.views.DefiniteTextView categoryTitle;

    @NonNull
    public final android.widget.FrameLayout categoryWrapper;

    /**
     * Null in the default variant, whose id table has no center_line entry; set in the Land
     * variant.
     */
    @Nullable
    public final androidx.constraintlayout.widget.Guideline centerLine;

    /**
     * The contacts, moderators, speakers and sponsors containers are typed as plain View, so only
     * View methods such as visibility are available without a cast.
     */
    @NonNull
    public final android.view.View contactsContainer;

    @NonNull
    public final android.widget.LinearLayout contactsList;

    @NonNull
    public final com.teldelor.demo.ui.views.DefiniteTextView contactsTitle;

    /**
     * Root of the item layout; each variant passes its slot 0 here and clears that view's tag
     * after mapping.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;

    /**
     * Marked nullable, so callers check it before use.
     */
    @Nullable
    public final com.teldelor.demo.ui.views.DefiniteTextView description;

    @NonNull
    public final android.widget.FrameLayout descriptionWrap;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout exhibitorContainer;

    @NonNull
    public final com.teldelor.demo.ui.views.DefiniteTextView exhibitorLocation;

    @NonNull
    public final com.teldelor.libraries.utils.widget.UniversalExternalImage exhibitorLogo;

    @NonNull
    public final com.google.android.material.card.MaterialCardView exhibitorLogoWrapper;

    @NonNull
    public final com.teldelor.demo.ui.views.DefiniteTextView exhibitorTitle;

    @NonNull
    public final android.widget.FrameLayout liveCard;

    @NonNull
    public final android.widget.ImageView liveImage;

    @NonNull
    public final com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage;

    @NonNull
    public final com.google.android.material.card.MaterialCardView logoImageContainer;

    @NonNull
    public final android.view.View moderatorsContainer;

    @NonNull
    public final android.widget.LinearLayout moderatorsList;

    @NonNull
    public final com.teldelor.demo.ui.views.DefiniteTextView moderatorsTitle;

    @NonNull
    public final android.widget.LinearLayout personsContainer;

    @NonNull
    public final android.widget.ImageView playIcon;

    @NonNull
    public final android.widget.FrameLayout playWrapper;

    @NonNull
    public final android.view.View speakersContainer;

    @NonNull
    public final android.widget.LinearLayout speakersList;

    @NonNull
    public final com.teldelor.demo.ui.views.DefiniteTextView speakersTitle;

    @NonNull
    public final android.view.View sponsorsContainer;

    @NonNull
    public final android.widget.LinearLayout sponsorsList;

    @NonNull
    public final com.teldelor.demo.ui.views.DefiniteTextView sponsorsTitle;

    @NonNull
    public final com.google.android.flexbox.FlexboxLayout tags;

    /**
     * Null in the default variant; only the Land variant maps a tagsContainer view.
     */
    @Nullable
    public final com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout tagsContainer;

    @NonNull
    public final com.teldelor.demo.ui.views.DefiniteTextView timeText;

    @NonNull
    public final com.teldelor.demo.ui.views.DefiniteTextView title;

    /**
     * Parameters follow the field names in alphabetical order and are assigned one to one. Many
     * share a type, such as the DefiniteTextView ones, so a subclass that passes arguments out of
     * order still compiles but silently swaps views. _localFieldCount is handed to the base class
     * to size its table of observed fields.
     */
    protected FeatureSessionOnDemandItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.teldelor.demo.ui.views.DefiniteTextView categoryTitle,
        android.widget.FrameLayout categoryWrapper,
        androidx.constraintlayout.widget.Guideline centerLine, android.view.View contactsContainer,
        android.widget.LinearLayout contactsList,
        com.teldelor.demo.ui.views.DefiniteTextView contactsTitle,
        androidx.constraintlayout.widget.ConstraintLayout content,
        com.teldelor.demo.ui.views.DefiniteTextView description,
        android.widget.FrameLayout descriptionWrap,
        androidx.constraintlayout.widget.ConstraintLayout exhibitorContainer,
        com.teldelor.demo.ui.views.DefiniteTextView exhibitorLocation,
        com.teldelor.libraries.utils.widget.UniversalExternalImage exhibitorLogo,
        com.google.android.material.card.MaterialCardView exhibitorLogoWrapper,
        com.teldelor.demo.ui.views.DefiniteTextView exhibitorTitle,
        android.widget.FrameLayout liveCard, android.widget.ImageView liveImage,
        com.teldelor.libraries.utils.widget.UniversalExternalImage logoImage,
        com.google.android.material.card.MaterialCardView logoImageContainer,
        android.view.View moderatorsContainer, android.widget.LinearLayout moderatorsList,
        com.teldelor.demo.ui.views.DefiniteTextView moderatorsTitle,
        android.widget.LinearLayout personsContainer, android.widget.ImageView playIcon,
        android.widget.FrameLayout playWrapper, android.view.View speakersContainer,
        android.widget.LinearLayout speakersList,
        com.teldelor.demo.ui.views.DefiniteTextView speakersTitle,
        android.view.View sponsorsContainer, android.widget.LinearLayout sponsorsList,
        com.teldelor.demo.ui.views.DefiniteTextView sponsorsTitle,
        com.google.android.flexbox.FlexboxLayout tags,
        com.teldelor.demo.feature.ui.views.SubjectTagsExpandedFrameLayout tagsContainer,
        com.teldelor.demo.ui.views.DefiniteTextView timeText,
        com.teldelor.demo.ui.views.DefiniteTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryTitle = categoryTitle;
        this.categoryWrapper = categoryWrapper;
        this.centerLine = centerLine;
        this.contactsContainer = contactsContainer;
        this.contactsList = contactsList;
        this.contactsTitle = contactsTitle;
        this.content = content;
        this.description = description;
        this.descriptionWrap = descriptionWrap;
        this.exhibitorContainer = exhibitorContainer;
        this.exhibitorLocation = exhibitorLocation;
        this.exhibitorLogo = exhibitorLogo;
        this.exhibitorLogoWrapper = exhibitorLogoWrapper;
        this.exhibitorTitle = exhibitorTitle;
        this.liveCard = liveCard;
        this.liveImage = liveImage;
        this.logoImage = logoImage;
        this.logoImageContainer = logoImageContainer;
        this.moderatorsContainer = moderatorsContainer;
        this.moderatorsList = moderatorsList;
        this.moderatorsTitle = moderatorsTitle;
        this.personsContainer = personsContainer;
        this.playIcon = playIcon;
        this.playWrapper = playWrapper;
        this.speakersContainer = speakersContainer;
        this.speakersList = speakersList;
        this.speakersTitle = speakersTitle;
        this.sponsorsContainer = sponsorsContainer;
        this.sponsorsList = sponsorsList;
        this.sponsorsTitle = sponsorsTitle;
        this.tags = tags;
        this.tagsContainer = tagsContainer;
        this.timeText = timeText;
        this.title = title;
    }

    /**
     * Uses the library's default binding component, so the result is the same as calling the
     * deprecated overload with that component.
     */
    public static FeatureSessionOnDemandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeatureSessionOnDemandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.feature_session_on_demand_item into root, attaching it
        // only when attachToRoot is true, and returns the binding the library builds for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.feature_session_on_demand_item, root, attachToRoot, component);
    }

    /**
     * With no parent, the inflater cannot resolve the root element's layout parameters against a
     * container, and the view comes back unattached.
     */
    public static FeatureSessionOnDemandItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeatureSessionOnDemandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot set to false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.feature_session_on_demand_item, null, false, component);
    }

    /**
     * Attaches a binding to a view already inflated from this layout instead of inflating a new
     * one.
     */
    public static FeatureSessionOnDemandItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeatureSessionOnDemandItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build; the cast relies on that
        // class extending this one.
        return (FeatureSessionOnDemandItemBinding)bind(component, view, R.layout.feature_session_on_demand_item);
    }

    

}
