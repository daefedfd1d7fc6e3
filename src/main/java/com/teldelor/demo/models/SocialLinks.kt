package com.teldelor.demo.models

import androidx.annotation.Keep

/**
 * The social links of an account; the profile shows them from the account's custom fields.
 */
@Keep
class SocialLinks
