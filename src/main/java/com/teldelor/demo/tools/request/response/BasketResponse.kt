package com.teldelor.demo.tools.request.response

import androidx.annotation.Keep

/**
 * The reply of `api/session/basket/delete`.
 */
@Keep
class BasketResponse : AddSessionToBasketResponse()
