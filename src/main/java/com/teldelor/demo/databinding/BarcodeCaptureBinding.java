/*
 * Declares typed references to the 27 views with ids in the barcode_capture layout. Among them are
 * a CameraSourcePreview, a SurfaceView, a Spinner, a TextInputLayout with a TextInputEditText, and
 * several containers. It also provides the static inflate and bind entry points that produce a
 * binding for that layout. The short overloads pass DataBindingUtil's default component to the
 * deprecated overloads, which call the data binding library for R.layout.barcode_capture and
 * return this class. The final fields are set only through the protected constructor, by a
 * concrete subclass.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.camera.CameraSourcePreview;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

    public abstract class BarcodeCaptureBinding extends ViewDataBinding {
        public final AppBarLayout appBar;

        public final MaterialCardView cameraContainer;

        public final Spinner debugCodeSelector;

        public final ConstraintLayout debugContainer;

        public final Button debugDoneBtn;

        public final CardView debugDoneContainer;

        public final TextInputEditText debugEdit;

        public final TextInputLayout debugInputTextLayout;

        public final MaterialButton errorButton;

        /**
         * Same class as topLayout, declared with its full name. The two are told apart only by
         * constructor position.
         */
        public final androidx.constraintlayout.widget.ConstraintLayout errorContainer;

        public final Flow errorFlow;

        public final ImageView errorIcon;

        /**
         * errorText, errorTitle and title are all DefiniteTextView, and hint, noCameraHint and
         * noCameraTitle are all AppCompatTextView. Swapping any of these in the super call still
         * compiles.
         */
        public final DefiniteTextView errorText;

        public final DefiniteTextView errorTitle;

        /**
         * Guideline is a ConstraintLayout helper that positions other views and draws nothing
         * itself.
         */
        public final Guideline guide;

        public final AppCompatTextView hint;

        public final LinearLayout noCameraContainer;

        public final AppCompatTextView noCameraHint;

        public final AppCompatTextView noCameraTitle;

        /**
         * The binding only holds this reference and does not start or stop anything on it.
         */
        public final CameraSourcePreview preview;

        public final ProgressBar progressBar;

        public final FrameLayout scanOverlay;

        public final SurfaceView surface;

        public final DefiniteTextView title;

        public final Toolbar toolbar;

        public final LinearLayout topContainer;

        public final ConstraintLayout topLayout;

        /**
         * Parameters follow the alphabetical order of the fields and are assigned by position, so
         * a subclass must pass its views in exactly this order.
         */
        protected BarcodeCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar,
                MaterialCardView cameraContainer, Spinner debugCodeSelector, ConstraintLayout debugContainer,
                Button debugDoneBtn, CardView debugDoneContainer, TextInputEditText debugEdit,
                TextInputLayout debugInputTextLayout, MaterialButton errorButton, ConstraintLayout errorContainer,
                Flow errorFlow, ImageView errorIcon, DefiniteTextView errorText, DefiniteTextView errorTitle,
                Guideline guide, AppCompatTextView hint, LinearLayout noCameraContainer, AppCompatTextView noCameraHint,
                AppCompatTextView noCameraTitle, CameraSourcePreview preview, ProgressBar progressBar, FrameLayout scanOverlay,
                SurfaceView surface, DefiniteTextView title, Toolbar toolbar, LinearLayout topContainer, ConstraintLayout topLayout
                ) {
                // The base class receives the component, root view and observable field count
                // before any view field is assigned.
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
                        this.guide = guide;
                        this.hint = hint;
                        this.noCameraContainer = noCameraContainer;
                        this.noCameraHint = noCameraHint;
                        this.noCameraTitle = noCameraTitle;
                        this.preview = preview;
                        this.progressBar = progressBar;
                        this.scanOverlay = scanOverlay;
                        this.surface = surface;
                        this.title = title;
                        this.toolbar = toolbar;
                        this.topContainer = topContainer;
                        this.topLayout = topLayout;
                }

        /**
         * Passes the default component, which stays null unless the app installs one through
         * DataBindingUtil.
         */
        public static BarcodeCaptureBinding inflate(LayoutInflater inflater,
                ViewGroup root, boolean attachToRoot) {
                return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        /**
         * Inflates with a null parent and no attachment, leaving the caller to add the returned
         * root to a container.
         */
        public static BarcodeCaptureBinding inflate(LayoutInflater inflater) {
                return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        /**
         * For a view already inflated from barcode_capture. Nothing is inflated here.
         */
        public static BarcodeCaptureBinding bind(View view) {
                return bind(view, DataBindingUtil.getDefaultComponent());
        }
        @Deprecated
        public static BarcodeCaptureBinding inflate(LayoutInflater inflater,
                ViewGroup root, boolean attachToRoot, Object component) {
                // The inferred type means the binding made for this layout id must be a
                // BarcodeCaptureBinding, or a ClassCastException follows.
                return ViewDataBinding.inflateInternal(inflater, R.layout.barcode_capture, root, attachToRoot, component);
        }

        @Deprecated
        public static BarcodeCaptureBinding inflate(LayoutInflater inflater, Object component) {
                return ViewDataBinding.inflateInternal(inflater, R.layout.barcode_capture, null, false, component);
        }

        @Deprecated
        public static BarcodeCaptureBinding bind(View view, Object component) {
                // Passes the layout id along with the view and casts the returned binding to this
                // class.
                return (BarcodeCaptureBinding)bind(component, view, R.layout.barcode_capture);
        }
        }
