/*
 * Shows a full-screen dialog for rating one meeting, whose id arrives in the fragment arguments.
 * The layout is bound to a fragment-scoped view model, and the view model's flows and LiveData
 * drive the controls: star activation, the like and team-member spinners, progress, the locked
 * state and the subject. Choices the user makes in the spinners go back through updateLikePosition
 * and updateSelectedPerson. Errors open a child alert dialog, and confirming a retry there calls
 * saveRating again through onConfirm.
 */
package com.teldelor.demo.meeting.ratings.edit

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.MeetingRatingDialogLayoutBinding
import com.teldelor.demo.dialogs.AlertDialogFragment
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.setHidden
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Implements the alert listener so that alert dialogs shown in childFragmentManager can report
 * their buttons back to this fragment.
 */
class MeetingRatingDialogFragment : DialogFragment(), AlertDialogFragment.AlertDialogListener {

    companion object {
        private val TAG = MeetingRatingDialogFragment::class.java.simpleName
        /**
         * Built from the simple class name, so the key reads
         * "MeetingRatingDialogFragment.meeting"; it is public, unlike the child dialog tag.
         */
        val ARGUMENT_MEETING = "$TAG.meeting"
        /**
         * Both error dialogs use this one tag in childFragmentManager.
         */
        private val TAG_DIALOG_CHILD_FRAGMENT = "$TAG.dialog child"

        /**
         * The meeting id goes into the arguments Bundle, which the framework restores when the
         * fragment is recreated, so it is not lost on rotation.
         */
        fun newInstance(meeting: Long): MeetingRatingDialogFragment {
            return MeetingRatingDialogFragment().apply {
                arguments = bundleOf(
                    ARGUMENT_MEETING to meeting
                )
            }
        }
    }

    private lateinit var binding: MeetingRatingDialogLayoutBinding
    /**
     * Created lazily on first access and scoped to this fragment; the factory is given the
     * fragment itself.
     */
    private val viewModel: MeetingRatingDialogViewModel by viewModels {
        MeetingRatingDialogViewModel.ViewModelFactory(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding gets the view model and the view lifecycle owner so that layout expressions
        // can observe LiveData only while the view exists.
        binding = MeetingRatingDialogLayoutBinding.inflate(inflater, container, false).apply {
            viewModel = this@MeetingRatingDialogFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root.apply {
            // dialog is null when the fragment is not shown as a dialog, so the overlay background
            // is then skipped.
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(context, R.color.black_overlay))
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is resized in onStart, after the dialog has been created, so that it fills
        // the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButtonView.setOnSingleClickListener {
            dismiss()
        }

        // Everything in this block starts once the fragment first reaches STARTED; the flows
        // launched into this coroutine scope pause while the fragment is below STARTED.
        lifecycleScope.launchWhenStarted {

            // Re-enables the save button, which progress may have disabled, so the user can try
            // again after the connection error.
            viewModel.noConnectionMessage.observe(viewLifecycleOwner) { dataEvent ->
                dataEvent?.infoOrNull?.let { message ->
                    binding.meetingRatingSaveBtnWrap.isEnabled = true
                    noConnectionErrorInfo(message)
                }
            }

            viewModel.commonErrorMessage.observe(viewLifecycleOwner) { dataEvent ->
                dataEvent?.infoOrNull?.let { message ->
                    val m = message.first ?: message.second?.let { getString(it) }
                    m?.let { commonErrorInfo(it) }
                }
            }

            // While progress is true the save button and content are disabled and the progress bar
            // is visible; false reverses all three.
            viewModel.progress
                .onEach { isProgress ->
                    binding.meetingRatingSaveBtnWrap.isEnabled = !isProgress
                    binding.contentWrap.isEnabled = !isProgress
                    binding.progressBar.setHidden(!isProgress)
                }
                .launchIn(this)

            viewModel.starRatingData
                .onEach { ratingValue ->
                    binding.star1MeetingRating.isActivated = ratingValue > 0
                    binding.star2MeetingRating.isActivated = ratingValue > 1
                    binding.star3MeetingRating.isActivated = ratingValue > 2
                    binding.star4MeetingRating.isActivated = ratingValue > 3
                    binding.star5MeetingRating.isActivated = ratingValue > 4
                }
                .launchIn(this)

            viewModel.likeRatingPosition
                .onEach { p ->
                    val likeSpinner = binding.likeSpinner
                    // The first emission builds the adapter, applies the position and attaches the
                    // listener; later emissions only move the selection.
                    if (likeSpinner.adapter == null) {
                        likeSpinner.adapter = ArrayAdapter(
                            likeSpinner.context, R.layout.spinner_item, viewModel.likeSpinnerItems
                        )
                        likeSpinner.setSelection(p)
                        likeSpinner.onItemSelectedListener =
                            object : AdapterView.OnItemSelectedListener {
                                override fun onNothingSelected(parent: AdapterView<*>) {}
                                override fun onItemSelected(
                                    parent: AdapterView<*>?,
                                    view: View?,
                                    pos: Int,
                                    id: Long
                                ) {
                                    // A user pick goes back to the view model, which may emit the
                                    // same position here again and simply reselect it.
                                    viewModel.updateLikePosition(pos)
                                }
                            }
                    } else {
                        likeSpinner.setSelection(p)
                    }
                }
                .launchIn(this)

            // Only a true value closes the dialog; false is ignored.
            viewModel.finish.observe(viewLifecycleOwner) { dataEvent ->
                dataEvent?.infoOrNull?.let { finish ->
                    if (finish)
                        dismiss()
                }
            }
        }

        // When the meeting is not confirmed, the rating, feedback and like sections are disabled
        // and the icon is shown; false re-enables them and hides it.
        viewModel.notConfirmed.observe(viewLifecycleOwner) { notConfirmed ->
            notConfirmed?.let {
                binding.meetingRatingWrap.isEnabled = !it
                binding.feedbackWrap.isEnabled = !it
                binding.likeWrap.isEnabled = !it
                binding.notConfirmedIcon.setHidden(!it)
            }
        }

        viewModel.teamPersons.observe(viewLifecycleOwner) { persons ->
            persons?.let { p ->
                if (binding.teamMembersSpinner.adapter == null) {
                    // The adapter is built only once, from person titles; later lists leave it
                    // unchanged.
                    binding.teamMembersSpinner.adapter =
                        ArrayAdapter(
                            binding.teamMembersSpinner.context,
                            R.layout.spinner_item,
                            p.map { it.title })
                    // The view model's current position is applied before the listener is
                    // attached.
                    viewModel.selectedPersonPosition.value?.let {
                        binding.teamMembersSpinner.setSelection(it)
                    }
                    binding.teamMembersSpinner.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onNothingSelected(parent: AdapterView<*>) {}
                            override fun onItemSelected(
                                parent: AdapterView<*>?,
                                view: View?,
                                pos: Int,
                                id: Long
                            ) {
                                viewModel.updateSelectedPerson(pos)
                            }
                        }
                }
            }
        }

        // Keeps the spinner in step with every later change of the selected position in the view
        // model.
        viewModel.selectedPersonPosition.observe(viewLifecycleOwner) { pos ->
            pos?.let { binding.teamMembersSpinner.setSelection(pos) }
        }

        viewModel.meeting.observe(viewLifecycleOwner) { meeting ->
            meeting?.let { m ->
                binding.subjectText.text = m.subject
                // The subject row is hidden when the subject is null or empty.
                binding.subjectContainer.setHidden(m.subject.isNullOrEmpty())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends the timing event on every resume, including returns from the background.
        AppDelegate.instance.analyticManager.sendTimingAnalytic("meeting_rating_edit")
    }

    /**
     * Offers only an OK button on the error background colour, so dismissing it triggers no
     * further action.
     */
    private fun commonErrorInfo(message: String) {
        context?.also {
            AlertDialogFragment.newInstance(
                it,
                R.string.error,
                null,
                message,
                R.string.ok,
                null,
                false,
                ContextCompat.getColor(it, R.color.error_background)
            ).show(childFragmentManager, TAG_DIALOG_CHILD_FRAGMENT)
        }
    }

    /**
     * Offers retry and cancel buttons; the answer comes back through onConfirm.
     */
    private fun noConnectionErrorInfo(message: String) {
        context?.also {
            AlertDialogFragment.newInstance(
                it,
                R.string.error,
                null,
                message,
                R.string.retry,
                R.string.cancel,
                false,
                ContextCompat.getColor(it, R.color.no_connection_overlay)
            ).show(childFragmentManager, TAG_DIALOG_CHILD_FRAGMENT)
        }
    }

    private fun showMessage(message: String) {
        Snackbar.make(binding.container, R.string.meeting_rate_success_save, Snackbar.LENGTH_LONG)
            .apply {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.green_dark))
                show()
            }
    }

    override fun onAlertDialogDismiss(dialog: AlertDialogFragment) {}

    /**
     * A positive retry answer starts saveRating again; any other answer leaves the dialog as it
     * is.
     */
    override fun onConfirm(dialog: DialogFragment, retry: Boolean, errorData: String?) {
        if (retry) viewModel.saveRating()
    }
}
