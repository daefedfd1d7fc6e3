package com.teldelor.demo.tools.request.networking.response

import androidx.annotation.Keep

/**
 * The reply of `/api/account/restore`; only its arrival is used.
 */
@Keep
class ResetPasswordResponse
