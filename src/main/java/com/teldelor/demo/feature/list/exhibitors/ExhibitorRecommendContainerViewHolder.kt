/*
 * Shows a titled, sideways-scrolling strip of exhibitors inside one row of the paged list. The
 * init block sets up the inner RecyclerView once per holder: an ExhibitorSimpleAdapter, edge
 * spacing, clearing of Glide requests and image preloading. After that, content arrives only
 * through handleItemPayload, which sets the title and pushes the list into that adapter.
 * updateColors adds the title colour after the base class has applied its colours.
 */
package com.teldelor.demo.feature.list.exhibitors

import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.teldelor.demo.R
import com.teldelor.demo.databinding.PagedExhibitorRecommendListHolderBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.feature.list.persons.core.DividerTopBottomHolder
import com.teldelor.demo.filterable.ImageGlideHolder
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitorPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.RecommendListDataModel
import com.teldelor.demo.ui.EdgeHorizontalDecorator
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.interfaces.Imaginable

class ExhibitorRecommendContainerViewHolder(
        private val binding: PagedExhibitorRecommendListHolderBinding,
        glideRequest: (Imaginable) -> RequestBuilder<*>,
        viewPool: RecyclerView.RecycledViewPool,
        onItemSelect: (ExhibitorPagedDataModel) -> Unit,
        onChangeFavourite: (ExhibitorPagedDataModel) -> Unit) : BindableViewHolder(binding.root, null, null), DividerTopBottomHolder {

    /**
     * This row shows no star rating, so the DividerTopBottomHolder slot stays null.
     */
    override val starGroup: StarProgressGroup? = null

    /**
     * Read for the first time in init, when the preloader is built, so despite being lazy the
     * dimension is resolved during construction.
     */
    private val imageSize by lazy {
        itemView.context.resources
                .getDimensionPixelSize(R.dimen.img_default_size_medium)
    }

    init {
        val adapter = ExhibitorSimpleAdapter(glideRequest, onItemSelect, onChangeFavourite)
        binding.recyclerView.run {
            // One span in horizontal orientation gives a single row that scrolls sideways.
            layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
            addItemDecoration(EdgeHorizontalDecorator(16.dpToPx, 16.dpToPx, 4.dpToPx))
            setHasFixedSize(false)
            // release Glide image requests of recycled holders
            addRecyclerListener { holder ->
                (holder as? ImageGlideHolder)?.imageView?.let { Glide.with(context).clear(it) }
            }
            // Preloads images for up to 3 items beyond the visible ones, each at imageSize by
            // imageSize pixels. The adapter serves as the preload model provider.
            addOnScrollListener(RecyclerViewPreloader(Glide.with(context),
                    adapter,
                    FixedPreloadSizeProvider(imageSize, imageSize),
                    3))

            // Uses the pool shared by the parent adapter, so recycled children may come from other
            // container rows.
            setRecycledViewPool(viewPool)
        }
    }

    override fun handleItemPayload(payload: Any) {
        // Payloads of any other type are ignored.
        if (payload is RecommendListDataModel.Payload) {
            Log.e("", "ExhibitorRecommendContainerViewHolder# handleItemPayload: ${payload.title}, ${payload.list?.size}")
            // A null title or list leaves the previous text or items in place, so a partial
            // payload updates only what it carries.
            payload.title?.let(binding.titleText::setText)
            payload.list?.let {
                Log.e("", "Recommend# items: ${it.size}")
                (binding.recyclerView.adapter as? ExhibitorSimpleAdapter)?.update(it)
            }
        }
    }

    /**
     * Keeps the base class colouring and adds the primary text colour to the title.
     */
    override fun updateColors(colors: ColorsConfig) {
        super.updateColors(colors)
        binding.titleText.setTextColor(colors.textPrimary)
    }
}
