/*
 * Tests the smart-pen React Native module through a PenRig, which supplies the app, Bluetooth
 * adapter, host activity, simulated pens and the events the module emits. A typical test calls
 * rig.start, optionally with a user id, token and option pairs, connects a simulated pen and has
 * it write points on PAGE. It then waits for events, the stored point count or promise results.
 * BackendRule serves login, stroke upload and download and firmware files, and rig.close runs
 * after each test.
 */
package com.telveria.smartpen

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.LocationManager
import backend.Backend
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableArray
import com.google.gson.JsonParser
import com.quabelio.app.pmteacher.BackendRule
import com.telveria.MainApplication
import com.telveria.smartpen.connect.DfuService
import java.io.File
import no.nordicsemi.android.dfu.DfuBaseService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import rnhost.ShadowArguments
import rnhost.ShadowReactDelegate
import rnhost.ShadowSoLoader

@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class, shadows = [ShadowSoLoader::class, ShadowArguments::class, ShadowReactDelegate::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmartPenManagerTest {
    @get:Rule val backend = BackendRule()
    /**
     * Created on first access, so a test that never touches the rig gets one only in tearDown.
     */
    private val rig by lazy { PenRig() }
    private val pen get() = rig.module

    @After
    fun tearDown() = rig.close()

    private var answer = ""

    /**
     * Clears answer, so an empty result means neither callback ran before idle() returned.
     */
    private fun check(): String {
        answer = ""
        pen.checkPermissions({ answer = "err: " + it[0] }, { answer = "ok" })
        idle()
        return answer
    }

    @Test
    fun checksBluetoothLocationAndPermissions() {
        rig.start()
        // With Bluetooth off the Bluetooth message comes back.
        shadowOf(rig.adapter).setEnabled(false)
        assertEquals("err: 蓝牙功能尚未打开，请打开蓝牙", check())
        shadowOf(rig.adapter).setEnabled(true)
        val location = shadowOf(rig.app.getSystemService(LocationManager::class.java))
        // With both location providers off, the location-services message comes back.
        location.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        assertEquals("err: 定位功能尚未打开，请打开定位", check())
        // The network provider alone is enough to pass.
        location.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        assertEquals("ok", check())
        shadowOf(rig.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Without the location permissions the module asks for them, so neither callback runs yet.
        assertEquals("", check()) // the user is asked, and refuses
        val ask = shadowOf(rig.host.activity).nextStartedActivityForResult.intent
        // Robolectric records the permission request as an activity started for result, with the
        // names in this extra.
        val asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked)
        // Answers the request with every asked permission denied, which resolves the pending check
        // with the permission message.
        shadowOf(rig.host.activity).receiveResult(ask, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(asked.size) { PackageManager.PERMISSION_DENIED }))
        idle()
        assertEquals("err: 定位权限被关闭，请开启定位权限", answer)
    }

    @Test
    fun bindsTheServiceItsListenerDatabaseAndTimers() {
        val device = rig.pen(2)
        rig.start()
        // Nothing is stored before any pen writes.
        assertEquals(0.0, rig.count(), 0.0)
        waitFor { rig.events("connectedPen").isNotEmpty() && rig.events("unSyncCount").isNotEmpty() }
        rig.connect(device)
        device.write(PAGE, 0, 10f, 10f, 12f, 12f)
        // Two coordinate pairs give two stored points.
        waitFor { rig.count() == 2.0 }
    }

    @Test
    fun scansForPens() {
        rig.start()
        rig.pen(3)
        pen.startScan()
        idle()
        val pens = rig.events("pens").last().getArray("pens")!!
        // The MAC comes from the number given to rig.pen, here 3.
        assertTrue((0 until pens.size()).any { pens.getMap(it).getString("mac") == "C0:00:00:00:00:03" })
        val scanner = shadowOf(rig.adapter.bluetoothLeScanner)
        // Exactly one BLE scan must be running between startScan and stopScan.
        assertEquals(1, scanner.activeScans.size)
        pen.stopScan()
        idle()
        assertEquals(0, scanner.activeScans.size)
    }

    @Test
    fun connectsReportsStatusReconnectsAndDisconnects() {
        rig.start()
        val device = rig.pen(4)
        // Connecting to a MAC that no simulated pen has reports status 2.
        pen.connect("C0:00:00:00:00:99", 10)
        assertEquals(2, rig.events("connectPenStatus").last().getInt("connectPenStatus"))
        rig.connect(device)
        // The real pen's connect adds statuses 0 and 1 after the earlier 2.
        assertEquals(listOf(2, 0, 1), rig.events("connectPenStatus").map { it.getInt("connectPenStatus") })
        waitFor { rig.events("connectedPen").lastOrNull()?.getMap("connectedPen")?.getString("mac") == device.mac }
        waitFor { rig.events("battery").isNotEmpty() }
        assertEquals(80, rig.events("battery").last().getInt("battery"))
        val answers = rig.events("battery").size
        device.drop(143) // the stack asks for a reconnect: the app connects again, shakes hands, the pen answers
        waitFor { rig.events("battery").size > answers }
        device.write(PAGE, 0, 10f, 10f, 12f, 12f)
        waitFor { rig.count() == 2.0 }
        pen.disconnect()
        waitFor { rig.events("connectPenStatus").last().getInt("connectPenStatus") == 3 }
    }

    private fun live() = rig.events("realTimeReceivePenPointData").last().getMap("realTimeReceivePenPointData")!!
    /**
     * Has the module write all unsynced points to a JSON file through a promise, run inside
     * rig.off, and parses that file as an array.
     */
    private fun exported() = JsonParser.parseString(File(rig.promised { p -> rig.off { pen.getAllUnSyncPointData(p) } } as String).readText()).asJsonArray

    @Test
    fun receivesStrokesAttributesStoresAndReports() {
        val device = rig.pen(5)
        // stuMask maps page 1 of PAGE to student stu7.
        rig.start("u1", "", "stuMask" to JavaOnlyMap.of("$PAGE-1", "stu7"))
        rig.connect(device)
        device.write(PAGE, 0, 10f, 10f, 12f, 12f, 14f, 14f)
        waitFor { rig.events("onlinePointData").size == 1 }
        // Three points written on page 0 arrive live, with sid "1" because page 0 is not in
        // stuMask.
        assertEquals(listOf(PAGE.toDouble(), 10.0, "1", 1.0, 1.0), live().pick("pi", "x", "sid", "fc", "tk"))
        val stroke = JsonParser.parseString(File(rig.events("onlinePointData")[0].getString("onlinePointData")!!).readText()).asJsonObject
        assertEquals("u1", stroke["userOrStudentId"].asString)
        // The stroke file gives si 0 to the first of the three points and 1 to the others.
        assertEquals(listOf(0, 1, 1), stroke["strokes"].asJsonArray.map { it.asJsonObject["si"].asInt })
        device.write(PAGE, 1, 50f, 60f, 52f, 62f) // a page of student stu7's: points go to stu7
        waitFor { rig.events("correctPointData").isNotEmpty() }
        // The page-1 point goes to correctPointData with pt 1 and pw 297.
        assertEquals(listOf(1.0, 50.0, 297.0), rig.events("correctPointData")[0].getMap("correctPointData")!!.pick("pt", "x", "pw"))
        device.writeOffline(PAGE, 0, 1700000000, 20f, 20f, 22f, 22f)
        waitFor { rig.events("onlinePointData").size == 4 }
        assertEquals(0, rig.events("dataSyncMode").last().getInt("dataSyncMode"))
        // The first five exported points are the three page-0 points under "1" and the two page-1
        // points under stu7.
        assertEquals(listOf("1", "1", "1", "stu7", "stu7"), exported().take(5).map { it.asJsonObject["sid"].asString })
        // The offline timestamp 1700000000 in seconds is stored as 1700000000000 milliseconds,
        // that is times 1000.
        assertTrue(exported().any { it.asJsonObject["ts"].asLong == 1700000000000 && it.asJsonObject["x"].asFloat == 20f })
    }

    @Test
    fun asksForTheClassOfASharedPageAndStoresThePointsForItsStudent() {
        val device = rig.pen(6)
        // Page 0 of PAGE is shared by classes k1 and k2, with students s1 and s2.
        rig.start("u1", "", "classOneStudentNumPages" to JavaOnlyMap.of("$PAGE-0", JavaOnlyMap.of("k1", "s1", "k2", "s2")))
        rig.connect(device)
        device.write(PAGE, 0, 10f, 10f, 12f, 12f)
        waitFor { rig.events("chooseClassId").isNotEmpty() }
        // Sorted because the class ids come in no set order.
        assertEquals(listOf("k1", "k2"), rig.events("chooseClassId")[0].getArray("classIds")!!.toArrayList().sortedBy { it as String })
        // The points are held and not stored until a class is chosen.
        assertEquals(0.0, rig.count(), 0.0)
        rig.off { pen.chooseClassId("k2") }
        // After choosing k2 both held points are stored for s2.
        assertEquals(listOf("s2", "s2"), exported().map { it.asJsonObject["sid"].asString })
        assertEquals("k2", rig.promised { pen.getClassId(it) })
    }

    @Test
    fun holdsOcrPagesDrawsTheirImageAndReleasesThem() {
        val device = rig.pen(7)
        rig.start("u1", "", "ocrPages" to JavaOnlyArray.of("$PAGE-0"))
        rig.connect(device)
        // Three points on the OCR page are held back from the store.
        device.write(PAGE, 0, 10f, 280f, 30f, 290f, 50f, 285f) // near the page's foot
        device.write(PAGE, 1, 10f, 10f, 12f, 12f) // leaving the OCR page
        waitFor { rig.events("ocrImage").isNotEmpty() }
        assertEquals(0.0, rig.count(), 0.0)
        val ocr = rig.events("ocrImage")[0]
        assertTrue(BitmapFactory.decodeFile(ocr.getString("ocrImagePath")).width > 0)
        pen.doOcrSuccess(ocr.getString("ocrKey"))
        // Releasing the OCR key stores its 3 held points alongside the 2 page-1 points, 5 in all.
        waitFor { rig.count() == 5.0 }
    }

    @Test
    fun correctsInTheStudentsNameWithItsOwnColourAndWidth() {
        val device = rig.pen(8)
        rig.start()
        rig.connect(device)
        pen.startCorrecting("stu7")
        pen.setPointDataFC(3)
        pen.setPointDataTK(2)
        assertEquals("stu7", rig.events("correctStuId").last().getString("stuId"))
        // The colour and width set while correcting are reported together.
        assertEquals(listOf(3.0, 2.0), rig.events("tkAndFc").last().pick("fc", "tk"))
        device.write(PAGE, 0, 10f, 10f, 12f, 12f)
        waitFor { rig.events("realTimeReceivePenPointData").isNotEmpty() }
        assertEquals(listOf("stu7", 3.0, 2.0), live().pick("sid", "fc", "tk"))
        pen.stopCorrecting()
        // After stopCorrecting the stroke width is set to 1 and the event shows the colour back at
        // 1.
        pen.setPointDataTK(1) // own writing again: the colour falls back to the default
        assertEquals("1", rig.events("correctStuId").last().getString("stuId"))
        assertEquals(listOf(1.0, 1.0), rig.events("tkAndFc").last().pick("fc", "tk"))
    }

    @Test
    fun uploadsUnsyncedPointsAndKeepsThemWhenTheServerIsAway() {
        val device = rig.pen(9)
        // login() yields the token the module uploads with.
        rig.start("u1", login())
        rig.connect(device)
        device.write(PAGE, 0, 10f, 10f, 12f, 12f, 14f, 14f)
        // All three points reach the server's strokes table.
        waitFor { Backend.db().table("strokes").size() == 3 }
        assertEquals(listOf("u1"), Backend.db().where("strokes") { true }.map { it["owner"].asString }.distinct())
        // Uploaded points leave the unsynced export.
        waitFor { exported().size() == 0 }
        // syncStatus reports true when the upload starts and false when it ends.
        assertEquals(listOf(true, false), rig.events("syncStatus").take(2).map { it.getBoolean("syncStatus") })
        Backend.stop()
        device.write(PAGE, 0, 30f, 30f, 32f, 32f)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"))
        // The two points written while the server is down stay unsynced.
        assertEquals(2, exported().size())
    }

    @Test
    fun downloadsAPagesPointsAndMakesItsImage() {
        val token = login()
        // Twelve coordinates give six stored history points for s1.
        history("s1", 10f, 10f, 15f, 15f, 20f, 20f, 25f, 25f, 30f, 30f, 31f, 31f)
        rig.start("u1", token)
        val bg = background()
        val query = Backend.baseUrl() + "qbms/strokeRest/queryComplexStrokeV3s"
        val wrong = query.replace("qbms", "nope/qbms")
        // The wrong URL adds "nope/" to the path, so the download resolves false.
        assertEquals(false, rig.promised { pen.downloadPointData(token, "s1", PAGE.toDouble(), 0, "A4", bg, wrong, 1, it) })
        assertEquals(true, rig.promised { pen.downloadPointData(token, "s1", PAGE.toDouble(), 0, "A4", bg, query, 1, it) })
        assertEquals(6.0, rig.count(), 0.0)
        // (22,22) lies on the segment between the recorded points (20,20) and (25,25), where the
        // image is expected to be inked.
        assertTrue(inked(rig.promised { pen.generateImage("s1", PAGE.toDouble(), 0, bg, it) } as String, 22f, 22f))
        assertTrue(inked(rig.promised { pen.generateLatestImage(token, "s1", PAGE.toDouble(), 0, "A4", bg, query, 1, it) } as String, 22f, 22f))
    }

    @Test
    fun countsListsExportsClearsAndImportsPoints() {
        val device = rig.pen(13)
        rig.start()
        rig.connect(device)
        device.write(PAGE, 0, 10f, 10f, 12f, 12f, 30f, 30f)
        device.write(PAGE, 1, 10f, 10f, 12f, 12f)
        waitFor { rig.count() == 5.0 }
        // Of the page-0 points only (10,10) and (12,12) fall inside the 0..20 box, so 2; (30,30)
        // and the page-1 points are left out.
        assertEquals(2.0, rig.promised { p -> rig.off { pen.getAllPointDataCountScope("u1", PAGE.toDouble(), 0, 0f, 0f, 20f, 20f, p) } })
        val pages = rig.promised { p -> rig.off { pen.queryAllPointDataPageId("u1", p) } } as ReadableArray
        assertEquals(listOf(0.0, 1.0), (0 until pages.size()).map { pages.getMap(it).getDouble("pt") }.sorted())
        assertEquals(5, exported().size())
        // Clearing page 0 removes its three points, leaving the two on page 1.
        assertEquals(true, rig.promised { pen.clearPointData("u1", PAGE.toDouble(), 0, "A4", true, it) })
        assertEquals(2.0, rig.count(), 0.0)
        val file = File(rig.app.cacheDir, "import.json")
        // The import file holds three points for s3 on page 0.
        file.writeText("""{"pageId":$PAGE,"userOrStudentId":"s3","studentStrokes":[""" +
            (1..3).joinToString(",") { """{"id":$it,"pi":$PAGE,"pt":0,"x":$it,"y":$it,"w":1,"si":1,"ei":1,"ts":$it,"se":$it}""" } + "]}")
        pen.insertPointData(file.path)
        waitFor { rig.count() == 5.0 }
        // The import file is deleted once its points are stored.
        assertTrue(!file.exists())
    }

    @Test
    fun findsNewFirmwareAndStartsTheUpdateWithTheServersFile() {
        val device = rig.pen(0x14)
        rig.start()
        rig.connect(device)
        waitFor { rig.events("firmwareVersion").isNotEmpty() }
        val firmware = rig.events("firmwareVersion")[0]
        assertEquals(listOf("1.0.0", "1.1.0"), firmware.pick("version", "newVersion"))
        // A firmware URL with no file behind it gives the download-failure message.
        pen.otaUpdate(Backend.baseUrl() + "files/none/B2.zip")
        waitFor { rig.events("otaUpdate").isNotEmpty() }
        assertEquals("固件升级失败 -1 固件下载出错", rig.events("otaUpdate")[0].getString("otaUpdateMsg"))
        pen.otaUpdate(firmware.getString("url"))
        var dfu: Intent? = null
        // Drains the started services until a DfuService intent appears; the sequence ends when
        // nextStartedService returns null, and the wait tries again.
        waitFor { generateSequence { shadowOf(rig.app).nextStartedService }.any { dfu = it; it.component!!.className == DfuService::class.java.name } }
        assertEquals("C0:00:00:00:00:15", dfu!!.getStringExtra(DfuBaseService.EXTRA_DEVICE_ADDRESS))
        // The DFU file has the same bytes as the server's firmware at the offered URL.
        assertTrue(File(dfu!!.getStringExtra(DfuBaseService.EXTRA_FILE_PATH)!!).readBytes().contentEquals(Backend.stored(firmware.getString("url"))))
        assertEquals(listOf<Byte>(0, 19), device.lastCommand()!!.toList())
        assertEquals("固件下载成功", rig.events("otaUpdate").last().getString("otaUpdateMsg"))
    }

    @Test
    fun resetsBluetooth() {
        rig.start()
        val pens = rig.events("pens").size
        // Sends the state-changed broadcast with the adapter's current state.
        fun systemReportsState() = rig.app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, rig.adapter.state))
        assertEquals(true, rig.promised {
            pen.resetBluetooth(it)
            assertEquals(BluetoothAdapter.STATE_OFF, rig.adapter.state)
            systemReportsState()
            idle()
            // The first broadcast reports the adapter off; after idle() turns it back on, the
            // second reports it on and resolves the promise.
            systemReportsState()
        })
        assertTrue(rig.adapter.isEnabled)
        // Switching back on leads to one more pens event.
        assertEquals(pens + 1, rig.events("pens").size) // back on, the pen service scans again
    }

    @Test
    fun tearsDownTimersAndServiceAndTheWatchdogRestartsThem() {
        rig.start()
        waitFor { rig.events("unSyncCount").isNotEmpty() }
        pen.removeServiceListener()
        pen.unbindService()
        idle()
        // unbindService releases the single connection the module holds.
        assertEquals(1, shadowOf(rig.app).unboundServiceConnections.size)
        // Lets ticks already underway finish before the count is taken.
        Thread.sleep(400)
        val ticks = rig.events("connectedPen").size + rig.events("unSyncCount").size
        Thread.sleep(1500)
        // No new events over 1.5 seconds shows that both timers stopped.
        assertEquals(ticks, rig.events("connectedPen").size + rig.events("unSyncCount").size)
        pen.checkInterval()
        // checkInterval restarts the timers, so events arrive again.
        waitFor { rig.events("unSyncCount").size + rig.events("connectedPen").size > ticks }
    }
}
