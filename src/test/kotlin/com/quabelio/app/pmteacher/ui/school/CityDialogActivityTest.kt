/*
 * Walks the region dialog that the school screen opens from its location label. The test picks a
 * province and a city, goes back to the city level through the title strip, then picks another
 * city and a county. Finally it checks that the school screen took the county and listed its
 * schools. tap waits on the dialog adapter's data, because each level arrives asynchronously, and
 * then clicks the matching row.
 */
package com.quabelio.app.pmteacher.ui.school

import android.Manifest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.bean.response.AreaBean
import com.quabelio.app.pmteacher.bean.response.SchoolBean
import com.quabelio.app.pmteacher.row
import com.quabelio.app.pmteacher.settle
import com.quabelio.app.pmteacher.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CityDialogActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * The name is looked up in the adapter's data rather than in the on-screen text. indexOfFirst
     * would give -1 for an absent name, which the wait before it rules out.
     */
    private fun CityDialogActivity.tap(name: String) {
        val list = binding.areaList
        waitUntil { (list.adapter as BaseQuickAdapter<AreaBean, *>).data.any { it.name == name } }
        list.row((list.adapter as BaseQuickAdapter<AreaBean, *>).data.indexOfFirst { it.name == name }).performClick()
    }

    /** Province, city and county picked in the dialog list the county's schools. */
    @Test
    fun pickRegionThenSchoolsOfTheCounty() {
        // Location is granted before the page opens, but unlike locateDevice no position is set,
        // so the region comes only from the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = openSelectSchool()
        val page = controller.get()
        page.binding.locationTv.performClick()
        // The dialog is built from the intent the location label started, so it receives whatever
        // extras the page passed.
        val dialog = Robolectric.buildActivity(CityDialogActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        dialog.tap("广东省")
        dialog.tap("深圳市")
        // The county list is awaited first: a later reply would replace the cities asked for next.
        settle()
        // A title goes back to its level: the cities are listed again and another can be picked.
        dialog.binding.titleList.row(1).performClick()
        dialog.tap("广州市")
        // After going back, the titles are the province, the newly picked city and a trailing
        // placeholder for the level still to choose.
        assertEquals(listOf("广东省", "广州市", "请选择"), dialog.titleList.map { it.name })
        dialog.tap("天河区")
        // The county is the last level, so picking it finishes the dialog.
        assertTrue(dialog.isFinishing)
        // Pause then resume runs the page's resume path, which is where it shows the county chosen
        // in the dialog and loads that county's schools.
        controller.pause().resume()
        assertEquals("天河区", page.binding.locationTv.text.toString())
        val schools = page.binding.schoolRecycler.adapter as BaseQuickAdapter<SchoolBean, *>
        waitUntil { schools.itemCount > 0 }
        assertEquals(listOf("华南师范大学附属中学"), schools.data.map { it.schoolName })
    }
}
