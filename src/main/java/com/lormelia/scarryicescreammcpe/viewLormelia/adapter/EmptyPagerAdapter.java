/*
 * Feeds a pager one ImageFragment per entry of the titles list, turning each entry into an image
 * URL only when its page is created. The list starts empty, so no pages show until a caller adds
 * names to titles; getCount and getItem both read that same list, so after changing it the pager
 * must be told through notifyDataSetChanged.
 */
package com.lormelia.scarryicescreammcpe.viewLormelia.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lormelia.scarryicescreammcpe.api.ImageUrlBuilder;
import com.lormelia.scarryicescreammcpe.viewLormelia.ImageFragment;

import java.util.ArrayList;
import java.util.List;

public final class EmptyPagerAdapter extends FragmentStatePagerAdapter {
    public final ImageUrlBuilder baseUrlWrapper;
    public final List<String> titles;

    public EmptyPagerAdapter(ImageUrlBuilder baseUrlWrapper, FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.baseUrlWrapper = baseUrlWrapper;
        this.titles = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    /**
     * One ImageFragment per image name, showing the image's URL.
     */
    @Override
    public Fragment getItem(int position) {
        final Bundle arguments = new Bundle();
        // The fragment gets the finished URL under the key ARG_IMAGE, not the raw name; position
        // must lie within titles.
        arguments.putString("ARG_IMAGE", baseUrlWrapper.buildImageUrl(titles.get(position)));
        final ImageFragment fragment = new ImageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
