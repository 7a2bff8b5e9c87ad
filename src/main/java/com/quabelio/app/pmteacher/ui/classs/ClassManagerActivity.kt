/*
 * Shows a teacher's classes as a horizontal selectable strip and the selected class's students in
 * a vertical list, and builds a shareable invitation QR code for a class. Both adapters hold the
 * ViewModel's own mutable lists, so the LiveData observers refill those lists in place and then
 * notify the adapters. Sharing runs as a chain: a storage-permission check, then generateQrCode,
 * then qrCodeLiveData triggers downloadFile, then docPath opens the share popup and loads the
 * downloaded image into it. A class-creation event posted on the "CREATE_CLASS" bus key appends
 * the new class and starts the same QR chain.
 */
package com.quabelio.app.pmteacher.ui.classs

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.request.QrCodeReqBean
import com.quabelio.app.pmteacher.bean.response.TeacherClassBean
import com.quabelio.app.pmteacher.databinding.ActivityClassManagerBinding
import com.quabelio.app.pmteacher.weight.ext.check
import com.quabelio.app.pmteacher.weight.ext.showEmpty
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import common.base.app.core.util.ShareUtils
import common.base.app.core.ui.view.StatusBarHelper
import common.base.app.core.widget.CommonPopupWindow
import common.base.app.core.widget.PrintHelper

class ClassManagerActivity : BaseActivity<ActivityClassManagerBinding>() {

    private val viewModel: ClassViewModel by viewModels()

    /**
     * Wraps viewModel.teacherClasses itself rather than a copy, so those lists must be cleared and
     * refilled, never reassigned, or the adapter stops seeing changes.
     */
    private val classAdapter: ClassManagerAdapter by lazy {
        ClassManagerAdapter(
            R.layout.item_class_manager_adapter,
            viewModel.teacherClasses
        )
    }
    private val studentAdapter: StudentAdapter by lazy {
        StudentAdapter(
            R.layout.item_student,
            viewModel.studentList
        )
    }
    private lateinit var qrCode: ImageView


    companion object {

        fun start(context: Context) {
            val intent = Intent(context, ClassManagerActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * The student list is the area that the loading, empty and success states cover.
     */
    override fun getLoadTarget(): View = binding.studentRecycler

    override fun getLayoutId(): Int = R.layout.activity_class_manager


    override fun initView() {
        StatusBarHelper.setOnClickListeners(this, binding.back, binding.create, binding.share)
        binding.classRecycler.run {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = classAdapter
        }

        // Keeps exactly one class checked: with three classes, tapping position 2 unchecks 0 and
        // 1, checks 2, and reloads students for that class's id.
        classAdapter.setOnItemChildClickListener { adapter, view, position ->
            viewModel.teacherClasses.forEach {
                it.isChecked = false
            }
            viewModel.teacherClasses[position].isChecked = true
            viewModel.loadClassStudents(viewModel.teacherClasses[position].id)
            adapter.notifyDataSetChanged()
        }

        binding.studentRecycler.run {
            layoutManager = LinearLayoutManager(this@ClassManagerActivity)
            adapter = studentAdapter
        }
    }

    override fun initData() {
        viewModel.loadClassList(null)
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.back -> finish()
            binding.create -> {
                requestPermission {
                    CrateClassActivity.start(this)
                }
            }
            binding.share -> {
                requestPermission {
                    val select = ArrayList<TeacherClassBean>()
                    viewModel.teacherClasses.forEach {
                        if (it.isChecked) select.add(it)
                    }
                    val iterator = select.iterator()
                    var classId: String? = null
                    // the last checked class is the one the invitation code is made for
                    while (iterator.hasNext()) {
                        val bean = iterator.next()
                        classId = bean.id
                    }
                    // If no class is checked, classId stays null and no code is requested, with no
                    // message shown.
                    if (classId != null) viewModel.generateQrCode(QrCodeReqBean(otherParameters = "organClassId=${classId}"))
                }
            }
        }
    }


    override fun initListener() {
        LiveEventBus.get("CREATE_CLASS", TeacherClassBean::class.java).observe(this, Observer {
            // The new class is appended unchecked, so the current selection and student list stay
            // as they were.
            viewModel.teacherClasses.add(it)
            classAdapter.notifyDataSetChanged()
            ToastUtils.showShort("创建班级成功")
            // Starts the QR chain for the new class at once, which ends in the share popup opening
            // for it.
            viewModel.generateQrCode(QrCodeReqBean(otherParameters = "organClassId=${it.id}"))
        })

        // After a reload the first class is selected and its students fetched; an empty result
        // fetches no students and leaves the old student list in place.
        viewModel.classList.observe(this, Observer {
            it.check {
                viewModel.teacherClasses.clear()
                viewModel.teacherClasses.addAll(it.data)
                if (viewModel.teacherClasses.size > 0) {
                    viewModel.teacherClasses[0].isChecked = true
                    viewModel.loadClassStudents(viewModel.teacherClasses[0].id)
                }
                classAdapter.notifyDataSetChanged()
            }
        })

        // showSharePopup must run before the image load, because it is what assigns the lateinit
        // qrCode view.
        viewModel.docPath.observe(this, Observer {
            hideLoading()
            showSharePopup()
            // Every download reuses the file name "class_qr_code.png", so both caches are skipped
            // to avoid showing an older code stored under the same path.
            Glide.with(this).load(it).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(qrCode)
        })

        viewModel.studentsLiveData.observe(this, Observer {
            it.check {
                viewModel.studentList.clear()
                viewModel.studentList.addAll(it.data)
                if (viewModel.studentList.size < 1)
                    loadsir.showEmpty()
                else
                    loadsir.showSuccess()
                // Shows the student count followed by the unit suffix, for example "12人" for
                // twelve students.
                binding.studentsNum.text = "${viewModel.studentList.size}人"
                studentAdapter.notifyDataSetChanged()
            }
        })

        viewModel.qrCodeLiveData.observe(this, Observer {
            it.check {
                // A response with null data downloads nothing, so the popup never opens.
                it.data?.let { data -> viewModel.downloadFile(data, "class_qr_code.png") }
            }
        })

    }

    private fun showSharePopup() {
        val contentView = LayoutInflater.from(this).inflate(R.layout.pop_class_share, null)
        // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet
        // anchored to the bottom edge.
        val popup = CommonPopupWindow.Builder(this).setView(contentView).size(-1, -2)
            .setFocusable(true).setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    // Undoes the 0.5 dimming applied below, whichever button or outside touch
                    // closed the popup.
                    ShareUtils.backgroundAlpha(this@ClassManagerActivity, 1.0f)
                }

            }).create().apply { showAtLocation(binding.rootLayout, Gravity.BOTTOM, 0, 0) }
        ShareUtils.backgroundAlpha(this, 0.5f)
        // Each call inflates a new popup, so qrCode is re-pointed to that popup's image view.
        qrCode = contentView.findViewById(R.id.qr_code)
        contentView.findViewById<ImageView>(R.id.close).setOnClickListener {
            popup.dismiss()
        }
        contentView.findViewById<TextView>(R.id.wx).setOnClickListener {
            // Passes docPath.value as it is; unlike printing, there is no null check here.
            ShareUtils.shareToWeChat(this, viewModel.docPath.value)
        }
        contentView.findViewById<TextView>(R.id.qq).setOnClickListener {
            ShareUtils.shareToQQ(this, viewModel.docPath.value)
        }
        contentView.findViewById<TextView>(R.id.print).setOnClickListener {
            // Printing reads the downloaded file back into a bitmap and runs only when a path
            // exists.
            viewModel.docPath.value?.run {
                val bitmap = ImageUtils.getBitmap(this)
                PrintHelper.print(this@ClassManagerActivity, bitmap)
            }

        }
        contentView.findViewById<Button>(R.id.next).setOnClickListener {
            popup.dismiss()
        }
    }


    // runs next only once both storage permissions are granted
    private fun requestPermission(next: () -> Unit) {
        // Both storage permissions are requested together; if either is denied, a toast explains
        // that the invitation code needs storage access.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .request(object : RequestCallback {
                override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                    if (allGranted) {
                        next.invoke()
                    } else {
                        ToastUtils.showShort("您没有读取手机存储权限，请打开权限以便生成班级邀请码")
                    }
                }
            })
    }

}
