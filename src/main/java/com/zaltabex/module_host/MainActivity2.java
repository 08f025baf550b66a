/*
 * Three-tab variant of the main screen with a white status bar: route-loaded fragments fill a
 * pager in a fixed order and the bottom navigation selects pages by index, with swiping turned
 * off. No tab is gated by an ad dialog here. Each resume requests an interaction ad with the
 * current ad switch and VIP status.
 */
package com.zaltabex.module_host;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.lib_ad.AdShowUtils;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2;
import com.zaltabex.module_host.databinding.ActivityMain2Binding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teldalin.custom.adapter.MainTabAdapter;

public class MainActivity2 extends BaseViewModelActivity2<BaseViewModel2, ActivityMain2Binding> {
    /**
     * Indices follow the addFragment order in initView: 0 holds the song home route, 1 the test
     * route and 2 the video route.
     */
    private static final int VP_PAGER_HOME = 0;
    private static final int VP_PAGER_TEST = 1;
    private static final int VP_PAGER_VIDEO = 2;
    private Fragment homeFragment;
    private Fragment testFragment;
    private Fragment videoFragment;
    private MainTabAdapter mainTabAdapter;
    @Override
    protected BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }

    @Override
    protected ActivityMain2Binding createViewBinding() {
        return ActivityMain2Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        MyStatusBarUtils.setStatusBar(this, "#FFFFFF");
        checkAppUpdate();
        mainTabAdapter = new MainTabAdapter(this);
        // Each route must resolve to a Fragment, since navigation() returns Object and the cast
        // fails otherwise.
        homeFragment = (Fragment) ARouter.getInstance().
                build("/home/route/HOME_SONG_HOME")
                .navigation();
        testFragment = (Fragment) ARouter.getInstance()
                .build("/home/route/HOME_TEST").navigation();
        videoFragment = (Fragment) ARouter.getInstance()
                .build("/home/route/HOME_VIDEO").navigation();
        mainTabAdapter.addFragment(homeFragment);
        mainTabAdapter.addFragment(testFragment);
        mainTabAdapter.addFragment(videoFragment);
        binding.vpMainViewPager.setAdapter(mainTabAdapter);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int itemId = item.getItemId();
                // Menu ids map to pager indices: nav_home to 0, nav_video to 1 and nav_music to 2;
                // any other id returns false and leaves the selection as is.
                if (itemId == R.id.nav_home) {
                    binding.vpMainViewPager.setCurrentItem(VP_PAGER_HOME);
                    return true;
                } else if (itemId == R.id.nav_video) {
                    binding.vpMainViewPager.setCurrentItem(VP_PAGER_TEST);
                    return true;
                } else if (itemId == R.id.nav_music) {
                    binding.vpMainViewPager.setCurrentItem(VP_PAGER_VIDEO);
                    return true;
                }
                return false;
            }
        });
        // With three pages and a limit of two, every page lies within two of any other, so all
        // three stay alive once the pager is shown.
        binding.vpMainViewPager.setOffscreenPageLimit(2);
        binding.vpMainViewPager.setCurrentItem(VP_PAGER_HOME);
        binding.vpMainViewPager.setUserInputEnabled(false);
    }
    private final String NewInteractionAdTag = "NewInteractionAdTag";
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes to the ad switch or VIP status take effect on the next
        // return to this screen.
        AdShowUtils.getInstance().loadNewInteractionAd(true, SwitchKeyUtils.getAdStatus(), UserInfoUtils.getInstance().isVip(), NewInteractionAdTag, this, null);
    }
}
