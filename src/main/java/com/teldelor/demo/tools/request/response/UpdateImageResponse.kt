package com.teldelor.demo.tools.request.response

import androidx.annotation.Keep

/**
 * The reply of the photo upload; its content is not read.
 */
@Keep
class UpdateImageResponse
