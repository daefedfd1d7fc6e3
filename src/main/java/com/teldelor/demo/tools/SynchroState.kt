package com.teldelor.demo.tools

/**
 * The state of a data download or synchronisation run.
 */
sealed class SynchroState {
    object Unknown : SynchroState()
    object PrepareDB : SynchroState()
    object PrepareData : SynchroState()
    /**
     * progress is a percentage, 0..100.
     */
    data class Progress(val progress: Int) : SynchroState()
    object Finish : SynchroState()
    object TryToRepeat : SynchroState()
    object NoInternet : SynchroState()
    object UnAuthorizedAccess : SynchroState()
}
