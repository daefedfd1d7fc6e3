/*
 * Checks the data-binding setup in two ways. First, every layout in the generated mapper's lookup
 * table must inflate into a binding whose public View fields are all set. Second, the landscape
 * variant of action_buttons must yield its own binding class. The mapper's private table is read
 * by reflection, and each layout is inflated in a fresh AppCompatActivity. Fields left null in
 * portrait are retried in landscape, and only those null in both count. Failures are gathered into
 * one list, so a single run reports every faulty layout.
 */
package com.teldelor.demo.databinding

import com.teldelor.demo.AppHost
import android.util.SparseIntArray
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.teldelor.demo.DataBinderMapperImpl
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BoundLayoutsTest {

    companion object {
        /**
         * BeforeClass needs a static method, hence JvmStatic inside the companion.
         */
        @JvmStatic
        @BeforeClass
        fun device() = AppHost.device()
    }

    @After
    fun endProcess() = com.teldelor.demo.AppHost.endProcess()

    // Screens inflate their layouts in an activity of the app, with the app's theme.
    private fun inflate(layout: Int): ViewDataBinding {
        // A fresh activity per call supplies the theme. The FrameLayout parent supplies layout
        // params without attaching the view.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        return DataBindingUtil.inflate(LayoutInflater.from(activity), layout, FrameLayout(activity), false)
    }

    /** The views a binding class declares that were left unbound. */
    private fun unbound(binding: ViewDataBinding): Set<String> {
        var type: Class<*> = binding.javaClass
        // Walks up to the class directly below ViewDataBinding, which is the one that declares the
        // view fields. A subclass such as ActionButtonsBindingLandImpl adds none of its own.
        while (type.superclass != ViewDataBinding::class.java) type = type.superclass
        return type.declaredFields
            .filter { Modifier.isPublic(it.modifiers) && View::class.java.isAssignableFrom(it.type) }
            .filter { it.get(binding) == null }.map { it.name }.toSet()
    }

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithEachDeclaredViewBound() {
        val table = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        val resources = RuntimeEnvironment.getApplication().resources
        val faults = mutableListOf<String>()
        for (i in 0 until table.size()) {
            val layout = table.keyAt(i)
            val name = resources.getResourceEntryName(layout)
            try {
                var missing = unbound(inflate(layout))
                if (missing.isNotEmpty()) {
                    // A view that only the landscape variant holds is bound there.
                    RuntimeEnvironment.setQualifiers("+land")
                    // intersect keeps only the fields that are null in both orientations.
                    missing = missing intersect unbound(inflate(layout))
                    // Resetting to portrait keeps the next layouts from inflating in landscape.
                    RuntimeEnvironment.setQualifiers("+port")
                }
                if (missing.isNotEmpty()) faults += "$name: $missing"
            } catch (e: Exception) {
                // The last element of the cause chain is the innermost exception, which names the
                // root problem.
                faults += "$name: ${generateSequence<Throwable>(e) { it.cause }.last()}"
            }
        }
        // Pinning the count makes any layout added to or dropped from the mapper fail this test.
        assertEquals(322, table.size())
        assertEquals(emptyList<String>(), faults)
    }

    @Test
    fun landscapeVariantInflatesIntoItsOwnBinding() {
        RuntimeEnvironment.setQualifiers("+land")
        val binding = inflate(com.teldelor.demo.R.layout.action_buttons)
        // The landscape qualifier must select the generated landscape implementation, not the
        // default one.
        assertEquals(ActionButtonsBindingLandImpl::class.java, binding.javaClass)
        assertEquals(emptySet<String>(), unbound(binding))
    }
}
