/*
 * Hosts the two top-level pages, home and me, in a ViewPager driven by a two-tab bottom navigation
 * bar. Tab positions and the fragments list must share the same order, because onTabSelected
 * passes its position straight to viewPager.currentItem. initView calls MyApplication's
 * finishOtherActivities before it builds the tabs.
 */
package com.quabelio.app.pmteacher.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.base.BaseActivity
import com.quabelio.app.pmteacher.databinding.ActivityMainBinding
import com.quabelio.app.pmteacher.ui.home.HomeFragment
import com.quabelio.app.pmteacher.ui.me.MeFragment

class MainActivity : BaseActivity<ActivityMainBinding>() {

    private var firstFragment: Fragment? = null
    private var secondFragment: Fragment? = null
    /**
     * VpAdapter receives this same list object, so its order decides which fragment each tab index
     * shows.
     */
    var fragments: MutableList<Fragment> = ArrayList()

    override fun getLayoutId() = R.layout.activity_main

    override fun initData() {

    }

    @SuppressLint("ResourceType", "NewApi")
    override fun initView() {
        MyApplication.instance.finishOtherActivities()

        /**
         * 底部导航设置等
         */
        binding.viewPager.offscreenPageLimit = 4
        // Fixed mode gives both tabs equal width, and each shows its label.
        binding.bottomNavigation.setMode(BottomNavigationBar.MODE_FIXED)
        binding.bottomNavigation.addItem(
            BottomNavigationItem(
                R.mipmap.home1,
                resources.getString(R.string.title_home)
            )
                .setInactiveIconResource(R.mipmap.home2)
        )
        binding.bottomNavigation.addItem(
            BottomNavigationItem(
                R.mipmap.me1,
                resources.getString(R.string.hello_blank_fragment)
            )
                .setInactiveIconResource(R.mipmap.me2))

        binding.bottomNavigation.setActiveColor("#0096FF")
        binding.bottomNavigation.setInActiveColor("#aeaeae")
        // Builds the tabs from the items and colors set above, so those calls must come first.
        binding.bottomNavigation.initialise()

        // Index 0 is the home tab's page and index 1 the me tab's, matching the order of the
        // addItem calls.
        fragments.add(HomeFragment.newInstance())
        fragments.add(MeFragment.newInstance(null, null))

        // The cast holds because fragments was created as an ArrayList.
        val adapter = VpAdapter(supportFragmentManager, fragments as ArrayList<Fragment>)
        binding.bottomNavigation.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabUnselected(position: Int) {}
            override fun onTabReselected(position: Int) {}
            // Of the three callbacks only onTabSelected moves the pager to the given position; the
            // other two do nothing.
            override fun onTabSelected(position: Int) {
                binding.viewPager.currentItem = position
            }
        })

        // Runs before the adapter is attached, so the pager opens on its default first page, which
        // matches tab 0.
        binding.bottomNavigation.selectTab(0)
        binding.viewPager.adapter = adapter
    }

    override fun initListener() {

    }

    override fun onClick(p0: View?) {
    }

    /**
     * Serves fragments by position from the given list; fm!! throws if a null manager is passed.
     */
    class VpAdapter(fm: FragmentManager?, mFragments: ArrayList<Fragment>) :
        FragmentPagerAdapter(fm!!) {

        var fragments: ArrayList<Fragment> = mFragments

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }


}
