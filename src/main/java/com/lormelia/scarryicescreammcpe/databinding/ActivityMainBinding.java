/*
 * Finds each child view by id once, when binding, and keeps it in a non-null field; a missing view
 * fails at once with its resource name, rather than causing a NullPointerException later at use.
 * The root doubles as drawerLayout, so both fields refer to the same DrawerLayout.
 */
package com.lormelia.scarryicescreammcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lormelia.scarryicescreammcpe.R;

/** View binding of activity_main, as the view binding compiler would generate it. */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull private final DrawerLayout rootView;
    @NonNull public final DrawerLayout drawerLayout;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager viewPager;
    @NonNull public final FrameLayout bannerContainer;
    @NonNull public final NavigationView navView;

    private ActivityMainBinding(DrawerLayout rootView, Toolbar toolbar, TabLayout tabLayout, ViewPager viewPager,
            FrameLayout bannerContainer, NavigationView navView) {
        this.rootView = rootView;
        this.drawerLayout = rootView;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.bannerContainer = bannerContainer;
        this.navView = navView;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the inflated root gets no layout params from a parent and
        // is left unattached.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The root itself must be a DrawerLayout, or the cast throws ClassCastException; the five
        // children are looked up in constructor order.
        return new ActivityMainBinding((DrawerLayout) rootView,
                require(rootView, R.id.toolbar), require(rootView, R.id.tab_layout), require(rootView, R.id.view_pager),
                require(rootView, R.id.banner_container), require(rootView, R.id.nav_view));
    }

    /**
     * The result type is inferred from the parameter the call fills, so a view of the wrong class
     * passes this check and fails only at the cast the compiler inserts at the call.
     */
    static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName turns the integer id into a readable name for the message, and it
            // throws if the id names no resource.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
