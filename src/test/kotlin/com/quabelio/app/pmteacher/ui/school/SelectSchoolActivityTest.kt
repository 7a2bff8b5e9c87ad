/*
 * Tests the school step of setup with a faked device location. Through @Config shadows,
 * DeviceGeocoder replaces Geocoder for this class and returns whatever Address a test stored in
 * its companion. locateDevice must therefore set the permission, the provider, the last location
 * and that address before openSelectSchool builds the page. The page then shows the locality,
 * loads the schools for it and filters them by search text. Tapping a school saves it to user u2
 * and starts SubjectActivity.
 */
package com.quabelio.app.pmteacher.ui.school

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.inputmethod.EditorInfo
import backend.Backend
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.loginTeacher
import com.quabelio.app.pmteacher.nextStarted
import com.quabelio.app.pmteacher.row
import com.quabelio.app.pmteacher.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The device's geocoder: it answers every position with the address the test put in [address]. */
@Implements(Geocoder::class)
class DeviceGeocoder {
    companion object {
        /**
         * Kept in the companion because Robolectric creates the shadow instances itself. While it
         * is null, listOfNotNull makes every lookup return an empty list.
         */
        var address: Address? = null
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOfNotNull(address)
}

/** The school screen as the login flow opens it for teacher u2, who has no school yet. */
fun openSelectSchool(): ActivityController<SelectSchoolActivity> {
    loginTeacher("13800000002", "654321")
    val intent = Intent(RuntimeEnvironment.getApplication(), SelectSchoolActivity::class.java).putExtra("isFromLogin", true)
    // setup drives the activity through create, start and resume, so anything the page does on
    // opening has already run when the controller is returned.
    return Robolectric.buildActivity(SelectSchoolActivity::class.java, intent).setup()
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceGeocoder::class])
class SelectSchoolActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Types the text and fires the IME search action, then returns the list size immediately
     * without waiting, so the filtering must happen synchronously on the action.
     */
    private fun SelectSchoolActivity.search(text: String): Int {
        binding.schoolEdit.setText(text)
        binding.schoolEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return binding.schoolRecycler.adapter!!.itemCount
    }

    /** The device is in Shenzhen, Nanshan, with location allowed. */
    private fun locateDevice() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // The network provider is enabled and given a last known position. Only the presence of a
        // position matters, since DeviceGeocoder answers any coordinates the same way.
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        manager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 22.54; longitude = 113.93
        })
        // The page shows locality in locationTv, as the 深圳市 assertion below checks; the address
        // line carries province, city and district.
        DeviceGeocoder.address = Address(Locale.CHINA).apply {
            setAddressLine(0, "广东省深圳市南山区粤海街道科技园")
            locality = "深圳市"
        }
    }

    /** The schools near the device are listed and searched; tapping one saves it, subject comes next. */
    @Test
    fun selectSchoolByLocation() {
        locateDevice()
        val page = openSelectSchool().get()
        assertEquals("深圳市", page.binding.locationTv.text.toString())
        // Exactly one school is listed for the located city before any search.
        waitUntil { page.binding.schoolRecycler.adapter!!.itemCount == 1 }
        // Each search starts again from the whole list.
        assertEquals(0, page.search("深圳中学"))
        assertEquals(1, page.search("南山"))
        page.binding.schoolRecycler.row(0).performClick()
        assertEquals(SubjectActivity::class.java.name, nextStarted(page).component?.className)
        assertEquals("s1", Backend.db().find("users", "id", "u2").get("schoolId").asString)
    }

    @Test
    fun searchBeforeTheListArrivesFindsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val page = openSelectSchool().get()
        assertEquals(0, page.search("南山"))
    }
}
