/*
 * Builds the dialog view from the single boolean argument set by show. The checkout button is
 * visible only when that argument is true, and both buttons end by dismissing the dialog.
 */
package com.teldelor.demo.feature.profile.session.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.teldelor.demo.databinding.FeatureSessionBasketDialogLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.ui.setOnSingleClickListener

/**
 * Tells that a session went into the basket: "checkout" hands over to the screen's
 * [SessionBasketHandler] (offered only when a basket menu exists), "continue" closes.
 */
class SessionBasketDialogFragment : FixedDialogFragment() {

    companion object {
        private const val ARG_HAS_BASKET = "SessionBasketDialogFragment.has_basket"

        /**
         * Create the dialog through this method: onCreateView reads ARG_HAS_BASKET from these
         * arguments, and without them the checkout button stays hidden.
         */
        fun show(manager: FragmentManager, tag: String, hasBasketMenu: Boolean) {
            SessionBasketDialogFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_HAS_BASKET, hasBasketMenu) }
            }.show(manager, tag)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = requireNotNull(FeatureSessionBasketDialogLayoutBinding.inflate(inflater, container, false))
        // Missing arguments, or a missing key, count as false and hide the checkout button.
        binding.basketBtnWrap.isVisible = arguments?.getBoolean(ARG_HAS_BASKET) == true
        // The handler is looked up at click time, and a parent fragment implementing
        // SessionBasketHandler is preferred over the activity. If neither implements it, the click
        // only dismisses the dialog.
        binding.basketBtnWrap.setOnSingleClickListener {
            (parentFragment as? SessionBasketHandler ?: activity as? SessionBasketHandler)?.onCheckout(this)
            // Runs after onCheckout, so the handler still gets a dialog that has not yet been
            // dismissed.
            dismiss()
        }
        binding.basketContinueBtnWrap.setOnSingleClickListener { dismiss() }
        return binding.root
    }
}
