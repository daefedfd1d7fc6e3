/*
 * Footer adapter for paged lists that shows a progress indicator while a page loads.
 * LoadStateAdapter asks displayLoadStateAsItem whether the row exists, onCreateViewHolder inflates
 * it and records the holder, and bind toggles the progress view from the current state.
 */
package com.teldelor.demo.participant.pagedlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.databinding.LoadStateViewBinding

class PersonPagedListStateAdapter : LoadStateAdapter<PersonPagedListStateAdapter.LoadingStateViewHolder>() {
    /**
     * The most recently created holder while attached.
     */
    private var holder: LoadingStateViewHolder? = null
    /**
     * Keeps the row while loading, after an error, or while more pages remain; only NotLoading
     * with endOfPaginationReached removes it.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean = loadState is LoadState.Loading || loadState is LoadState.Error || !loadState.endOfPaginationReached

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Drops the recorded holder so it is not kept after the adapter leaves the RecyclerView.
        holder = null
    }

    override fun onBindViewHolder(
        holder: LoadingStateViewHolder,
        loadState: LoadState
    ) = holder.bind(loadState)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadingStateViewHolder {
        val binding = LoadStateViewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        val created = LoadingStateViewHolder(binding)
        holder = created
        return created
    }

    class LoadingStateViewHolder(
        val binding: LoadStateViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(state: LoadState) {
            // Only Loading shows progress, so an Error row is present but shows no indicator.
            binding.progress.isVisible = state is LoadState.Loading
        }
    }
}
