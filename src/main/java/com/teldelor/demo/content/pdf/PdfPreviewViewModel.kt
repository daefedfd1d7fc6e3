package com.teldelor.demo.content.pdf

import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.EPApplication
import com.teldelor.libraries.utils.pdf.PdfRendererCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File

class PdfPreviewViewModel(url: String) : ViewModel() {
    companion object {
        private val TAG = PdfPreviewViewModel::class.java.simpleName
    }

    private val _pdfRendererCore: MutableLiveData<PdfRendererCore?> = MutableLiveData()
    val pdfRendererCore: LiveData<PdfRendererCore?> = _pdfRendererCore

    var pageCount: Int = 0
        private set

    private val _currentPage = MutableStateFlow(0)
    val currentPage = _currentPage.asStateFlow()

    init {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Strip the file scheme to get a local path
                Uri.decode(url)?.removePrefix("file://")?.let {
                    PdfRendererCore(EPApplication.epApp, File(it))
                }
            }?.run {
                this@PdfPreviewViewModel.pageCount = this.pageCount
                // Posting the renderer last means any observer reacting to it can already rely on
                // pageCount.
                _pdfRendererCore.value = this
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Null if loading never finished, in which case nothing is cancelled.
        pdfRendererCore.value?.cancel()
    }

    fun setCurrentItem(position: Int) {
        viewModelScope.launch {
            // With 10 pages, positions 0 to 9 are accepted, while -1 and 10 are ignored without
            // any log.
            if (position in 0..<pageCount) {
                Log.d(TAG, "setCurrentItem($position)")
                _currentPage.value = position
            }
        }
    }

    class ViewModelFactory(private var fragment: PdfPreviewDialogFragment?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A second create call on the same factory throws here, because the fragment has
            // already been cleared below.
            val url = fragment?.arguments?.getString("pdf.url", null) ?: throw IllegalStateException("Missed pdf url")
            val viewModel = PdfPreviewViewModel(url)
            // The fragment is only needed once to read the url
            fragment = null
            // The view model is built before the class check, so an unmatched class still costs
            // one renderer load.
            return if (modelClass.isAssignableFrom(PdfPreviewViewModel::class.java)) viewModel as T
            else throw IllegalArgumentException("ViewModel Not Found")
        }
    }
}
