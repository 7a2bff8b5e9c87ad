/*
 * Keeps selections that pass between screens in plain properties, and fetches two lists from the
 * repository into LiveData. setSchoolRequest stores the query, then launches the request in
 * viewModelScope and posts the school list only on ApiResult.Success. loadQuestionCache does the
 * same for the ticked-question cache. A failed request leaves the LiveData at its previous value,
 * so observers hear nothing.
 */
package com.quabelio.app.pmteacher.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.bean.MoreConditionBean
import com.quabelio.app.pmteacher.bean.QuestionBankMoreBean
import com.quabelio.app.pmteacher.bean.ReportMoreBean
import com.quabelio.app.pmteacher.bean.request.SchoolReqBean
import com.quabelio.app.pmteacher.bean.response.AreaBean
import com.quabelio.app.pmteacher.bean.response.QuestionCacheBean
import com.quabelio.app.pmteacher.bean.response.SchoolBean
import kotlinx.coroutines.launch
import library.common.core.module.network.ApiResult
import library.common.core.module.network.BaseResponse

/**
 * The state that screens hand on to each other, scoped to the application: the region and school
 * query of the school picker, the filters of the question bank, error questions and reports, and
 * the cache of ticked questions.
 */
class AppViewModel : BaseViewModel() {

    /** The ids picked in the city dialog; the school list is queried with them. */
    var schoolRequest = SchoolReqBean()
        /**
         * This is replaced only by setSchoolRequest, which also starts the matching request.
         */
        private set
    /** The names picked in the city dialog. */
    val region = Region()
    /**
     * Set by selectArea and read back through getLocation. This class never sends it to the
     * server.
     */
    private var location = AreaBean()
    val schoolLiveData = MutableLiveData<BaseResponse<List<SchoolBean>>>()

    /** Filters of the question bank, written by ConditionsActivity. */
    var questionBankMore = QuestionBankMoreBean()
    /** Filters of the error questions, written by UnifyMoreFragment. */
    var moreCondition = MoreConditionBean()
    /** Filters of the reports, written by ReportMoreFragment. */
    var reportMore = ReportMoreBean()

    /** The ticked questions of one kind of paper ("1" question bank, "3" error questions). */
    val questionCount = MutableLiveData<BaseResponse<List<QuestionCacheBean>>>()
    val questionCache: MutableList<QuestionCacheBean> = mutableListOf()

    fun setAuthorization(authorization: String) {
        token = authorization
    }

    fun selectArea(area: AreaBean) {
        location = area
    }

    fun getLocation(): AreaBean = location

    fun setSchoolRequest(request: SchoolReqBean) {
        schoolRequest = request
        viewModelScope.launch {
            val result = repository.getSchools(request)
            // Only a success is posted. The assignment runs on the main thread because
            // viewModelScope uses the main dispatcher.
            if (result is ApiResult.Success) schoolLiveData.value = result.data
        }
    }

    fun loadQuestionCache(type: String) {
        viewModelScope.launch {
            val result = repository.getQuestionCache(type)
            // Each call replaces questionCount when its reply arrives. If calls for different
            // types overlap, the reply that arrives last decides which list observers see.
            if (result is ApiResult.Success) questionCount.value = result.data
        }
    }

    class Region(var provinceName: String? = null, var cityName: String? = null, var countyName: String? = null)
}
