/*
 * Shows the questions cached in the app view model as a checkable list and turns each check change
 * into a request through the question bank view model. Checking calls addQuestion, unchecking
 * calls addQuestionRecord, and the clear dialog calls addQuestionCopy with no questions. Each
 * request carries a type code chosen from where plus filters read from errorCondition. Observers
 * in initListener refill the list in place and post refresh events on the bus channel matching
 * where.
 */
package com.quabelio.app.pmteacher.ui.questionbank.cache

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.request.AddQuestionReqBean
import com.quabelio.app.pmteacher.bean.request.MiniQbdRedisDomains
import com.quabelio.app.pmteacher.bean.response.QuestionCacheBean
import com.quabelio.app.pmteacher.databinding.ActivityQuestionCacheBinding
import com.quabelio.app.pmteacher.ui.questionbank.QuestionBankViewModel
import com.quabelio.app.pmteacher.ui.questionbank.adapter.QuestionCacheAdapter
import com.quabelio.app.pmteacher.weight.ext.toErrorConditionBean
import common.base.app.core.ui.view.StatusBarHelper
import common.base.lib.core.dialog.ConfirmDialog

class QuestionCacheActivity : BaseActivity<ActivityQuestionCacheBinding>() {
    /**
     * Recreated on each showConfirmDialog call before it is shown, so it is assigned before use.
     */
    private lateinit var dialog: ConfirmDialog

    // 0 when opened from the question bank, otherwise from the error questions
    private var where: Int = 0
    private val viewModel: QuestionCacheViewModel by viewModels()
    private val bankViewModel: QuestionBankViewModel by viewModels()

    companion object {
        // where travels as the "WHERE" extra that initView reads back.
        fun start(activity: Context, where: Int) {
            activity.startActivity(
                Intent(activity, QuestionCacheActivity::class.java).putExtra(
                    "WHERE", where
                )
            )
        }
    }

    /**
     * Lazy so appViewModel is read after the activity is set up; the adapter shares its
     * questionCache list rather than copying it.
     */
    private val adapter: QuestionCacheAdapter by lazy {
        QuestionCacheAdapter(R.layout.item_question, appViewModel.questionCache)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_question_cache
    }

    /**
     * where is read first because the type code and the bus channel chosen later both depend on
     * it. A missing extra falls back to 0, the question bank.
     */
    override fun initView() {
        where = intent.getIntExtra("WHERE", 0)
        // Registers clear, close and confirm so their taps reach onClick below.
        StatusBarHelper.setOnClickListeners(
            this, binding.clear,
            binding.close, binding.confirm
        )
        val layoutManager = LinearLayoutManager(this)
        binding.classListView.layoutManager = layoutManager
        binding.classListView.isNestedScrollingEnabled = false
        binding.classListView.adapter = adapter
        // The item is marked with the new state right after the request is sent, without waiting
        // for the server's answer.
        adapter.setListener(object : QuestionCacheAdapter.OnQuestionCacheCheckListener {
            override fun onItemChecked(flag: Boolean, questionBean: QuestionCacheBean) {
                val errorCondition = viewModel.errorCondition.toErrorConditionBean()
                // Type code: where 0 gives "1", and any other value, such as 2, gives "3". A null
                // subject or edition becomes the text "null" through toString. The list holds only
                // the toggled item.
                var addQuestionReqBean = AddQuestionReqBean(
                    if (where == 0) "1" else "3",
                    errorCondition.subject?.id.toString(),
                    errorCondition.littleGradeId,
                    errorCondition.edition?.id.toString(),
                    listOf(
                        MiniQbdRedisDomains(
                            questionBean.questionBankId,
                            questionBean.id
                        )
                    ),
                )
                // flag false means the item was just unchecked.
                if (!flag) {
                    bankViewModel.addQuestionRecord(
                        addQuestionReqBean
                    )
                } else {
                    bankViewModel.addQuestion(
                        addQuestionReqBean
                    )
                }

                questionBean.isChecked = flag
            }
        })
    }

    /**
     * Confirming sends an empty question list for the current type code and filters.
     * addQuestionCopyStatus then refreshes the source screen and closes this one.
     */
    private fun showConfirmDialog() {
        dialog = ConfirmDialog(
            this,
            R.style.MyDialog
        )
        dialog.setMessage("确定清空已勾题目吗？")
        dialog.setPositiveButton("确定") {
            val errorCondition = viewModel.errorCondition.toErrorConditionBean()
            bankViewModel.addQuestionCopy(
                AddQuestionReqBean(
                    if (where == 0) "1" else "3", errorCondition.subject?.id.toString(),
                    errorCondition.littleGradeId, errorCondition.edition?.id.toString(),
                    emptyList()
                )
            )
        }
        dialog.show()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.clear -> {
                showConfirmDialog()
            }

            binding.close -> {
                finish()
            }

            // Closes without sending a request, only telling the source screen which channel to
            // read.
            binding.confirm -> {
                if (where == 0) {
                    LiveEventBus.get<String>("QUESTION_BANK_NAME")
                        .post("ERROR_QUESTION_CACHE")
                } else {
                    LiveEventBus.get<String>("errorQuestionName")
                        .post("ERROR_QUESTION_CACHE")
                }
                finish()
            }
        }
    }

    override fun initListener() {
        // Only a response with code 0 replaces the shared questionCache list; other codes leave
        // the list and adapter as they are.
        appViewModel.questionCount.observe(this, Observer {
            if (it.code == 0) {
                // Clearing and refilling the same list, instead of replacing it, keeps the
                // adapter's shared reference on the new data.
                appViewModel.questionCache.clear()
                appViewModel.questionCache.addAll(it.data)
                adapter.notifyDataSetChanged()
            }
        })

        bankViewModel.addQuestionCopyStatus.observe(this) {
            if (where == 0) {
                LiveEventBus.get<String>("QUESTION_BANK_NAME")
                    .post("ERROR_QUESTION_REFRESH")
            } else {
                LiveEventBus.get<String>("errorQuestionName")
                    .post("ERROR_QUESTION_REFRESH")
            }
            finish()
        }

        // Unlike the copy observer, this one leaves the screen open.
        bankViewModel.addQuestionRecordStatus.observe(this) {
            if (where == 0) {
                LiveEventBus.get<String>("QUESTION_BANK_NAME")
                    .post("ERROR_QUESTION_REFRESH")
            } else {
                LiveEventBus.get<String>("errorQuestionName")
                    .post("ERROR_QUESTION_REFRESH")
            }

        }

    }

    /**
     * The list comes from appViewModel.questionCache, which the questionCount observer fills.
     */
    override fun initData() {
    }
}
