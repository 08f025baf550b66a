/*
 * Main screen with four tabs: fragments fetched by ARouter route are placed in a pager in a fixed
 * order, and the bottom navigation switches pages by index with swiping turned off. The second tab
 * is gated by an ad dialog until the shared SwitchConfig.KEY_ZHENG_VIDEO_AD flag becomes true.
 * Each resume requests an interaction ad using the current ad switch and VIP status.
 */
package com.zaltabex.module_host;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.lib_ad.AdShowUtils;
import com.zaltabex.libbasecoreui.AdDialog.AdDialog;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.SwitchConfig;
import com.zaltabex.libbasecoreui.user.UserInfoUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2;
import com.zaltabex.module_host.databinding.ActivityMainBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teldalin.custom.adapter.MainTabAdapter;

public class MainActivity extends BaseViewModelActivity2<BaseViewModel2, ActivityMainBinding> {
    /**
     * Page indices match the order of the addFragment calls in initView; changing one without the
     * other sends a tab to the wrong page.
     */
    private static final int VP_PAGER_HOME = 0;

    private static final int VP_PAGER_GUZHENG = 1;
    private static final int VP_PAGER_VIDEO = 2;
    private static final int VP_PAGER_TEST = 3;
    private Fragment homeFragment;

    private Fragment guzhengFragment;
    private Fragment videoFragment;
    private Fragment testFragment;
    private MainTabAdapter mainTabAdapter;
    @Override
    protected BaseViewModel2 createViewModel() {
        return new BaseViewModel2();
    }

    @Override
    protected ActivityMainBinding createViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        checkAppUpdate();
        mainTabAdapter = new MainTabAdapter(this);
        // navigation() returns Object, so each route must resolve to a Fragment or this cast fails
        // while the screen is built.
        homeFragment = (Fragment) ARouter.getInstance().build("/home/route/HOME_SONG_HOME").navigation();
        guzhengFragment = (Fragment) ARouter.getInstance().build("/home/route/HOME_MINE").navigation();
        videoFragment = (Fragment) ARouter.getInstance().build("/home/route/HOME_VIDEO").navigation();
        testFragment = (Fragment) ARouter.getInstance().build("/home/route/HOME_TEST").navigation();
        mainTabAdapter.addFragment(homeFragment);
        mainTabAdapter.addFragment(guzhengFragment);
        mainTabAdapter.addFragment(videoFragment);
        mainTabAdapter.addFragment(testFragment);
        binding.vpMainViewPager.setAdapter(mainTabAdapter);
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.nav_home) {
                    binding.vpMainViewPager.setCurrentItem(VP_PAGER_HOME);
                    return true;
                } else if (itemId == R.id.nav_guzheng) {
                    if (SwitchConfig.KEY_ZHENG_VIDEO_AD) {
                        binding.vpMainViewPager.setCurrentItem(VP_PAGER_GUZHENG);
                    } else {
                        // While the flag is false the page does not change yet; the callback sets
                        // the flag and then switches pages, so later taps go straight to the page
                        // for as long as the flag stays true.
                        AdDialog.getInstance(MainActivity.this,
                                2,
                                () -> {
                                    SwitchConfig.KEY_ZHENG_VIDEO_AD=true;
                                    binding.vpMainViewPager.setCurrentItem(VP_PAGER_GUZHENG);
                                });
                    }
                    // Returning true marks the tab as selected even while the dialog is still open
                    // and the pager has not moved.
                    return true;
                } else if (itemId == R.id.nav_video) {
                    binding.vpMainViewPager.setCurrentItem(VP_PAGER_VIDEO);
                    return true;
                } else if (itemId == R.id.nav_music) {
                    binding.vpMainViewPager.setCurrentItem(VP_PAGER_TEST);
                    return true;
                }
                // Any other menu id returns false, leaving the current selection unchanged.
                return false;
            }
        });
        // Keeps up to two pages on each side of the current one alive; starting on page 0, pages 1
        // and 2 are created too, while page 3 is created on its first visit.
        binding.vpMainViewPager.setOffscreenPageLimit(2);
        binding.vpMainViewPager.setCurrentItem(VP_PAGER_HOME);
        // Swiping is off, so the gated tab can only be reached through the navigation listener
        // above.
        binding.vpMainViewPager.setUserInputEnabled(false);
    }
    private final String NewInteractionAdTag = "NewInteractionAdTag";
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and reads the ad switch and VIP status again each time, so changes
        // to either take effect on the next return.
        AdShowUtils.getInstance().loadNewInteractionAd(true, SwitchKeyUtils.getAdStatus(), UserInfoUtils.getInstance().isVip(), NewInteractionAdTag, this, null);
    }
}
