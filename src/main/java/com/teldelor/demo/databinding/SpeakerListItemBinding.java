/*
 * Declares the typed view handles for the speaker list item layout and the static entry points
 * that create or attach a binding for it. Each bind and inflate overload either fills in the
 * library's default component or passes the given one to ViewDataBinding.bind or inflateInternal.
 * Both calls are keyed to R.layout.speaker_list_item, and the library's result is cast to this
 * abstract type. The fields are final and set only once, by the constructor a subclass calls with
 * views it has already located.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.StateIconButton;
import com.teldelor.demo.ui.widget.StarProgressGroup;
import com.teldelor.libraries.utils.widget.UniversalExternalImage;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class SpeakerListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvMicrophone;

  @NonNull
  public final ConstraintLayout flLogo;

  @NonNull
  public final UniversalExternalImage image;

  @NonNull
  public final MaterialCardView imageWrap;

  @NonNull
  public final DefiniteTextView name;

  @NonNull
  public final DefiniteTextView secondField;

  @NonNull
  public final FlexboxLayout standsFlexBoxView;

  @NonNull
  public final StateIconButton starButton;

  @NonNull
  public final StarProgressGroup starButtonWrap;

  @NonNull
  public final ProgressBar starProgress;

  @NonNull
  public final DefiniteTextView thirdField;

  /**
   * The view parameters are positional and follow the alphabetical field order. Several share a
   * type (two MaterialCardView, three DefiniteTextView), so swapping two of them compiles but
   * wires the wrong view.
   */
  protected SpeakerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvMicrophone, ConstraintLayout flLogo, UniversalExternalImage image,
      MaterialCardView imageWrap, DefiniteTextView name, DefiniteTextView secondField,
      FlexboxLayout standsFlexBoxView, StateIconButton starButton,
      StarProgressGroup starButtonWrap, ProgressBar starProgress, DefiniteTextView thirdField) {
    // _localFieldCount tells the base class how many observable fields to track. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMicrophone = cvMicrophone;
    this.flLogo = flLogo;
    this.image = image;
    this.imageWrap = imageWrap;
    this.name = name;
    this.secondField = secondField;
    this.standsFlexBoxView = standsFlexBoxView;
    this.starButton = starButton;
    this.starButtonWrap = starButtonWrap;
    this.starProgress = starProgress;
    this.thirdField = thirdField;
  }

  @NonNull
  public static SpeakerListItemBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so callers don't have to supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpeakerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is used for layout parameters, and the view is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeakerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is told the layout id, so the view must have been inflated from
    // speaker_list_item for the cast to fit.
    return (SpeakerListItemBinding)ViewDataBinding.bind(component, view, R.layout.speaker_list_item);
  }

  @Deprecated
  @NonNull
  public static SpeakerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. The caller chooses only the parent, the attach flag and the
    // component.
    return (SpeakerListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.speaker_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SpeakerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeakerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root has no layout parameters from
    // a container.
    return (SpeakerListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.speaker_list_item, null, false, component);
  }
}
