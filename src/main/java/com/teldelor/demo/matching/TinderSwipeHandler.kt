package com.teldelor.demo.matching

/**
 * Интерфейс для метода свайпов тиндера
 *
 */
interface TinderSwipeHandler {
    /**
     * Обработчик нажатия при ошибке
     *
     */
    fun onErrorClick()
    /**
     * Показать мои совпадения
     *
     */
    fun showMyMatchers()

    /**
     * Кнопка подтверждения лайкнутых пользователей
     *
     */
    fun tinderConfirm()
    /**
     * Кнопка переноса на страницу встреч
     *
     */
    fun tinderMeeting()

    /**
     * Обработчик кнопки сообщения
     *
     */
    fun tinderMessage()
    /**
     * Обработчик дизлайка
     *
     */
    fun tinderReject()
}
