/*
 * Displays the benefits passed in through fragment arguments as a vertical list, each entry
 * showing its name, its description and, when present, a nested list of its documents. The host
 * builds the arguments with argumentBundle, onCreate reads them back into items, and onViewCreated
 * either reveals the empty message or attaches a BenefitAdapter. BenefitAdapter binds each Benefit
 * through BenefitViewHolder, which creates a DocumentAdapter over a copy of that benefit's
 * documents. DocumentViewHolder then renders each document title with alternating background
 * shades.
 */
package com.teldelor.demo.benefits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.BenefitDocumentItemBinding
import com.teldelor.demo.databinding.BenefitItemBinding
import com.teldelor.demo.databinding.BenefitsSecondFragmentBinding
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.extension.fromHtml
import com.teldelor.libraries.utils.extension.setHidden

/**
 * Show benefits documents list
 *
 * @constructor Create empty Benefits tab second fragment
 */
class BenefitsTabSecondFragment : Fragment() {

    private lateinit var binding: BenefitsSecondFragmentBinding

    /**
     * Stays null when the fragment has no arguments or no ARG_BENEFITS entry; onViewCreated treats
     * that the same as an empty list.
     */
    var items: ArrayList<Benefit>? = null

    companion object {
        private const val ARG_BENEFITS = "BenefitsTabSecondFragment BENEFITS"

        /**
         * Benefits reach the fragment only through this bundle, which onCreate reads back.
         */
        fun argumentBundle(info: ArrayList<Benefit>): Bundle {
            return Bundle().apply {
                putParcelableArrayList(ARG_BENEFITS, info)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        items = arguments?.getParcelableArrayList(ARG_BENEFITS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = BenefitsSecondFragmentBinding.inflate(inflater, container, false)

        // Ties binding observation to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        items.let {
            // isNullOrEmpty has a contract, so the else branch smart casts it to a non-null list;
            // the empty text is only revealed here and is never hidden again.
            if (it.isNullOrEmpty()) binding.emptyText.setHidden(false)
            else {
                // Lets the list scroll with its parent instead of handling scroll gestures itself.
                binding.benefitsRecyclerView.isNestedScrollingEnabled = false
                binding.benefitsRecyclerView.adapter = BenefitAdapter(it)
            }
        }
    }
}

private class BenefitAdapter(val items: ArrayList<Benefit>) : RecyclerView.Adapter<BenefitViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val binding = BenefitItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BenefitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        when (position) {
            // Guards against the -1 sentinel, which would throw on items[-1].
            RecyclerView.NO_POSITION -> return
            else ->
                holder.bind(item = items[position])
        }
    }

    override fun getItemCount() = items.size
}

private class BenefitViewHolder(
    private val binding: BenefitItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Benefit) {
        binding.run {
            title.text = item.name?.fromHtml()
            description.text = item.description?.fromHtml()

            // Holders are recycled, so both branches set visibility and the adapter. Clearing the
            // adapter keeps a previous benefit's documents from showing, and the else branch
            // builds a fresh adapter over a copy of the list.
            if (item.documents.isEmpty()) {
                documentsTitle.setHidden(true)
                childRecyclerView.setHidden(true)
                childRecyclerView.adapter = null
            } else {
                documentsTitle.setHidden(false)
                childRecyclerView.setHidden(false)
                childRecyclerView.adapter = DocumentAdapter(ArrayList(item.documents))
            }
        }
    }
}

private class DocumentAdapter(val items: ArrayList<BenefitDocument>) : RecyclerView.Adapter<DocumentViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val binding = BenefitDocumentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        when (position) {
            RecyclerView.NO_POSITION -> return
            else ->
                holder.bind(item = items[position])
        }
    }

    override fun getItemCount() = items.size
}

private class DocumentViewHolder(
    private val binding: BenefitDocumentItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BenefitDocument) {
        binding.run {
            documentTitle.setHtml(item.name)

            // Alternates shades by position parity: positions 0, 1 and 2 get grey_f3, grey_e4 and
            // grey_f3. NO_POSITION gives -1 % 2 = -1, which falls to grey_e4.
            documentTitle.setBackgroundColor(
                ContextCompat.getColor(
                    documentTitle.context,
                    when (absoluteAdapterPosition % 2) {
                        0 -> R.color.grey_f3
                        else -> R.color.grey_e4
                    }
                )
            )
        }
    }
}
