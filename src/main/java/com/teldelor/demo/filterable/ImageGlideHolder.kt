/*
 * Interface for any holder that exposes a UniversalExternalImage view, which may be null.
 */
package com.teldelor.demo.filterable

import com.teldelor.libraries.utils.widget.UniversalExternalImage

interface ImageGlideHolder{
    val imageView: UniversalExternalImage?
}
