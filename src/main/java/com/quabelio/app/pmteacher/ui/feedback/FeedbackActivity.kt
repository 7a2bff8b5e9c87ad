/*
 * Feedback screen that collects a question, a contact number prefilled from the stored user, and
 * up to four images, then sends them through FeedbackViewModel. picList is shared by the activity
 * and PicAdapter: the picker inserts paths before the trailing "add" marker, deletes remove by
 * position, and each change is followed by notifyDataSetChanged and a counter update. Submitting
 * checks both text fields, then either uploads the images first and lets the uploadedImages
 * observer send the request with the returned data, or submits directly; submitResult hides the
 * loading indicator and closes the screen on success.
 */
package com.quabelio.app.pmteacher.ui.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.request.FeedbackReqBean
import com.quabelio.app.pmteacher.databinding.ActivityFeedbackBinding
import com.quabelio.app.pmteacher.engine.ImageEngine
import common.base.app.core.ui.view.StatusBarHelper
import com.quabelio.app.pmteacher.weight.ext.hideView
import com.quabelio.app.pmteacher.weight.ext.parseUserInfo
import com.quabelio.app.pmteacher.weight.ext.showView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    /**
     * The "add" marker stays last, so the grid always ends with the add cell and real paths are
     * inserted in front of it.
     */
    private val picList by lazy {
        mutableListOf("add")
    }
    /**
     * Recomputed before each picker launch: with n images picList has n + 1 entries, so 5 - size
     * allows 4 - n more, e.g. 1 image leaves 3.
     */
    private var maxPicCount = 0
    /**
     * Backed by picList itself, so the activity edits the list and then calls notifyDataSetChanged
     * to redraw.
     */
    private val picAdapter by lazy {
        PicAdapter(R.layout.item_feedback_pic, picList)
    }
    private val viewModel by viewModels<FeedbackViewModel>()

    override fun getLayoutId() = R.layout.activity_feedback

    override fun initData() {

    }

    private fun pickImages() {
        maxPicCount = 5 - picList.size
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .isEnableCrop(false)
            .selectionMode(PictureConfig.MULTIPLE)
            .maxSelectNum(maxPicCount)
            .isCompress(true)
            .loadImageEngine(ImageEngine.createEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: MutableList<LocalMedia?>) {
                    result.forEach {
                        // Inserting at size - 1 keeps the marker last; null results are skipped.
                        it?.let { it1 -> picList.add(picList.size - 1, it1.compressPath) }
                    }
                    binding.counter.text = "${picList.size - 1}/4"
                    picAdapter.notifyDataSetChanged()
                }

                override fun onCancel() {

                }

            })
    }

    override fun initView() {
        // onClick below handles these four views by identity.
        StatusBarHelper.setOnClickListeners(this,
            binding.icon,
            binding.hint,
            binding.image,
            binding.caption
        )
        binding.feedbackList.layoutManager = GridLayoutManager(this, 4)
        binding.feedbackList.adapter = picAdapter
        picAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                when (view.id) {
                    R.id.pic -> {
                        pickImages()
                    }
                    // convert hides the delete icon on the add cell, so taps here come from image
                    // cells.
                    R.id.delete -> {
                        picList.removeAt(position)
                        picAdapter.notifyDataSetChanged()
                        binding.counter.text = "${picList.size - 1}/4"
                    }
                }
            }
        })
        // Falls back to an empty field when the user info cannot be parsed or has no mobile.
        val phone = parseUserInfo(viewModel.user)?.mobile ?: ""
        binding.feedback.setText(phone)
    }

    private val hotlineHtml =
        "客服热线：<font color='#FF7000'>12300000000</font>"

    /**
     * Shows the hotline overlay and sets its handlers; tapping the overlay, the content area or
     * the title hides it, and the title also opens the dialer through a tel: URI.
     */
    private fun setupListeners() = binding.apply {
        main.showView()
        hintTitle.text = Html.fromHtml(hotlineHtml)
        cancel.setOnClickListener {  }
        content.setOnClickListener {
            main.hideView()
        }
        title.setOnClickListener {
            main.hideView()
            val intent = Intent("android.intent.action.DIAL")
            val str="12300000000"
            intent.data = Uri.parse("tel:$str")
            startActivity(intent)
        }
        main.setOnClickListener {
            main.hideView()
        }
    }

    override fun onClick(v: View?) {
        binding.let {
            when (v) {
                it.icon -> finish()
                it.hint -> setupListeners()
                it.image -> it.feedback.setText("")
                it.caption -> {
                    submitFeedback()
                }
                else -> {}
            }
        }
    }

    override fun initListener() {
        // Second step of a submission with images: the text fields are read again at this point
        // and sent with the upload's returned data; on failure no request follows, so loading is
        // hidden here.
        viewModel.uploadedImages.observe(this) { response ->
            if (response.code == 0) {
                //call submit api
                val question = binding.contact.text.toString()
                val phone = binding.feedback.text.toString()
                viewModel.submitFeedback(FeedbackReqBean(question, phone, response.data))
            } else {
                hideLoading()
                ToastUtils.showShort(response.msg)
            }
        }
        // Ends both submission paths, so loading is hidden before the code is checked; only
        // success finishes the activity.
        viewModel.submitResult.observe(this) { response ->
            hideLoading()
            if (response.code == 0) {
                ToastUtils.showShort("提交成功")
                finish()
            } else {
                ToastUtils.showShort(response.msg)
            }
        }
    }

    private fun submitFeedback() {
        val question = binding.contact.text.toString()
        if (question.isEmpty()) {
            ToastUtils.showShort("请输入问题或建议")
            return
        }
        val phone = binding.feedback.text.toString()
        if (phone.isEmpty()) {
            ToastUtils.showShort("请输入联系方式")
            return
        }
        // More than one entry means at least one image besides the marker.
        if (picList.size > 1) {
            //first upload images
            val picParts = mutableListOf<MultipartBody.Part>()
            picList.filter { it != "add" }
                .forEach {
                    // Each file becomes a form part named files, typed image/jpg and carrying its
                    // own file name.
                    val pic = File(it).asRequestBody("image/jpg".toMediaTypeOrNull())
                    val part = MultipartBody.Part.createFormData("files", File(it).name, pic)
                    picParts.add(part)
                }
            viewModel.uploadFiles(picParts)
        } else {
            //call submit api
            viewModel.submitFeedback(FeedbackReqBean(question, phone))
        }
        // Shown after the request starts; the observers in initListener hide it.
        showLoading()
    }

    /**
     * Draws each path as a thumbnail with a delete icon, and the marker as the add button; both
     * views are registered as clickable children for the activity's listener.
     */
    class PicAdapter(layoutId: Int, data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutId, data) {

        init {
            addChildClickViewIds(R.id.pic, R.id.delete)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            val pic = holder.getView<ImageView>(R.id.pic)
            val delete = holder.getView<ImageView>(R.id.delete)
            if (item == "add") {
                Glide.with(MyApplication.context)
                    .load(R.mipmap.add_pic)
                    .into(pic)
                delete.hideView()
                // More than four entries means four images plus the marker, so the add cell is
                // hidden at the limit; the else branch shows it again on a reused holder after a
                // deletion.
                if (data.size>4){
                    pic.hideView()
                }else{
                    pic.showView()
                }
            } else {
                // Image cells show delete again, since the holder may have last shown the add
                // cell.
                delete.showView()
                Glide.with(MyApplication.context)
                    .load(File(item))
                    .into(pic)

            }
        }
    }
}
