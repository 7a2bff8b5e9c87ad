/*
 * Displays the user's profile and lets each row edit one field of it. Tapped rows open a bottom
 * popup, a date picker, an image picker or another activity. Each edit builds an UpdateUserReqBean
 * with one field set and hands it to viewModel.updateUser. A successful update shows a toast and
 * calls loadUserInfo again, and the userInfo observer then refills the screen. The avatar is sent
 * through uploadAvatar as a multipart "file" part, either from the gallery result in
 * onActivityResult or from the camera callback.
 */
package com.quabelio.app.pmteacher.ui.me

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.request.UpdateUserReqBean
import com.quabelio.app.pmteacher.databinding.ActivityPersonalBinding
import com.quabelio.app.pmteacher.ui.login.ForgetPwdActivity
import com.quabelio.app.pmteacher.ui.school.ClassAdapter
import com.quabelio.app.pmteacher.ui.school.SelectSchoolActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.blankj.utilcode.util.TimeUtils
import common.base.app.core.ui.view.StatusBarHelper
import common.base.app.core.widget.CommonPopupWindow
import com.quabelio.app.pmteacher.engine.ImageEngine
import java.io.File
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PersonalActivity : BaseActivity<ActivityPersonalBinding>() {
    private val viewModel: MeViewModel by viewModels()
    /**
     * Lazy, so viewModel.gradeList is first read when the grade popup opens, and the adapter
     * keeps that same list for the activity's lifetime.
     */
    private val classAdapter: ClassAdapter by lazy {
        ClassAdapter(R.layout.item_class, viewModel.gradeList, this)
    }
    /**
     * Hold the date last shown in or picked from the picker; month is zero-based as in Calendar,
     * so January is 0.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * Kept across openings of the sex popup and starts as true, so pressing Save without tapping
     * sends the last choice, or male the first time.
     */
    private var isMale = true

    override fun getLayoutId(): Int {
        return R.layout.activity_personal
    }

    override fun initView() {
        StatusBarHelper.setOnClickListeners(this, binding.back,binding.flPhoto, binding.flName, binding.flSex, binding.flBirthday, binding.flSchool,binding.flGrade,binding.flPwd,binding.flEmail, binding.flWx)
    }

    override fun initData() {

    }

    //设置窗口透明度
    private fun applyWindowAlpha(alpha: Float) {
        val lp = window.attributes
        lp.alpha = alpha
        window.attributes = lp
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("ResourceAsColor")
    private fun showSexPopup() {
        val popView: View = LayoutInflater.from(this).inflate(R.layout.pop_select_sex, null)
        val boy = popView.findViewById<TextView>(R.id.boy)
        val girl = popView.findViewById<TextView>(R.id.girl)
        val cancel = popView.findViewById<TextView>(R.id.cancel)
        val save = popView.findViewById<TextView>(R.id.save)

        boy.setOnClickListener {
            isMale = true
            boy.setBackgroundColor(MyApplication.context.getColor(R.color.f5))
            girl.setBackgroundColor(MyApplication.context.getColor(R.color.white))
        }
        girl.setOnClickListener {
            isMale = false
            boy.setBackgroundColor(MyApplication.context.getColor(R.color.white))
            girl.setBackgroundColor(MyApplication.context.getColor(R.color.f5))
        }
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values, so the popup spans the screen
        // width and is as tall as its content.
        val popupWindow = CommonPopupWindow.Builder(this)
            .setView(popView)
            .size(-1, -2)
            .setFocusable(true)
            //设置背景色透明度 实现暗影效果
            .setOnDismissListener(PopupWindow.OnDismissListener { applyWindowAlpha(1f) })
            .create()
            .apply { showAtLocation(binding.root, Gravity.BOTTOM, 0, 0) }
        // The dim is set after showing, and the dismiss listener resets it, so Cancel, Save and
        // any other dismissal all restore full brightness.
        applyWindowAlpha(0.5f)

        cancel.setOnClickListener { popupWindow.dismiss() }
        // Only sex is set on the request. The screen is refreshed later by the updateUserResult
        // observer, not here.
        save.setOnClickListener {
            val user = UpdateUserReqBean()
            user.sex = if (isMale) 1 else 0
            viewModel.updateUser(user)
            popupWindow.dismiss()
        }
    }


    private fun showPicturePopup() {
        val popView: View = LayoutInflater.from(this).inflate(R.layout.view_picture_pop_window, null)
        val photo = popView.findViewById<TextView>(R.id.photo)
        val camera = popView.findViewById<TextView>(R.id.camera)
        val cancel = popView.findViewById<TextView>(R.id.cancel)

        val popupWindow = CommonPopupWindow.Builder(this)
            .setView(popView)
            .size(-1, -2)
            .setFocusable(true)
            //设置背景色透明度 实现暗影效果
            .setOnDismissListener(PopupWindow.OnDismissListener { applyWindowAlpha(1f) })
            .create()
            .apply { showAtLocation(binding.root, Gravity.BOTTOM, 0, 0) }
        applyWindowAlpha(0.5f)

        // Dismissing before launching the picker restores the window alpha while the picker runs.
        photo.setOnClickListener {
            popupWindow.dismiss()
            openGallery2()
        }
        camera.setOnClickListener {
            popupWindow.dismiss()
            openCamera2()
        }
        cancel.setOnClickListener { popupWindow.dismiss() }
    }

    private fun showGradePopup() {
        val popView: View = LayoutInflater.from(this).inflate(R.layout.pop_select_grade, null)

        val lvGradeList = popView.findViewById<RecyclerView>(R.id.grade_list_view)
        // The same lazily built classAdapter is attached each time, so checked states held in
        // gradeList carry over between openings.
        lvGradeList.layoutManager = LinearLayoutManager(this)
        lvGradeList.adapter = classAdapter
        val popupWindow = CommonPopupWindow.Builder(this)
            .setView(popView)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setFocusable(true)
            .setOnDismissListener(PopupWindow.OnDismissListener {
                //设置背景色透明度 实现暗影效果
                applyWindowAlpha(1f)
            })
            .create()
            .apply { showAtLocation(binding.root, Gravity.BOTTOM, 0, 0) }
        //设置背景色透明度 实现暗影效果
        applyWindowAlpha(0.5f)
        val cancel = popView.findViewById<TextView>(R.id.cancel)
        cancel.setOnClickListener { popupWindow.dismiss() }
        val save = popView.findViewById<TextView>(R.id.save)
        // Every grade in every group is scanned, and each checked one overwrites gradeId, so the
        // last checked in list order wins. If none is checked, the request goes out without
        // gradeId being set here.
        save.setOnClickListener{
            val con = UpdateUserReqBean()
            viewModel.gradeList.forEach {
                it.grades.forEach {item->
                    if (item.isChecked) {
                        con.gradeId = item.id
                    }
            }
            }
            viewModel.updateUser(con)
            popupWindow.dismiss()
        }

        // Grades are requested after the popup is already on screen, so the list starts from
        // whatever the adapter holds and refreshes when gradeLiveData reports code 0.
        viewModel.loadGrades()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onClick(v: View?) {
        // Views are matched by identity against the binding's views. The flWx row is registered in
        // initView, but its branch returns with no action.
        when(v){
            binding.back -> finish()
            binding.flPhoto -> showPicturePopup()
            // The current name text goes along as the "name" extra, so NameActivity can start from
            // it. onResume reloads the profile when this screen comes back.
            binding.flName -> startActivity(Intent(this, NameActivity::class.java).putExtra("name",binding.name.text))
            binding.flSex -> showSexPopup()
            binding.flBirthday -> showDatePicker()
            binding.flSchool -> SelectSchoolActivity.start(this, false)
            binding.flGrade -> showGradePopup()
            binding.flPwd -> startActivity(Intent(this, ForgetPwdActivity::class.java))
            binding.flEmail -> startActivity(Intent(this, EmailActivity::class.java))
            binding.flWx -> return
        }
    }

    /**
     * Only successful results are handled, and only request code 188, which openGallery2 passes to
     * forResult. Camera results go through the callback in openCamera2 instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    // 图片选择结果回调
                    val selectListimg = PictureSelector.obtainMultipleResult(data)
                    if (selectListimg != null) {
                        if (selectListimg.size > 0) {
                            val media = selectListimg[0]
                            // compressPath is read because the picker is set with crop and
                            // compression, so the cropped, compressed copy is what gets uploaded.
                            val path =media.compressPath
                            val file = File(path)
                            // The file becomes a multipart part named "file", with the local file
                            // name and an image/jpg type.
                            val requestBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), file)
                            val body2 =
                                MultipartBody.Part.createFormData("file", file.name, requestBody)

                            viewModel.uploadAvatar(body2)

                        }
                    }
                }

            }
        }
    }

    /**
     * Square 1:1 crop with compression. The result comes back to onActivityResult under request
     * code 188.
     */
    private fun openGallery2() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .isEnableCrop(true) // 裁剪
            .withAspectRatio(1, 1)//设置1:1 截图 1:1 用户首页用户头像
            .isCompress(true)
            .imageEngine(ImageEngine.createEngine())
            .forResult(188)
    }

    /**
     * Same crop and compression settings as the gallery. Here the result arrives through the
     * listener, and cancelling does nothing.
     */
    private fun openCamera2() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .isEnableCrop(true)
            .withAspectRatio(1, 1)
            .isCompress(true)
            .loadImageEngine(ImageEngine.createEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>) {
                    if (result.isNotEmpty()) {
                        val media = result[0]
                        val file = File(media?.compressPath)
                        val requestBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), file)
                        val form: MultipartBody.Part =
                            MultipartBody.Part.createFormData("file", file.name, requestBody)
                        viewModel.uploadAvatar(form)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun showDatePicker() {
        // The fields are reset to today before each opening, so the dialog always starts at the
        // current date, not at the last picked birthday.
        val ca = Calendar.getInstance()
        year = ca.get(Calendar.YEAR)
        month = ca.get(Calendar.MONTH)
        day = ca.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog(this, dateSetListener, year, month, day).show()
    }

    /**
     * The lambda's year parameter shadows the field, hence this.year. The month and day read below
     * are the fields just assigned. Month is shown as month + 1, and month and day are padded to
     * two digits. For example, monthOfYear 2 and day 7 become the year followed by 年03月07日.
     */
    private val dateSetListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            this.year = year
            this.month = monthOfYear
            day = dayOfMonth
            val s = if ((month + 1) < 10) {
                if (day < 10) {
                    StringBuffer().append(year).append("年").append("0").append(month + 1).append("月")
                        .append("0").append(day)
                        .append("日").toString()
                } else {
                    StringBuffer().append(year).append("年").append("0").append(month + 1).append("月")
                        .append(day)
                        .append("日").toString()
                }
            } else {
                if (day < 10) {
                    StringBuffer().append(year).append("年").append(month + 1).append("月").append("0")
                        .append(day)
                        .append("日").toString()
                } else {
                    StringBuffer().append(year).append("年").append(month + 1).append("月")
                        .append(dayOfMonth)
                        .append("日").toString()
                }
            }
            // The formatted text is shown at once, before the server confirms the change.
            binding.birthday.setText(s)
            val birthdayText = ": "+TimeUtils.string2Date(s, "yyyy年MM月dd日")

            val bean = UpdateUserReqBean()
            // The text is parsed back with the same pattern, so birthdayTime is the millisecond
            // value of midnight on the chosen day in the default time zone.
            bean.birthdayTime = TimeUtils.string2Millis(s, "yyyy年MM月dd日")
            viewModel.updateUser(bean)

        }


    /**
     * Reloading on every resume picks up changes made in NameActivity, EmailActivity or the school
     * selection once this screen returns.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadUserInfo()
    }

    override fun initListener() {
        viewModel.apply {
            gradeLiveData.observe(this@PersonalActivity){ it ->
                if(it.code == 0){
                    classAdapter.notifyDataSetChanged()
                }
            }
            userInfo.observe(this@PersonalActivity){
                if(it.code == 0){
                    // data is asserted non-null whenever code is 0.
                    val userInfoBean = it.data!!
                    binding.name.text = userInfoBean.name?:""
                    binding.phone.text = userInfoBean.mobile?:""
                    binding.email.text = userInfoBean.email?:""
                    // Only 1 shows 男; any other value, null included, shows 女.
                    binding.sex.text = if (userInfoBean.sex==1){
                        "男"
                    }else{
                        "女"
                    }
                    // When schoolDomain or gradeDomain is null, the previous text stays in the
                    // view rather than being cleared.
                    if(userInfoBean.schoolDomain!=null){
                        binding.school.text = userInfoBean.schoolDomain!!.schoolName
                    }
                    if(userInfoBean.gradeDomain!=null){
                        binding.grade.text = userInfoBean.gradeDomain!!.name
                    }
                    // The head_photo image shows while the avatar loads.
                    Glide.with(this@PersonalActivity).load(userInfoBean.headPortraitUrl).placeholder(R.mipmap.head_photo).into(binding.profile)
                }
            }
            // On success the profile is fetched again, so each saved edit is followed by a second
            // request, and the screen shows the server's values.
            updateUserResult.observe(this@PersonalActivity){ bean ->
                if(bean.code == 0){
                    ToastUtils.showShort("保存成功")
                    viewModel.loadUserInfo()
                }
            }
        }
    }

}
