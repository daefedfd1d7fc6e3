package com.teldelor.demo.tools.db.entity.helpers

/**
 * The state of an account as the feed gives it. No state is named in the code: a value the app
 * does not know is read as null.
 */
enum class AccountStatus
