package com.teldelor.demo.barcode.badge

import com.teldelor.demo.AppHost
import com.teldelor.demo.AppJobTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner::class)
class UserBadgeTest : AppJobTest() {
    @Test
    fun myBadgeShowsTheUsersNameCompanyAndCode() {
        val main = AppHost.signIn("anna.berg@example.org", "anna-2030")
        AppHost.act(main, "back")
        AppHost.act(AppHost.settle(main), "tap My badge")
        val screen = AppHost.screen(AppHost.settle(main))
        assertTrue(screen, listOf("Anna Berg", "Nordlicht Tools", "EXPO-1001").all { it in screen })
    }
}
