package com.teldelor.demo.content.pdf

/**
 * The arrows of the PDF preview (the layout's handler variable).
 */
interface PdfPreviewDialogViewHandler {
    fun onLeft()
    fun onRight()
}
