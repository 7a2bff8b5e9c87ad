/*
 * Loads areas, grades and subjects through the repository in viewModelScope coroutines and exposes
 * the results as LiveData, plus a plain list of grades grouped by stage. A result is stored only
 * when the call is ApiResult.Success and the response code is 0. Any other result leaves the
 * earlier value as it was. loadGrades rebuilds gradeList before it sets gradeLiveData, so
 * observers of gradeLiveData can read gradeList already filled. getNetworkLocation is separate
 * from this flow and only reads the last cached network fix.
 */
package com.quabelio.app.pmteacher.ui.school

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quabelio.app.pmteacher.base.BaseViewModel
import com.quabelio.app.pmteacher.bean.request.AreaReqBean
import com.quabelio.app.pmteacher.bean.request.GradeReqBean
import com.quabelio.app.pmteacher.bean.request.SubjectReqBean
import com.quabelio.app.pmteacher.bean.response.AreaBean
import com.quabelio.app.pmteacher.bean.response.GradeBean
import com.quabelio.app.pmteacher.bean.response.GradeFatherBean
import com.quabelio.app.pmteacher.bean.response.SchoolBean
import com.quabelio.app.pmteacher.bean.response.SubjectBean
import library.common.core.module.network.ApiResult
import library.common.core.module.network.BaseResponse
import kotlinx.coroutines.launch

class SchoolViewModel : BaseViewModel() {
    var schoolList = mutableListOf<SchoolBean>()



    private lateinit var locationProvider: String

    /**
     * loadGrades sets this for each grade key and uses it as the title of the GradeFatherBean
     * built for that key.
     */
    lateinit var name: String

    fun loadAreas(bean: AreaReqBean) {
        viewModelScope.launch {
            when (val response = repository.getAreas(bean)) {
                is ApiResult.Success -> {
                    if (response.data.code == 0) {
                        // Replaces the whole area list with a copy of the returned data.
                        areaList.value = response.data.data!!.toList()
                    }
                }
            }
        }
    }

    var subjectList: MutableLiveData<List<SubjectBean>> = MutableLiveData()

    var gradeList: MutableList<GradeFatherBean> = mutableListOf()

    var gradeLiveData: MutableLiveData<BaseResponse<Map<String, List<GradeBean>>>> =
        MutableLiveData()

    var areaList: MutableLiveData<List<AreaBean>> = MutableLiveData()

    fun loadGrades() {
        viewModelScope.launch {
            when (val response = repository.getGrades(GradeReqBean("1"))) {
                is ApiResult.Success -> {
                    if (response.data.code == 0) {
                        // Clearing first stops a repeated load from adding stages twice.
                        gradeList.clear()
                        // Stages are added in the map's key order, so keys "1" then "2" give
                        // gradeList two stages in that order.
                        for (grade in response.data.data!!.keys) {
                            when (grade) {
                                "1" -> name = "小学"
                                "2" -> name = "初中"
                                "3" -> name = "高中"
                            }
                            // A key whose value is null adds no stage.
                            response.data.data[grade]?.let {
                                gradeList.add(
                                    GradeFatherBean(
                                        name,
                                        it.toMutableList()
                                    )
                                )
                            }
                        }
                        // Set last, after gradeList is complete.
                        gradeLiveData.value = response.data
                    }
                }
            }
        }
    }

    //拿网络位置信息
    @SuppressLint("MissingPermission")
    fun getNetworkLocation(locationManager: LocationManager): Location? {
        // With true, only enabled providers are listed.
        val providerList = locationManager.getProviders(true);
        if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
            locationProvider = LocationManager.NETWORK_PROVIDER
            // This can still be null when the provider has no cached fix.
            return locationManager.getLastKnownLocation(locationProvider);
        } else {
            return null;
        }
    }


    fun loadSubjects() {
        viewModelScope.launch {
            // The request is made with an empty string.
            when (val result = repository.getSubjects(SubjectReqBean(""))) {
                is ApiResult.Success -> {
                    if (result.data.code == 0) {
                        // A null data field sets the LiveData value to null.
                        subjectList.value = result.data.data?.toList()
                    }
                }
            }
        }

    }
}
