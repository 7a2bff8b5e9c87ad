/*
 * A three-level area picker (levels 1 to 3 by `type`). It starts with level-1 areas. Clicking a
 * level-1 or level-2 area stores its id and name in the shared `appViewModel` and requests its
 * children. Clicking a level-3 area also calls `selectArea` and closes the screen. A horizontal
 * breadcrumb list (`titleList`) records the chosen areas and always ends with a placeholder, and
 * clicking a breadcrumb cuts the trail back and reloads that level. Both lists are handed to their
 * adapters by reference, so they are changed in place and then redrawn with
 * `notifyDataSetChanged`.
 */
package com.quabelio.app.pmteacher.ui.school

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.request.AreaReqBean
import com.quabelio.app.pmteacher.bean.response.AreaBean
import com.quabelio.app.pmteacher.databinding.ViewSclectCityBinding
import common.base.app.core.ui.view.StatusBarHelper

class CityDialogActivity : BaseActivity<ViewSclectCityBinding>() {
    private val viewModel: SchoolViewModel by viewModels()

    /**
     * This exact list instance is the adapter's data, so it must be cleared and refilled rather
     * than reassigned.
     */
    var areaList = mutableListOf<AreaBean>()
    var titleList = mutableListOf<AreaBean>()
    private val cityAdapter by lazy {
        CityAdapter(R.layout.item_school, areaList)
    }

    private val titleAdapter by lazy {
        TitleAdapter(R.layout.item_city_title, titleList)
    }

    /**
     * This is the trailing breadcrumb entry. It is found by its name here and by the same literal
     * in `TitleAdapter`, so the two strings must match.
     */
    private val defaultArea = AreaBean().apply { name = "请选择" }
    override fun getLayoutId() = R.layout.view_sclect_city

    override fun initView() {
        StatusBarHelper.setOnClickListeners(this, binding.cancelButton)
        binding.areaList.layoutManager = LinearLayoutManager(this)
        binding.areaList.adapter = cityAdapter
        // The next level is requested with the clicked area's type plus one and its id as the
        // parent. For example, clicking a type-1 area with id "11" requests `AreaReqBean(2,
        // "11")`.
        cityAdapter.setOnItemClickListener { adapter, view, position ->
            when (areaList[position].type) {
                1 -> {
                    appViewModel.schoolRequest.setProvinceId(areaList[position].id)
                    appViewModel.region.provinceName = areaList[position].name
                    viewModel.loadAreas(AreaReqBean(areaList[position].type + 1, areaList[position].id))
                }

                2 -> {
                    appViewModel.schoolRequest.setCityId(areaList[position].id)
                    appViewModel.region.cityName = areaList[position].name
                    viewModel.loadAreas(AreaReqBean(areaList[position].type + 1, areaList[position].id))
                }

                3 -> {
                    appViewModel.schoolRequest.setCountyId(areaList[position].id)
                    appViewModel.region.countyName = areaList[position].name
                    // Only level 3 ends the picker. The breadcrumb update below still runs while
                    // the activity finishes.
                    appViewModel.selectArea(areaList[position])
                    finish()
                }
            }
            // Insert before the trailing placeholder, replacing a previous title of the same level
            try {
                // With only the placeholder in the list, index -1 throws and the catch just
                // inserts.
                val city = titleList[titleList.size - 2]
                // Trace with titles [P, C, placeholder] after C's breadcrumb was clicked and the
                // cities reloaded. Clicking city C2 reads `city` = C, inserts to give [P, C, C2,
                // placeholder], and then drops C because both are type 2, leaving [P, C2,
                // placeholder].
                titleList.add(titleList.size - 1, areaList[position])
                if (city.type == areaList[position].type) {
                    titleList.remove(city)
                }
            } catch (e: IndexOutOfBoundsException) {
                titleList.add(titleList.size - 1, areaList[position])
            }
            titleAdapter.notifyDataSetChanged()
        }

        binding.titleList.layoutManager = LinearLayoutManager(this).apply {
            orientation=LinearLayoutManager.HORIZONTAL
        }
        // The placeholder must be in the list before any click, because both handlers assume it is
        // the last entry.
        titleList.add(defaultArea)
        binding.titleList.adapter = titleAdapter
        titleAdapter.setOnItemClickListener { adapter, view, position ->
            if (titleList[position].name == defaultArea.name) return@setOnItemClickListener
            // Keep the titles up to and including the clicked one
            val newTitleList = mutableListOf<AreaBean>()
            // Titles are copied up to and including the clicked one, which is matched with `==`.
            // For example, clicking P in [P, C, placeholder] gives [P], and the placeholder is
            // added back after the loop.
            for (area in titleList) {
                newTitleList.add(area)
                if (titleList[position] == area) {
                    break
                }
            }

            // Reloading with the clicked area's own type and parentId lists that area and its
            // siblings, so the user can choose again at that level.
            viewModel.loadAreas(AreaReqBean(titleList[position].type, titleList[position].parentId))
            newTitleList.add(defaultArea)
            titleList.clear()
            titleList.addAll(newTitleList)
            titleAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        // The cascade starts at level 1 with parent id "0".
        viewModel.loadAreas(AreaReqBean(1, "0"))
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.cancelButton -> {
                finish()
            }

        }
    }

    override fun initListener() {
        // Each result replaces the shown areas in place.
        viewModel.areaList.observe(this) {
            areaList.clear()
            areaList.addAll(it)
            cityAdapter.notifyDataSetChanged()
        }
    }

    /**
     * This adapter draws the breadcrumb. Only the placeholder gets the highlight colour and the
     * visible underline.
     */
    class TitleAdapter(layoutResId: Int, data: MutableList<AreaBean>?) : BaseQuickAdapter<AreaBean, BaseViewHolder>(layoutResId, data) {
        /**
         * `Context.getColor(int)` requires API level 23, hence this annotation.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        override fun convert(holder: BaseViewHolder, item: AreaBean) {
            val name = holder.getView<TextView>(R.id.name)
            val line = holder.getView<TextView>(R.id.line)
            if (item.name == "请选择") {
                name.setTextColor(MyApplication.context.getColor(R.color.subject_select_color))
                line.visibility = View.VISIBLE
            } else {
                name.setTextColor(MyApplication.context.getColor(R.color.color3))
                line.visibility = View.GONE
            }
            name.text = item.name
        }

    }

    /**
     * Each row shows only the area name, and clicks are handled in `initView`.
     */
    class CityAdapter(layoutResId: Int, data: MutableList<AreaBean>?) : BaseQuickAdapter<AreaBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: AreaBean) {
            holder.setText(R.id.name, item.name)
        }

    }
}
