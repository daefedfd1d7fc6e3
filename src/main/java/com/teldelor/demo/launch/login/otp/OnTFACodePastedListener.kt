package com.teldelor.demo.launch.login.otp

/**
 * Validation and handling are separate calls, so a paste can be checked without being applied.
 */
interface OnTFACodePastedListener {
    /**
     * Validates 2fa code. Use to validate OTP code
     */
    fun isValidTFACode(tfaCode: String): Boolean

    /**
     * Callback when TFA code has been pasted using paste action
     */
    fun onTFACodePasted(tfaCode: String)
}
