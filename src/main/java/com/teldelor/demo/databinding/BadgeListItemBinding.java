/*
 * Holds typed references to the 24 views with ids in the badge_list_item layout and offers the
 * static inflate and bind entry points for it. The convenience overloads supply DataBindingUtil's
 * default component and defer to the deprecated overloads. Those ask the data binding library to
 * inflate or bind R.layout.badge_list_item and hand back this class. The protected constructor is
 * the only place the final fields are set. BadgeListItemBindingImpl calls it with views it finds
 * in the inflated tree, so the public fields are filled once a binding exists.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteButton;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.libraries.utils.widget.UniversalExternalImage;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

    public abstract class BadgeListItemBinding extends ViewDataBinding {
        public final FlexboxLayout accountRoles;

        public final DefiniteTextView badgeTime;

        public final DefiniteButton colocated;

        public final DefiniteTextView company;

        /**
         * This is not the layout root. The subclass finds it by id, while the root LinearLayout is
         * kept there as a private field.
         */
        public final androidx.constraintlayout.widget.ConstraintLayout container;

        public final Flow containerFlow;

        public final com.teldelor.libraries.utils.widget.UniversalExternalImage exhibitorImg;

        public final MaterialCardView exhibitorImgContainer;

        public final android.widget.FrameLayout imageWrap;

        public final MaterialCardView logoContainer;

        public final MaterialButton microphoneIcon;

        public final MaterialButton moderatorIcon;

        public final com.teldelor.libraries.utils.widget.UniversalExternalImage personLogo;

        public final DefiniteTextView position;

        public final android.widget.ProgressBar progress;

        /**
         * star01 to star05 share one type, so only their argument order keeps each field bound to
         * the matching star view.
         */
        public final AppCompatImageView star01;

        public final AppCompatImageView star02;

        public final AppCompatImageView star03;

        public final AppCompatImageView star04;

        public final AppCompatImageView star05;

        public final androidx.constraintlayout.widget.ConstraintLayout starContainer;

        public final android.widget.FrameLayout timeBlockContainer;

        public final DefiniteTextView title;

        public final LinearLayout topContainer;

        /**
         * Parameters run in alphabetical order of field name and are matched by position only.
         * Several groups share types: the five stars, exhibitorImg and personLogo, the two
         * ConstraintLayouts, the two FrameLayouts, the two card and two button views, and the
         * DefiniteTextViews. A misordered argument among these compiles and binds the wrong view.
         */
        protected BadgeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                FlexboxLayout accountRoles, DefiniteTextView badgeTime, DefiniteButton colocated, DefiniteTextView company,
                ConstraintLayout container, Flow containerFlow, UniversalExternalImage exhibitorImg,
                MaterialCardView exhibitorImgContainer, FrameLayout imageWrap, MaterialCardView logoContainer,
                MaterialButton microphoneIcon, MaterialButton moderatorIcon, UniversalExternalImage personLogo,
                DefiniteTextView position, android.widget.ProgressBar progress, AppCompatImageView star01, AppCompatImageView star02,
                AppCompatImageView star03, AppCompatImageView star04, AppCompatImageView star05,
                ConstraintLayout starContainer, FrameLayout timeBlockContainer, DefiniteTextView title, LinearLayout topContainer
                ) {
                super(_bindingComponent, _root, _localFieldCount);
                        this.accountRoles = accountRoles;
                        this.badgeTime = badgeTime;
                        this.colocated = colocated;
                        this.company = company;
                        this.container = container;
                        this.containerFlow = containerFlow;
                        this.exhibitorImg = exhibitorImg;
                        this.exhibitorImgContainer = exhibitorImgContainer;
                        this.imageWrap = imageWrap;
                        this.logoContainer = logoContainer;
                        this.microphoneIcon = microphoneIcon;
                        this.moderatorIcon = moderatorIcon;
                        this.personLogo = personLogo;
                        this.position = position;
                        this.progress = progress;
                        this.star01 = star01;
                        this.star02 = star02;
                        this.star03 = star03;
                        this.star04 = star04;
                        this.star05 = star05;
                        this.starContainer = starContainer;
                        this.timeBlockContainer = timeBlockContainer;
                        this.title = title;
                        this.topContainer = topContainer;
                }

        /**
         * Inflates with root supplying the layout params. attachToRoot decides whether the new
         * view is also added to root.
         */
        public static BadgeListItemBinding inflate(LayoutInflater inflater,
                ViewGroup root, boolean attachToRoot) {
                return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        /**
         * Inflates with no parent and does not attach, leaving the caller to add the root view.
         */
        public static BadgeListItemBinding inflate(LayoutInflater inflater) {
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        /**
         * Binds to a view that already holds this layout rather than inflating a new one.
         */
        public static BadgeListItemBinding bind(View view) {
                return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static BadgeListItemBinding inflate(LayoutInflater inflater,
                ViewGroup root, boolean attachToRoot, Object component) {
                // The return type is inferred, so the binding produced for this layout id must be
                // a BadgeListItemBinding.
                return ViewDataBinding.inflateInternal(inflater, R.layout.badge_list_item, root, attachToRoot, component);
        }

        @Deprecated
        public static BadgeListItemBinding inflate(LayoutInflater inflater, Object component) {
                return ViewDataBinding.inflateInternal(inflater, R.layout.badge_list_item, null, false, component);
        }

        @Deprecated
        public static BadgeListItemBinding bind(View view, Object component) {
                // The lookup is keyed by the layout id passed, and its result is cast down to this
                // class.
                return (BadgeListItemBinding)bind(component, view, R.layout.badge_list_item);
        }
        }
