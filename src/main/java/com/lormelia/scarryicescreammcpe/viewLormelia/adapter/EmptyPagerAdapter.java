package com.lormelia.scarryicescreammcpe.viewLormelia.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e0;

import com.lormelia.scarryicescreammcpe.api.ImageUrlBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Titles start empty and nothing here adds to them, so getCount returns 0 unless a caller fills
 * titles.
 */
public final class EmptyPagerAdapter extends e0 {
    public final ImageUrlBuilder baseUrlWrapper;
    public final List<String> titles;

    public EmptyPagerAdapter(ImageUrlBuilder baseUrlWrapper, FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        this.baseUrlWrapper = baseUrlWrapper;
        this.titles = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return titles.size();
    }
}
