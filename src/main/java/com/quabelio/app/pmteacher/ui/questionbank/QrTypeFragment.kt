/*
 * Shows six QR type choices in a vertical list with one of them checked at all times. On confirm,
 * it posts the checked entry's value to the LiveEventBus channel named by the fragment's "name"
 * argument and then finishes the host activity. The list and the adapter hold the same QrTypeBean
 * objects, so the click handler flips isChecked on qrTypes and only notifies the rows that
 * changed.
 */
package com.quabelio.app.pmteacher.ui.questionbank

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import common.base.app.core.ui.view.StatusBarHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseFragment
import com.quabelio.app.pmteacher.bean.QrTypeBean
import com.quabelio.app.pmteacher.databinding.FragmentQrTypeBinding
import com.quabelio.app.pmteacher.ui.questionbank.adapter.ChooseQrTypeAdapter
import com.quabelio.app.pmteacher.weight.ext.logE

class QrTypeFragment : BaseFragment<FragmentQrTypeBinding>(), View.OnClickListener {

    /**
     * Channel name for the result, read in initData from the "name" argument, or an empty string
     * when that argument is absent.
     */
    lateinit var eventName: String
    /**
     * Only the first entry starts checked, so a selection exists before any tap.
     */
    private val qrTypes: List<QrTypeBean> by lazy {
        listOf(
            QrTypeBean(R.mipmap.qr1, "outFuseSet_aaa111", true),
            QrTypeBean(R.mipmap.qr2, "outFuseSet_aaa101"),
            QrTypeBean(R.mipmap.qr3, "outFuseSet_aaa100"),
            QrTypeBean(R.mipmap.qr4, "outFuseSet_aaa010"),
            QrTypeBean(R.mipmap.qr5, "outFuseSet_aaa001"),
            QrTypeBean(R.mipmap.qr6, "outFuseSet_aaa000")
        )

    }
    override fun getLayoutId() = R.layout.fragment_qr_type
    override fun initView() {}

    private val adapter: ChooseQrTypeAdapter by lazy {
        // toMutableList copies the list but not the beans, so checks made through qrTypes show up
        // in the adapter.
        ChooseQrTypeAdapter(R.layout.item_qr_type, qrTypes.toMutableList())
    }

    override fun initData() {
        eventName = (arguments?.get("name") ?: "").toString()
        logE("initView: $eventName")

        StatusBarHelper.setOnClickListeners(this, binding.closeImage, binding.sureButton)
        binding.listView.run {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@QrTypeFragment.adapter
        }

        // Keeps the choice single: every checked row is unchecked and refreshed, then the tapped
        // row is checked. For example, with row 0 checked, tapping row 3 refreshes rows 0 and 3.
        this.adapter.setOnItemClickListener { _, _, position ->
            for ((index, s) in qrTypes.withIndex()) {
                if (s.isChecked) {
                    s.isChecked = false
                    this.adapter.notifyItemChanged(index)
                }
            }
            qrTypes[position].isChecked = true
            this.adapter.notifyItemChanged(position)
        }
    }

    override fun initListener() {
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.closeImage -> {
                activity?.finish()
            }
            binding.sureButton -> {
                for(qt in qrTypes) {
                    if(qt.isChecked){
                        LiveEventBus.get<String>(eventName).post(qt.value)
                        activity?.finish()
                    }
                }


            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
