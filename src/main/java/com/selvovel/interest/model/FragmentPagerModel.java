/*
 * Pairs a tab title with the Fragment shown on that tab; an instance is built either empty and
 * filled through setters, or in one step through the two-argument constructor.
 */
package com.selvovel.interest.model;

import androidx.fragment.app.Fragment;

/**
 * One page of a tab pager: its tab title and its fragment.
 */
public class FragmentPagerModel {

    private String title;
    /**
     * Holds the Fragment instance itself, so it stays referenced as long as this model is.
     */
    private Fragment fragment;

    public FragmentPagerModel() {
    }

    public FragmentPagerModel(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
