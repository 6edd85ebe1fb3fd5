package com.selvovel.interest.base;

import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.selvovel.interest.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the fragments that subclasses put into fragments (in initData) in container_layout; the
 * n-th child of tab_group shows the n-th fragment. The first one is shown at start.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    @BindView(R.id.container_layout)
    protected FrameLayout container_layout;

    @BindView(R.id.tab_group)
    protected RadioGroup tab_group;

    protected List<Fragment> fragments = new ArrayList<>();

    private Fragment currentFragment;

    @Override
    public void initView() {
        tab_group.setOnCheckedChangeListener((group, checkedId) -> {
            int index = group.indexOfChild(group.findViewById(checkedId));
            if (index >= 0 && index < fragments.size()) showFragment(fragments.get(index));
        });
        if (fragments.isEmpty()) return;
        int index = tab_group.indexOfChild(tab_group.findViewById(tab_group.getCheckedRadioButtonId()));
        showFragment(fragments.get(index < 0 || index >= fragments.size() ? 0 : index));
        if (index < 0 && tab_group.getChildCount() > 0) tab_group.check(tab_group.getChildAt(0).getId());
    }

    /**
     * Hides the fragment shown before and shows this one, adding it the first time.
     */
    protected void showFragment(Fragment fragment) {
        if (fragment == currentFragment) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment == null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.container_layout && !fragments.contains(f)) transaction.remove(f);
            }
        }
        if (currentFragment != null) transaction.hide(currentFragment);
        if (fragment.isAdded()) transaction.show(fragment);
        else transaction.add(R.id.container_layout, fragment);
        transaction.commit();
        currentFragment = fragment;
    }
}
