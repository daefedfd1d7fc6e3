package com.teldelor.demo.session.viewmodel

/**
 * Where a session stands for the user: free or paid, booked, in the basket, past, or moderated by
 * the user.
 */
enum class SessionActionState {
    Free,
    FreePast,
    FreePastScheduled,
    Paid,
    PaidBooked,
    PaidInBasket,
    PaidPast,
    ForModerator,
    PastForModerator,
    Hide,
}
