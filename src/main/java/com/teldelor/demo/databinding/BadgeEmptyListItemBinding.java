/*
 * Declares typed view fields for the badge_empty_list_item layout and the static entry points that
 * create a binding for it. The short inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads ask the data binding library to inflate
 * or bind this layout and return the concrete subclass instance. BadgeEmptyListItemBindingImpl
 * fills the fields through the protected constructor.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

    public abstract class BadgeEmptyListItemBinding extends ViewDataBinding {
        public final DefiniteTextView badgeTime;

        public final ConstraintLayout container;

        public final Flow flowTop;

        public final ImageView icon;

        public final FrameLayout logoImage;

        public final DefiniteTextView position;

        public final android.widget.ProgressBar progress;

        public final DefiniteTextView title;

        public final LinearLayout topContainer;

        /**
         * Fields are assigned by position. badgeTime, position and title share the type
         * DefiniteTextView, so a swapped argument in a subclass's super call compiles but binds
         * the wrong view.
         */
        protected BadgeEmptyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                DefiniteTextView badgeTime, ConstraintLayout container, Flow flowTop, ImageView icon, FrameLayout logoImage,
                DefiniteTextView position, android.widget.ProgressBar progress, DefiniteTextView title, LinearLayout topContainer
                ) {
                super(_bindingComponent, _root, _localFieldCount);
                        this.badgeTime = badgeTime;
                        this.container = container;
                        this.flowTop = flowTop;
                        this.icon = icon;
                        this.logoImage = logoImage;
                        this.position = position;
                        this.progress = progress;
                        this.title = title;
                        this.topContainer = topContainer;
                }

        /**
         * Overloads without a component use DataBindingUtil's default, which is null unless the
         * app sets one.
         */
        public static BadgeEmptyListItemBinding inflate(LayoutInflater inflater,
                ViewGroup root, boolean attachToRoot) {
                return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        /**
         * With no parent, the layout is inflated with root null and attachToRoot false, so the
         * caller must attach the returned root.
         */
        public static BadgeEmptyListItemBinding inflate(LayoutInflater inflater) {
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        public static BadgeEmptyListItemBinding bind(View view) {
                return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static BadgeEmptyListItemBinding inflate(LayoutInflater inflater,
                ViewGroup root, boolean attachToRoot, Object component) {
                return ViewDataBinding.inflateInternal(inflater, R.layout.badge_empty_list_item, root, attachToRoot, component);
        }

        @Deprecated
        public static BadgeEmptyListItemBinding inflate(LayoutInflater inflater, Object component) {
                return ViewDataBinding.inflateInternal(inflater, R.layout.badge_empty_list_item, null, false, component);
        }

        @Deprecated
        public static BadgeEmptyListItemBinding bind(View view, Object component) {
                // The lookup is keyed by this layout's id, and its result is cast down to this
                // class.
                return (BadgeEmptyListItemBinding)bind(component, view, R.layout.badge_empty_list_item);
        }
        }
