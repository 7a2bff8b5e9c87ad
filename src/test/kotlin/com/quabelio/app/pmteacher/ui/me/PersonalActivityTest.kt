/*
 * Robolectric tests of the personal profile screen. Each test reaches the screen through
 * openPersonal (main screen, then the Me tab, then the profile row) and drives one row's popup,
 * dialog or child screen. It then checks both what the screen shows and the user record u1 in
 * Backend's database. openPersonal also sets the screen controller that changesSchool later pauses
 * and resumes, so it must run first in every test. The two avatar tests share changeAvatar and
 * differ only in which popup button is tapped and how the picture is handed back.
 */
package com.quabelio.app.pmteacher.ui.me

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.Backend.Db.str
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.quabelio.app.pmteacher.BackendRule
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.bean.request.SchoolReqBean
import com.quabelio.app.pmteacher.lastToast
import com.quabelio.app.pmteacher.row
import com.quabelio.app.pmteacher.lastPopup
import com.quabelio.app.pmteacher.ui.main.me
import com.quabelio.app.pmteacher.open
import com.quabelio.app.pmteacher.ui.main.openMain
import com.quabelio.app.pmteacher.startedOf
import com.quabelio.app.pmteacher.ui.school.SelectSchoolActivity
import com.quabelio.app.pmteacher.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PersonalActivityTest {
    /**
     * Applied around every test by JUnit; each test reads its results back from Backend.db() and
     * Backend.stored().
     */
    @get:Rule
    val backend = BackendRule()

    /**
     * Kept as the controller rather than the activity so changesSchool can pause and resume the
     * same screen; it is lateinit, so reading it before openPersonal throws.
     */
    private lateinit var screen: ActivityController<PersonalActivity>

    /** Me tab → the profile row → the personal screen, with the profile loaded. */
    private fun openPersonal(): PersonalActivity {
        val main = openMain()
        main.me().binding.userInfoText.performClick()
        // Built from the intent the main screen actually started for PersonalActivity, so it
        // carries the main screen's extras; setup() takes it through create, start and resume.
        screen = Robolectric.buildActivity(PersonalActivity::class.java, startedOf(main, PersonalActivity::class.java)).setup()
        // The teacher's name appearing marks the profile as loaded, and the tests that read or
        // edit fields depend on that.
        waitUntil { screen.get().binding.name.text.toString() == "张老师" }
        return screen.get()
    }

    /**
     * Queried again on every call, so each assertion sees u1's fields as they are at that moment.
     */
    private fun user() = Backend.db().find("users", "id", "u1")

    /** Opens the avatar popup's [choice]; [deliver] hands back a picture as PictureSelector does; it is uploaded. */
    private fun changeAvatar(choice: Int, deliver: (PersonalActivity, LocalMedia) -> Unit) {
        // PictureSelector ignores an open within 800 ms of the last one; tests follow faster than a user.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        val personal = openPersonal()
        // flPhoto opens the avatar popup, whose buttons are the choice ids R.id.photo and
        // R.id.camera.
        personal.binding.flPhoto.performClick()
        lastPopup().findViewById<View>(choice).performClick()
        // Three known bytes are written so the final check can prove that these bytes, and not
        // some other file, reached storage.
        val picture = File(personal.cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Handed over marked as compressed, with compressPath pointing at that file.
        deliver(personal, LocalMedia().apply { compressPath = picture.path; isCompressed = true })
        // Waits for both a non-empty headPortraitUrl on u1 and the 保存成功 toast, so the comparison
        // below runs after the save has completed and not just after the upload.
        waitUntil { !str(user(), "headPortraitUrl").isNullOrEmpty() && lastToast() == "保存成功" }
        // The stored object behind the saved URL must equal the three bytes written above.
        assertArrayEquals(byteArrayOf(1, 2, 3), Backend.stored(str(user(), "headPortraitUrl")))
    }

    /** A gallery pick comes back to onActivityResult (request 188) with PictureSelector's data. */
    @Test
    fun avatarFromGallery() = changeAvatar(R.id.photo) { personal, picture ->
        val pick = generateSequence { shadowOf(personal).nextStartedActivityForResult }.first { it.requestCode == 188 }
        // Hands PictureSelector's own result intent back as RESULT_OK to the pick request found
        // above, the way the library answers the activity it started.
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picture)))
    }

    /** A camera shot comes back through the result callback. */
    @Test
    fun avatarFromCamera() = changeAvatar(R.id.camera) { _, picture ->
        PictureSelectionConfig.listener.onResult(mutableListOf(picture))
    }

    /** The name screen refuses an empty name and saves a new one. */
    @Test
    fun changesName() {
        val personal = openPersonal()
        personal.binding.flName.performClick()
        // NameActivity is opened from the intent the personal screen started, so it receives the
        // current name as that screen passed it.
        val name = open(NameActivity::class.java, startedOf(personal, NameActivity::class.java))
        assertEquals("张老师", name.binding.nameEdit.text.toString())
        // After the field is cleared, hintText (which acts as save here) must be refused with a
        // toast rather than saved.
        name.binding.clearView.performClick()
        name.binding.hintText.performClick()
        assertEquals("请填写您的姓名", lastToast())
        name.binding.nameEdit.setText("王老师")
        // With a non-empty name the save goes through and the name screen finishes itself; u1's
        // name is checked only after that.
        name.binding.hintText.performClick()
        waitUntil { name.isFinishing }
        assertEquals("王老师", str(user(), "name"))
    }

    /** Sex, birthday and grade popups each save to the profile. */
    @Test
    fun setsSexBirthdayAndGrade() {
        val personal = openPersonal()
        personal.binding.flSex.performClick()
        lastPopup().run { findViewById<View>(R.id.girl).performClick(); findViewById<View>(R.id.save).performClick() }
        waitUntil { personal.binding.sex.text.toString() == "女" }
        // 女 is stored in the user record as the string "0".
        assertEquals("0", str(user(), "sex"))

        personal.binding.flBirthday.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            // DatePickerDialog months are zero-based, so (2024, 2, 7) is 7 March 2024 and shows as
            // 2024年03月07日.
            updateDate(2024, 2, 7)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Idling the main looper runs the dialog's posted callbacks before the label is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2024年03月07日", personal.binding.birthday.text.toString())
        // clear() zeroes every field, including the time of day, so this is local midnight of that
        // date in milliseconds; u1 must hold that value as a string.
        val day = Calendar.getInstance().apply { clear(); set(2024, 2, 7) }.timeInMillis
        waitUntil { str(user(), "birthdayTime") == day.toString() }

        personal.binding.flGrade.performClick()
        val stages = lastPopup().findViewById<RecyclerView>(R.id.grade_list_view)
        // The grade popup loads its three stages asynchronously, so nothing is clicked until all
        // three rows are there.
        waitUntil { stages.adapter!!.itemCount == 3 }
        // Stage row 1 holds its own grade list; its row 1 is the grade expected to show as 八年级 and
        // be saved as g8.
        val juniorGrades = stages.row(1).findViewById<RecyclerView>(R.id.list_view)
        juniorGrades.row(1).findViewById<View>(R.id.subject).performClick()
        lastPopup().findViewById<View>(R.id.save).performClick()
        waitUntil { personal.binding.grade.text.toString() == "八年级" }
        assertEquals("g8", str(user(), "gradeId"))
    }

    /** The school row opens the school picker (not from login); the picked school is saved and shown. */
    @Test
    fun changesSchool() {
        val personal = openPersonal()
        personal.binding.flSchool.performClick()
        val intent = startedOf(personal, SelectSchoolActivity::class.java)
        // Defaulting to true makes the check fail both when the extra is missing and when it is
        // true.
        assertFalse(intent.getBooleanExtra("isFromLogin", true))
        val select = open(SelectSchoolActivity::class.java, intent)
        // An empty SchoolReqBean is enough to make the picker load its list, which is expected to
        // have four rows here.
        select.appViewModel.setSchoolRequest(SchoolReqBean()) // what the located or chosen region asks for
        waitUntil { select.binding.schoolRecycler.adapter!!.itemCount == 4 }
        // Row 1, the second school, is the one saved as s2.
        select.binding.schoolRecycler.row(1).performClick()
        waitUntil { select.isFinishing }
        assertEquals("s2", str(user(), "schoolId"))
        // The personal screen is waited on for the new school only after it is paused and resumed,
        // as it would be on returning from the picker.
        screen.pause().resume()
        waitUntil { personal.binding.school.text.toString() == "深圳中学" }
    }

    /** An e-mail is bound with the code sent to it; a bad address or a missing code is refused. */
    @Test
    fun bindsEmail() {
        val personal = openPersonal()
        personal.binding.flEmail.performClick()
        val email = open(EmailActivity::class.java, startedOf(personal, EmailActivity::class.java))
        email.binding.email.setText("not-an-address")
        // Asking for a code for a malformed address is refused before any code is sent.
        email.binding.getCode.performClick()
        assertEquals("请输入正确邮箱", lastToast())
        email.binding.email.setText("new@example.com")
        // Binding with a valid address but no code is refused as well.
        email.binding.bind.performClick()
        assertEquals("请输入验证码", lastToast())
        email.binding.getCode.performClick()
        // The button is disabled straight after the click, before the sent toast arrives.
        assertFalse(email.binding.getCode.isEnabled)
        waitUntil { lastToast() == "验证码已发送请去邮箱查收" }
        // The code is taken from what the backend recorded as sent to that address.
        email.binding.code.setText(Backend.sentCode("new@example.com"))
        email.binding.bind.performClick()
        waitUntil { email.isFinishing }
        assertEquals("new@example.com", str(user(), "email"))
    }
}
