/*
 * Shows benefits from BenefitsThirdViewModel as a flat list of benefit rows and document rows.
 * Tapping a benefit row passes its container to toggleOpen. The view model then emits a new list,
 * which the ListAdapter diffs against the shown one. Colour changes are forwarded to the view
 * model. The view model's factory gets this fragment and reads the benefits from the key written
 * by argumentBundle.
 */
package com.teldelor.demo.benefits.third

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.benefits.Benefit
import com.teldelor.demo.databinding.BenefitDocumentItemBinding
import com.teldelor.demo.databinding.BenefitThirdItemBinding
import com.teldelor.demo.databinding.BenefitsThirdFragmentBinding
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.parseColor

/**
 * The benefits without documents of their own type: each row opens to list its documents.
 */
class BenefitsTabThirdFragment : BaseColorableFragment() {

    private lateinit var binding: BenefitsThirdFragmentBinding
    private val viewModel by viewModels<BenefitsThirdViewModel> { BenefitsThirdViewModel.ViewModelFactory(this) }
    /**
     * The adapter is built with the fragment, but viewModel is read only when a row is tapped.
     */
    private val adapter = Adapter { viewModel.toggleOpen(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BenefitsThirdFragmentBinding.inflate(inflater, container, false)
        // Lets the data-bound layout follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.benefitsRecyclerView.adapter = adapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }

    override fun updateColors() {
        super.updateColors()
        viewModel.updateColors()
    }

    private class Adapter(private val onToggle: (BenefitContainer.BenefitItemContainer) -> Unit) :
        ListAdapter<BenefitContainer, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<BenefitContainer>() {
            /**
             * Rows count as the same item when they are of the same kind with equal benefit or
             * document; mixed kinds never match. isOpen and timestamp are left out, so toggling a
             * benefit rebinds its row in place instead of replacing it.
             */
            override fun areItemsTheSame(oldItem: BenefitContainer, newItem: BenefitContainer): Boolean = when {
                oldItem is BenefitContainer.BenefitItemContainer && newItem is BenefitContainer.BenefitItemContainer -> oldItem.benefit == newItem.benefit
                oldItem is BenefitContainer.BenefitDocumentContainer && newItem is BenefitContainer.BenefitDocumentContainer -> oldItem.document == newItem.document
                else -> false
            }

            /**
             * Full container equality includes isOpen and timestamp, so a new timestamp makes
             * every row rebind and pick up new colours.
             */
            override fun areContentsTheSame(oldItem: BenefitContainer, newItem: BenefitContainer): Boolean = oldItem == newItem
        }) {

        // Type 0 is a benefit row and type 1 is a document row; onCreateViewHolder relies on the
        // same mapping.
        override fun getItemViewType(position: Int): Int = if (getItem(position) is BenefitContainer.BenefitItemContainer) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) BenefitHolder(BenefitThirdItemBinding.inflate(inflater, parent, false))
            else DocumentHolder(BenefitDocumentItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (val item = getItem(position)) {
                is BenefitContainer.BenefitItemContainer -> (holder as BenefitHolder).run {
                    val benefit = item.benefit
                    binding.title.setHtml(benefit.name)
                    // Text and background colours come from the benefit's own colour strings, with
                    // ColorManager values passed to parseColor.
                    binding.title.setTextColor(benefit.fontColor.parseColor(ColorManager.textPrimary))
                    binding.description.setHtml(benefit.description)
                    // The description shows only while the benefit is open.
                    binding.description.visibility = if (item.isOpen) View.VISIBLE else View.GONE
                    binding.root.setBackgroundColor(benefit.backgroundColor.parseColor(ColorManager.color1))
                    // The click passes the container as bound, so toggleOpen gets the open state
                    // of the last bind.
                    binding.root.setOnClickListener { onToggle(item) }
                }
                is BenefitContainer.BenefitDocumentContainer -> (holder as DocumentHolder).binding.documentTitle.setHtml(item.document.name)
            }
        }
    }

    private class BenefitHolder(val binding: BenefitThirdItemBinding) : RecyclerView.ViewHolder(binding.root)
    private class DocumentHolder(val binding: BenefitDocumentItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * BenefitsThirdViewModel.ViewModelFactory reads the list back from this key.
         */
        fun argumentBundle(info: ArrayList<Benefit>): Bundle = Bundle().apply {
            // The key must match the one the view model factory reads, or the list is not found.
            putParcelableArrayList("BenefitsTabThirdFragment BENEFITS", info)
        }
    }
}
