/*
 * Lets the user choose a school, first turning the device's network location into a city-level
 * address when fine location permission is held, or showing a location prompt and asking for that
 * permission otherwise. The resolved address goes into appViewModel.schoolRequest. The school list
 * from appViewModel.schoolLiveData is kept in `schools` as the full copy, while
 * viewModel.schoolList holds what the adapter shows. Tapping a row sends a user update with that
 * school's id. On code 0 the screen either opens SubjectActivity when it came from login, or
 * closes. Each onResume after the first rebuilds the request's fullName from appViewModel.region.
 */
package com.quabelio.app.pmteacher.ui.school

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.bean.request.UpdateUserReqBean
import com.quabelio.app.pmteacher.bean.response.SchoolBean
import com.quabelio.app.pmteacher.databinding.ActivitySelectSchoolBinding
import com.quabelio.app.pmteacher.ui.main.MainActivity
import com.quabelio.app.pmteacher.weight.ext.hideView
import com.quabelio.app.pmteacher.weight.ext.showView
import common.base.app.core.ui.view.StatusBarHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class SelectSchoolActivity : BaseActivity<ActivitySelectSchoolBinding>() {

    companion object {

        /**
         * isFromLogin decides whether the back image or the skip text is shown, and whether a
         * successful update opens SubjectActivity or finishes this screen.
         */
        fun start(context: Context, isFromLogin: Boolean) =
            context.startActivity(
                Intent(context, SelectSchoolActivity::class.java).putExtra("isFromLogin", isFromLogin)
            )
    }

    private val viewModel: SchoolViewModel by viewModels()

    /**
     * Both the permission request and onRequestPermissionsResult read this field, so they always
     * match.
     */
    var permissionRequestCode = 66

    /**
     * Makes the first onResume, which follows initView, skip the region refresh.
     */
    var firstResume = true
    private var fromLogin = true
    override fun getLayoutId(): Int = R.layout.activity_select_school

    /**
     * The adapter is given viewModel.schoolList itself, so every clear or addAll on that list
     * needs notifyDataSetChanged for the rows to match.
     */
    private val schoolAdapter by lazy { SchoolAdapter(R.layout.item_school, viewModel.schoolList) }

    /**
     * Holds the full list from the last schoolLiveData emission, so each search filters from the
     * whole set and not from an already-filtered one.
     */
    private var schools: List<SchoolBean> = listOf()

    override fun initView() {
        // The value defaults to true when the extra is absent.
        fromLogin = intent.getBooleanExtra("isFromLogin", true)
        if (!fromLogin) {
            binding.backImage.showView()
            binding.skipText.hideView()
        }
        // This call checks the permission and, if it is missing, also opens the system prompt; a
        // later grant is handled in onRequestPermissionsResult.
        if (requestLocationPermission()) {
            binding.locationLayout.hideView()
            binding.schoolLayout.showView()
            resolveAddress(viewModel.getNetworkLocation(getSystemService(LOCATION_SERVICE) as LocationManager))
        } else {
            binding.locationLayout.showView()
            binding.schoolLayout.hideView()
        }
        StatusBarHelper.setOnClickListeners(this,
            binding.startLocationText,
            binding.locationTv,
            binding.backImage,
            binding.skipText
        )

        initRecyclerView()

        // Filtering runs only on the search IME action, but returning true consumes every editor
        // action.
        binding.schoolEdit.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH)  {
                // The list is reset to the full copy first. For example, with 10 schools and 3
                // whose fullName contains the text, the list shows those 3, and the next search
                // starts again from 10. The match is case-sensitive.
                viewModel.schoolList.clear()
                viewModel.schoolList.addAll(schools)
                val newData = viewModel.schoolList.filter {
                    it.fullName.contains(binding.schoolEdit.text)
                }
                viewModel.schoolList.clear()
                viewModel.schoolList.addAll(newData)
                schoolAdapter.notifyDataSetChanged()
            }
            true
        })
    }

    override fun initData() {

    }

    override fun initListener() {
        appViewModel.schoolLiveData.observe(this) {
            schools = it.data
            viewModel.schoolList.clear()
            viewModel.schoolList.addAll(it.data)
            schoolAdapter.notifyDataSetChanged()

            // A non-empty list switches to the school layout, even if the location prompt was
            // showing because permission was denied.
            if (schools.isNotEmpty()){
                binding.locationLayout.hideView()
                binding.schoolLayout.showView()
            }
        }

        viewModel.updateUserResult.observe(this){
            // Any other code leaves the screen unchanged.
            if (it.code == 0){
                if (fromLogin) startActivity(Intent(this, SubjectActivity::class.java))
                else finish()
            }
        }
    }

    private fun initRecyclerView() {
        binding.schoolRecycler.layoutManager = LinearLayoutManager(this)
        binding.schoolRecycler.adapter = schoolAdapter
        // position indexes viewModel.schoolList, which is the possibly filtered list the adapter
        // shows.
        schoolAdapter.setOnItemClickListener { adapter, view, position ->
            val updateBean = UpdateUserReqBean()
            updateBean.schoolId = viewModel.schoolList[position].id
            viewModel.updateUser(updateBean)
        }
    }

    override fun onClick(v: View?) {
        when (v){
            binding.startLocationText -> {
                if (requestLocationPermission()){
                    binding.locationLayout.hideView()
                    binding.schoolLayout.showView()
                    resolveAddress(viewModel.getNetworkLocation(getSystemService(LOCATION_SERVICE) as LocationManager))
                } else {
                    binding.locationLayout.showView()
                    binding.schoolLayout.hideView()
                }
            }
            binding.locationTv -> startActivity(Intent(this, CityDialogActivity::class.java))
            binding.backImage -> finish()
            binding.skipText -> {
                MainActivity.start(this)
                // The 500 ms wait runs in lifecycleScope, so it is cancelled if this activity is
                // destroyed first.
                lifecycleScope.launch {
                    delay(500)
                    MyApplication.instance.finishOtherActivities()
                }
            }
        }
    }

    /**
     * Returns true only when fine location is already granted. Otherwise it requests the
     * permission and returns false, and callers show the location prompt until the result arrives.
     */
    private fun requestLocationPermission(): Boolean {
        val permission: MutableList<String> = ArrayList()
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permission.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        return if (permission.size > 0) {
            ActivityCompat.requestPermissions(
                this,
                permission.toTypedArray(),
                permissionRequestCode
            )
            false
        } else {
            true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun resolveAddress(location: Location?) : List<Address>? {
        var addresses : List<Address>?=null
        if (location != null) {
            try {
                val gc = Geocoder(this, Locale.getDefault())
                addresses = gc.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1
                )
                val rawAddress = addresses!![0]?.getAddressLine(0).toString()
                val city = addresses[0]?.locality.toString()
                // keep the address up to the city name plus the two following characters
                val indexCity = rawAddress.indexOf(city) + city.length + 2
                val address = rawAddress.substring(0, indexCity)
                // The shared request's fullName is overwritten, and the request is then set back
                // on appViewModel.
                val school = appViewModel.schoolRequest
                school.fullName = address
                appViewModel.setSchoolRequest(school)
                binding.locationTv.text = city
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return addresses
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a granted result for this single fine-location request switches layouts; a denial
        // leaves the prompt showing.
        if (requestCode == permissionRequestCode && permissions.size == 1 && grantResults.size == 1 && permissions[0] == Manifest.permission.ACCESS_FINE_LOCATION && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            binding.locationLayout.hideView()
            binding.schoolLayout.showView()
            resolveAddress(viewModel.getNetworkLocation(getSystemService(LOCATION_SERVICE) as LocationManager))
        }
    }

    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            if (appViewModel.getLocation().name != null){
                binding.locationTv.text = appViewModel.getLocation().name
            }
            val schoolBean = appViewModel.schoolRequest
            // Province, city and county names are joined with no separator. fullName is changed on
            // the shared object in every case, but setSchoolRequest runs only when a province name
            // exists.
            schoolBean.fullName = "${appViewModel.region.provinceName}${appViewModel.region.cityName}${appViewModel.region.countyName}"
            if (!appViewModel.region.provinceName.isNullOrEmpty()) {
                appViewModel.setSchoolRequest(schoolBean)
            }
        }
        firstResume = false
    }

}
