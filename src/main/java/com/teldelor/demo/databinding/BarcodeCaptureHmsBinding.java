/*
 * Declares the typed view handles for the barcode_capture_hms layout, plus static factories that
 * inflate or bind that layout. Each inflate overload without a component passes the library's
 * default component to the overload that takes one. Those overloads call inflateInternal with the
 * layout resource, which builds the matching binding subclass, and bind does the same for a view
 * that is already inflated. Unlike the portrait and landscape bindings, preview is a plain
 * FrameLayout and there is no surface view field, so code shared across the layouts must not
 * expect those.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

    public abstract class BarcodeCaptureHmsBinding extends ViewDataBinding {
        @NonNull
        public final AppBarLayout appBar;
        @NonNull
        public final MaterialCardView cameraContainer;
        @NonNull
        public final Spinner debugCodeSelector;
        @NonNull
        public final ConstraintLayout debugContainer;
        @NonNull
        public final Button debugDoneBtn;
        @NonNull
        public final CardView debugDoneContainer;
        @NonNull
        public final TextInputEditText debugEdit;
        @NonNull
        public final TextInputLayout debugInputTextLayout;
        @NonNull
        public final com.google.android.material.button.MaterialButton errorButton;
        @NonNull
        public final ConstraintLayout errorContainer;
        @NonNull
        public final androidx.constraintlayout.helper.widget.Flow errorFlow;
        @NonNull
        public final ImageView errorIcon;
        @NonNull
        public final com.teldelor.demo.ui.views.DefiniteTextView errorText;
        @NonNull
        public final com.teldelor.demo.ui.views.DefiniteTextView errorTitle;
        @NonNull
        public final androidx.appcompat.widget.AppCompatTextView hint;
        @NonNull
        public final LinearLayout noCameraContainer;
        @NonNull
        public final androidx.appcompat.widget.AppCompatTextView noCameraHint;
        @NonNull
        public final androidx.appcompat.widget.AppCompatTextView noCameraTitle;
        /**
         * Declared as a FrameLayout, so code that needs the camera preview type from the other
         * layouts cannot use this field for it.
         */
        @NonNull
        public final FrameLayout preview;
        @NonNull
        public final ProgressBar progressBar;
        @NonNull
        public final FrameLayout scanOverlay;
        @NonNull
        public final com.teldelor.demo.ui.views.DefiniteTextView title;
        @NonNull
        public final androidx.appcompat.widget.Toolbar toolbar;
        @NonNull
        public final LinearLayout topContainer;
        /**
         * The layout's root view; the implementation fills it from slot 0 of the bindings array.
         */
        @NonNull
        public final androidx.constraintlayout.widget.ConstraintLayout topLayout;

        /**
         * Receives views already found and cast by a subclass, in this fixed parameter order, and
         * stores each one in its final field. _localFieldCount tells the parent how many
         * observable fields it must track.
         */
        protected BarcodeCaptureHmsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , MaterialCardView cameraContainer
        , Spinner debugCodeSelector
        , ConstraintLayout debugContainer
        , Button debugDoneBtn
        , CardView debugDoneContainer
        , TextInputEditText debugEdit
        , TextInputLayout debugInputTextLayout
        , com.google.android.material.button.MaterialButton errorButton
        , ConstraintLayout errorContainer
        , androidx.constraintlayout.helper.widget.Flow errorFlow
        , ImageView errorIcon
        , com.teldelor.demo.ui.views.DefiniteTextView errorText
        , com.teldelor.demo.ui.views.DefiniteTextView errorTitle
        , androidx.appcompat.widget.AppCompatTextView hint
        , LinearLayout noCameraContainer
        , androidx.appcompat.widget.AppCompatTextView noCameraHint
        , androidx.appcompat.widget.AppCompatTextView noCameraTitle
        , FrameLayout preview
        , ProgressBar progressBar
        , FrameLayout scanOverlay
        , com.teldelor.demo.ui.views.DefiniteTextView title
        , androidx.appcompat.widget.Toolbar toolbar
        , LinearLayout topContainer
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        ) {
            // The parent constructor runs first, so the parent binding is set up before any field
            // of this class is assigned.
            super(_bindingComponent, _root, _localFieldCount);
            this.appBar = appBar;
            this.cameraContainer = cameraContainer;
            this.debugCodeSelector = debugCodeSelector;
            this.debugContainer = debugContainer;
            this.debugDoneBtn = debugDoneBtn;
            this.debugDoneContainer = debugDoneContainer;
            this.debugEdit = debugEdit;
            this.debugInputTextLayout = debugInputTextLayout;
            this.errorButton = errorButton;
            this.errorContainer = errorContainer;
            this.errorFlow = errorFlow;
            this.errorIcon = errorIcon;
            this.errorText = errorText;
            this.errorTitle = errorTitle;
            this.hint = hint;
            this.noCameraContainer = noCameraContainer;
            this.noCameraHint = noCameraHint;
            this.noCameraTitle = noCameraTitle;
            this.preview = preview;
            this.progressBar = progressBar;
            this.scanOverlay = scanOverlay;
            this.title = title;
            this.toolbar = toolbar;
            this.topContainer = topContainer;
            this.topLayout = topLayout;
        }

    /**
     * When root is given and attachToRoot is true, the inflated layout is added to root; otherwise
     * root only supplies layout parameters.
     */
    @NonNull
    public static BarcodeCaptureHmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BarcodeCaptureHmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates barcode_capture_hms and returns the binding built for it, so the return type
        // matches this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.barcode_capture_hms, root, attachToRoot, component);
    }

    @NonNull
    public static BarcodeCaptureHmsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the result comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BarcodeCaptureHmsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the view unattached; the caller must add
        // binding.getRoot() to a container itself.
        return ViewDataBinding.<BarcodeCaptureHmsBinding>inflateInternal(inflater, R.layout.barcode_capture_hms, null, false, component);
    }

    /**
     * Expects a view inflated from barcode_capture_hms; binds it with the default component.
     */
    public static BarcodeCaptureHmsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BarcodeCaptureHmsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Looks up or creates the binding for this layout on the view and casts it to this class.
        return (BarcodeCaptureHmsBinding)bind(component, view, R.layout.barcode_capture_hms);
    }
}
