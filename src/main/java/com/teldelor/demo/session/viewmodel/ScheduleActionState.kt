package com.teldelor.demo.session.viewmodel

/**
 * What the schedule button of a session offers: add to or remove from the schedule, buy, the
 * basket, go to the meeting room, or nothing.
 */
enum class ScheduleActionState {
    Schedule,
    Scheduled,
    Buy,
    Basket,
    InTheBasket,
    Bought,
    GoToMeeting,
    Hide,
}
