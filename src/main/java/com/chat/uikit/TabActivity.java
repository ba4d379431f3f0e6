/*
 * Sets up the main pager of three fragments and keeps it in step with the bottom bar: the bar's
 * menu callback ends in onTabItemSelected, which stores the index in the static tabState and moves
 * the pager. Because tabState is static, the next TabActivity opens on the tab shown last.
 * initView also starts a one-minute RxJava timer that lasts as long as this activity, and fires
 * the one-time friend, sticker and version syncs.
 */
package com.chat.uikit;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.viewpager2.widget.ViewPager2;

import c6.PageBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.uikit.fragment.ChatFragment;
import com.chat.uikit.fragment.ContactsFragment;
import com.chat.uikit.fragment.MyFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavCallback;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.chat.service.MainTabCallbacks;
import app.chat.service.SyncTimerObserver;
import app.chat.service.UIKitHolder;
import app.group.GroupModelHolder;
import app.tab.TabPagerAdapter;
import com.chat.base.common.AppModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import tab.TabSelectListener;

/**
 * The main screen after login: the conversations, contacts and "me" tabs in a pager, switched by
 * the bottom bar; it starts the timed config sync, the friend sync and the version check.
 */
public class TabActivity extends WKBaseActivity<PageBinding> {
    /** The tab shown last (0 conversations, 1 contacts, 2 me). */
    public static int tabState;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_tab_main);
    }

    @Override
    public void initView() {
        // The order of this list is the tab order: indices 0, 1 and 2 must match the order of the
        // menu items, because onTabItemSelected uses an item's menu position as the pager index.
        ArrayList fragments = new ArrayList<>();
        fragments.add(new ChatFragment());
        fragments.add(new ContactsFragment());
        fragments.add(new MyFragment());
        ViewPager2 pager = wkVBinding.find(R.id.vp);
        // Swiping is off, so only the bar changes tabs and tabState always matches the shown page.
        pager.setUserInputEnabled(false);
        pager.setAdapter(new TabPagerAdapter(this, fragments));
        BottomNavigationView bottomNavigation = wkVBinding.find(R.id.bottomNavigation);
        // The bar's menu reports taps to NavCallback, which asks onTabItemSelected.
        ((MenuBuilder) bottomNavigation.getMenu()).setCallback(new NavCallback(new TabSelectListener(this), 0));
        // Restores the tab shown last; false skips the slide animation.
        pager.setCurrentItem(tabState, false);
        // One MainTabCallbacks instance receives the results of both the friend sync and the
        // version check.
        MainTabCallbacks callbacks = new MainTabCallbacks(this);
        // The app config and user limits are synced now and then every minute while this screen
        // lives; friends and the app version are checked once.
        Observable.interval(0, 60, TimeUnit.SECONDS).takeWhile(tick -> !isDestroyed())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SyncTimerObserver());
        // A restart with a saved session opens this screen directly: the IM connection starts here too.
        UIKitHolder.instance.onLoggedIn();
        GroupModelHolder.model.syncFriends(callbacks);
        sticker.StickerModels.model.sync();
        new AppModel().checkVersion(false, callbacks);
    }

    /** Shows the tab of the tapped item; true lets the bar mark it selected. */
    public static boolean onTabItemSelected(TabActivity activity, MenuItem item) {
        Menu menu = ((BottomNavigationView) activity.wkVBinding.find(R.id.bottomNavigation)).getMenu();
        // The tapped item is found by identity in the menu, and its position becomes the tab
        // index. An item that is not in the menu returns false and changes nothing.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                tabState = i;
                ((ViewPager2) activity.wkVBinding.find(R.id.vp)).setCurrentItem(i, false);
                item.setChecked(true);
                return true;
            }
        }
        return false;
    }

    /** The keyboard height changed: the bottom bar is laid out again. */
    public static void handleHeightChange(TabActivity activity) {
        // Static like onTabItemSelected, so the activity is passed in; only a new layout pass of
        // the bar is requested.
        activity.wkVBinding.find(R.id.bottomNavigation).requestLayout();
    }
}
