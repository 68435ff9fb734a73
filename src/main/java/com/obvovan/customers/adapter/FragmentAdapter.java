package com.obvovan.customers.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the given fragments, in list order. The current page gets the user-visible hint,
 * which BaseFragment reads to load lazily.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final FragmentManager fm;
    private final List<Fragment> fragments;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * The manager keeps a page's fragment under a tag made of the pager id and the position. A
     * screen that sets a new adapter with new fragments on the same pager (the home pages after a
     * city change, a page rebuilt with its view) gets its new fragment, not the older one the
     * manager still holds for that position.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment held = fm.findFragmentByTag("android:switcher:" + container.getId() + ":" + getItemId(position));
        if (held != null && held != fragments.get(position)) {
            fm.beginTransaction().remove(held).commitNowAllowingStateLoss();
        }
        return super.instantiateItem(container, position);
    }
}
