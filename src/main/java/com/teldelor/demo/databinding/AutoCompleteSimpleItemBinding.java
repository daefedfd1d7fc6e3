/*
 * Plain view binding for a list item layout whose root is itself a DefiniteTextView. Both inflate
 * methods lead to bind, which wraps that root.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

    public final class AutoCompleteSimpleItemBinding implements ViewBinding {
        private final DefiniteTextView rootView;

        private AutoCompleteSimpleItemBinding(DefiniteTextView rootView
                ) {
                this.rootView = rootView;
        }

        @Override
        public DefiniteTextView getRoot() {
                return rootView;
                }

        public static AutoCompleteSimpleItemBinding inflate(LayoutInflater inflater) {
                return inflate(inflater, null, false);
        }
        
        public static AutoCompleteSimpleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                boolean attachToParent) {
                // Inflates without attaching, so the parent only supplies layout params. Attaching
                // happens through addView below. A null parent with attachToParent true throws at
                // that call.
                final View root = inflater.inflate(R.layout.auto_complete_simple_item, parent, false);
                if (attachToParent) {
                        parent.addView(root);
                        }
                        return bind(root);
                        }
                        
                public static AutoCompleteSimpleItemBinding bind(View rootView) {
                        // A null view throws NullPointerException with the message rootView. A
                        // root that is not a DefiniteTextView throws ClassCastException in the
                        // cast below.
                        if (rootView == null) {
                                throw new NullPointerException("rootView");
                                }
                                        return new AutoCompleteSimpleItemBinding((DefiniteTextView) rootView
                );
                }
        }
