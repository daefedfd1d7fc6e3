/*
 * Shows a dialog where the user types a rating note, displays a live character count, and passes
 * the text to the parent fragment when the add button is pressed. The binding is inflated in
 * onCreateView and must exist before onViewCreated attaches the text watcher and both button
 * listeners. Cancel just closes the dialog.
 */
package com.teldelor.demo.feature.profile.session.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldelor.demo.databinding.FeatureSessionRatingNoteDialogBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.ui.setOnSingleClickListener

/**
 * Hosts a free-text note; the entered text goes to callback, the parent fragment that showed it,
 * only when the add button is pressed.
 */
class SessionRatingNoteDialogFragment : FixedDialogFragment() {

    // Read from the parent each time, so a dialog the system recreates still reaches it.
    private val callback: CallBack?
        get() = parentFragment as? CallBack

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var binding: FeatureSessionRatingNoteDialogBinding

    /**
     * The parent fragment implements this to receive the note; this dialog always passes a
     * non-null string.
     */
    interface CallBack {
        fun saveRatingNote(note: String?)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FeatureSessionRatingNoteDialogBinding.inflate(inflater)
        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rateNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            @SuppressLint("SetTextI18n")
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The counter is rebuilt from the full current text on each change, so 12 typed
                // characters show "12/240", and null text shows "0/240".
                binding.tvLetterCounter.text = "${p0?.length ?: 0}/240"
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        binding.btnCancel.setOnSingleClickListener { dismiss() }

        binding.btnAdd.setOnSingleClickListener {
            // If the parent does not implement CallBack, the text is dropped but the dialog is
            // still dismissed.
            callback?.saveRatingNote(binding.rateNote.text.toString())
            dismiss()
        }

    }
}
