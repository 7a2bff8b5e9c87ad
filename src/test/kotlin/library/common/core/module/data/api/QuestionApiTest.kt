/*
 * Tests QuestionApi against the backend, which is started before and stopped after each test. One
 * account is followed through a refused login, an accepted login, an expired session and a stopped
 * server.
 */
package library.common.core.module.data.api

import android.os.Looper
import backend.Backend
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.runBlocking
import library.common.core.module.network.ApiConfig
import library.common.core.module.network.ApiResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuestionApiTest {
    @Before
    fun startBackend() {
        Backend.start()
    }

    @After
    fun stopBackend() {
        Backend.stop()
    }

    /** A refused login keeps no token; an expired session and a dead server reach "errMsg". */
    @Test
    fun sessionErrorsReachErrMsg() = runBlocking {
        val messages = mutableListOf<String>()
        LiveEventBus.get("errMsg", String::class.java).observeForever { messages.add(it) }
        val api = QuestionApi.create(ApiConfig.create())

        // A wrong password answers code 1 and keeps no token, so the next call gets LOGON_FAILURE.
        assertEquals(1, (api.loginByPassword("13800000001", "wrong") as ApiResult.Success).data.code)
        assertEquals(QuestionApi.LOGON_FAILURE, (api.getUserInfo() as ApiResult.Success).data.code)
        assertEquals(0, (api.loginByPassword("13800000001", "123456") as ApiResult.Success).data.code)
        assertEquals("张老师", (api.getUserInfo() as ApiResult.Success).data.data.name)
        Backend.expireSessions()
        assertEquals(QuestionApi.LOGON_FAILURE, (api.getUserInfo() as ApiResult.Success).data.code)
        Backend.stop()
        assertTrue(api.getUserInfo() is ApiResult.Failure)
        // Idling the main looper delivers any posts still queued for the observer before messages
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("logon_failure", "logon_failure"), messages.take(2))
        // Three messages: the two LOGON_FAILURE replies come first, then one for the failure.
        assertEquals(3, messages.size)
    }
}
