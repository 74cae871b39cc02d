/*
 * Builds a pager's tab pages from a tab configuration: four tab fragments and four titles are
 * created up front, and the constructor copies the enabled ones into fragments and pageTitles,
 * which getItem, getCount and getPageTitle then read by position. A null configuration leaves both
 * lists empty, so no tabs appear.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lormelia.scarryicescreammcpe.model.TabConfigLormelia;
import com.lormelia.scarryicescreammcpe.viewLormelia.tabs.AddOnsTabFragment;
import com.lormelia.scarryicescreammcpe.viewLormelia.tabs.BaseTabFragment;
import com.lormelia.scarryicescreammcpe.viewLormelia.tabs.MapsTabFragment;
import com.lormelia.scarryicescreammcpe.viewLormelia.tabs.SkinsTabFragment;
import com.lormelia.scarryicescreammcpe.viewLormelia.tabs.TexturesTabFragment;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class TabsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Each index in tabs pairs with the same index in tabTitles, for example MapsTabFragment at 0
     * with ".Mcworld"; the constructor relies on this pairing.
     */
    public final List<BaseTabFragment> tabs = CollectionsKt.listOf(new BaseTabFragment[]{
            new MapsTabFragment(),
            new SkinsTabFragment(),
            new AddOnsTabFragment(),
            new TexturesTabFragment()});
    public final List<String> tabTitles = CollectionsKt.listOf(new String[]{".Mcworld", "Skins Png", "Add-ons", "Texture Packs"});
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> pageTitles = new ArrayList<>();

    public TabsPagerAdapter(FragmentManager fragmentManager, TabConfigLormelia tabConfig) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Page order follows the order of these checks, not list order: with all four flags set,
        // pages hold indexes 0, 2, 3 and 1.
        if (tabConfig != null) {
            if (tabConfig.isActiveMaps()) {
                fragments.add(tabs.get(0));
                pageTitles.add(tabTitles.get(0));
            }
            if (tabConfig.isActiveAddOns()) {
                fragments.add(tabs.get(2));
                pageTitles.add(tabTitles.get(2));
            }
            if (tabConfig.isActiveTextures()) {
                fragments.add(tabs.get(3));
                pageTitles.add(tabTitles.get(3));
            }
            if (tabConfig.isActiveSkins()) {
                fragments.add(tabs.get(1));
                pageTitles.add(tabTitles.get(1));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // fragments and pageTitles always have equal length, since every branch adds to both; a
        // position picks the same fragment instance each time.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }
}
