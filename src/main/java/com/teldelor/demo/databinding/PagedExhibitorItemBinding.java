/*
 * Declares the data-binding view holder for the paged_exhibitor_item layout, exposing each view
 * the layout identifies as a final public field, including starContainer, which is itself a
 * binding for an included layout. Callers obtain an instance through the static inflate or bind
 * methods. The short overloads fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass R.layout.paged_exhibitor_item to ViewDataBinding so the
 * matching concrete binding is built. PagedExhibitorItemBindingImpl supplies that concrete
 * subclass and does the view lookup that fills these fields.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.libraries.utils.widget.UniversalExternalImage;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class PagedExhibitorItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final UniversalExternalImage image;

    @NonNull
    public final MaterialCardView imageWrap;

    @NonNull
    public final DefiniteTextView locationTxt;

    @NonNull
    public final DefiniteTextView nameTxt;

    @NonNull
    public final DefiniteTextView ribbonNew;

    @NonNull
    public final FlexboxLayout standsFlexBoxView;

    /**
     * Child binding for the included star_container layout rather than a plain view, so its own
     * rebinds and lifecycle owner are driven from this binding.
     */
    @NonNull
    public final StarContainerBinding starContainer;

    @NonNull
    public final FlexboxLayout tagsFlexbox;

    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final ConstraintLayout topContainer;

    /**
     * Stores the views it is handed without checking them; the subclass passes views it has
     * already cast from the mapped layout, so each field refers to a view inside _root.
     * _localFieldCount tells ViewDataBinding how many observed local fields to track.
     */
    protected PagedExhibitorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout content, UniversalExternalImage image, MaterialCardView imageWrap,
        DefiniteTextView locationTxt, DefiniteTextView nameTxt, DefiniteTextView ribbonNew,
        FlexboxLayout standsFlexBoxView, StarContainerBinding starContainer,
        FlexboxLayout tagsFlexbox, LinearLayout textContainer, ConstraintLayout topContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.image = image;
        this.imageWrap = imageWrap;
        this.locationTxt = locationTxt;
        this.nameTxt = nameTxt;
        this.ribbonNew = ribbonNew;
        this.standsFlexBoxView = standsFlexBoxView;
        this.starContainer = starContainer;
        this.tagsFlexbox = tagsFlexbox;
        this.textContainer = textContainer;
        this.topContainer = topContainer;
    }

    /**
     * Inflates the layout under root using the default component; with attachToRoot true the new
     * view is added to root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static PagedExhibitorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagedExhibitorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view has no layout parameters from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagedExhibitorItemBinding bind(@NonNull View view) {
        // Wraps a view already inflated from paged_exhibitor_item; the layout id passed on lets
        // ViewDataBinding check the view and pick the matching binding class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagedExhibitorItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here, so changing the layout resource only needs this line and its
        // siblings below.
        return ViewDataBinding.<PagedExhibitorItemBinding>inflateInternal(inflater, R.layout.paged_exhibitor_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PagedExhibitorItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PagedExhibitorItemBinding>inflateInternal(inflater, R.layout.paged_exhibitor_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static PagedExhibitorItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns the general ViewDataBinding type.
        return (PagedExhibitorItemBinding)bind(component, view, R.layout.paged_exhibitor_item);
    }
}
