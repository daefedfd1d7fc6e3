/*
 * Edits one session's rating through SessionRatingViewModel. The stars follow starRatingData, and
 * user changes are written back to starRating. The note comes from a child
 * SessionRatingNoteDialogFragment, which reports through saveRatingNote. Save is refused while
 * starRating is 0; otherwise the view model saves, and the dialog closes once the dismiss data
 * carries non-null infoOrNull.
 */
package com.teldelor.demo.feature.profile.session.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.teldelor.demo.databinding.FeatureSessionRateDialogLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.ui.setOnSingleClickListener

/**
 * Star rating and note of one session. Saving with no star is refused and flagged under the stars.
 */
class SessionRateDialogFragment : FixedDialogFragment(), SessionRatingNoteDialogFragment.CallBack {

    private lateinit var binding: FeatureSessionRateDialogLayoutBinding
    /**
     * The view model is scoped to this dialog, so stars and a note that were never saved go away
     * with it.
     */
    private val viewModel: SessionRatingViewModel by viewModels { SessionRatingViewModel.ViewModelFactory(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeatureSessionRateDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null rating shows as zero stars.
        viewModel.starRatingData.observe(viewLifecycleOwner) { binding.ratingBar.rating = (it ?: 0).toFloat() }
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                // toInt truncates, so a bar value of 3.5 would be stored as 3.
                viewModel.starRating = rating.toInt()
                binding.ratingError.isVisible = false
            }
        }
        // Shown on childFragmentManager, so this dialog is the note dialog's parent fragment; this
        // dialog implements its CallBack.
        binding.btnNote.setOnSingleClickListener { SessionRatingNoteDialogFragment().show(childFragmentManager, null) }
        binding.btnCancel.setOnSingleClickListener { dismiss() }
        binding.btnSave.setOnSingleClickListener {
            if (viewModel.starRating == 0) binding.ratingError.isVisible = true else viewModel.saveRating()
        }
        // A dismiss value whose infoOrNull is null leaves the dialog open.
        viewModel.dismiss.observe(viewLifecycleOwner) { it?.infoOrNull?.let { dismiss() } }
    }

    /**
     * Passes the note from the note dialog to the view model unchanged, including null.
     */
    override fun saveRatingNote(note: String?) = viewModel.setNote(note)

    companion object {
        // The rating entity is stored under this literal key, and whatever reads it must use the
        // same string.
        fun newInstance(rating: UserSessionRatingEntity) = SessionRateDialogFragment().apply {
            arguments = bundleOf("SessionRateDialogFragment.rating" to rating)
        }
    }
}
