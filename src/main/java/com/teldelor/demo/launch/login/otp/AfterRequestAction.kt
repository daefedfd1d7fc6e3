package com.teldelor.demo.launch.login.otp

import com.teldelor.demo.models.User

/**
 * What a one-time-code request led to, for the log-in screens to show. expires and leftTime are
 * epoch seconds.
 */
sealed class AfterRequestAction {
    object FirstPasswordLetterFocus : AfterRequestAction()
    object ClearExpireState : AfterRequestAction()
    class Error(val message: String?) : AfterRequestAction()
    class InvalidRequest(val message: String?) : AfterRequestAction()
    class Success(val message: String?, val expires: Long) : AfterRequestAction()
    class Expired(val message: String?, val leftTime: Long) : AfterRequestAction()
    class LoginSuccess(val user: User.UserJson) : AfterRequestAction()
}
