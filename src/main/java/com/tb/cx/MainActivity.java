/*
 * Switches the main screen between five tab fragments inside R.id.main_content by hiding and
 * showing them, so each one keeps its state while another tab is open. The radio group's listener
 * maps the checked id to an index in TABS, and select() hides the current fragment and then shows
 * or adds the chosen one. Each fragment is tagged with its index, and onCreate uses that tag to
 * find the fragments the manager restored after recreation. The current field is shared by these
 * steps and holds the index on screen.
 */
package com.tb.cx;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.dou361.update.UpdateHelper;
import com.dou361.update.type.UpdateType;
import com.tb.cx.basis.BaseAppCompatActivity;
import com.tb.cx.maindestination.DestinationFragment;
import com.tb.cx.mainhome.HomeFragment;
import com.tb.cx.mainjourney.JourneyFragment;
import com.tb.cx.mainmine.MineFragment;
import com.tb.cx.mainshopping.ShoppingFragment;

/**
 * The launcher: five bottom tabs (home, destination, journey, cart, mine), each a fragment that is
 * added on its first selection and then shown or hidden. It runs the update check at start.
 */
public class MainActivity extends BaseAppCompatActivity {
    /**
     * The order here fixes each tab's index, and create(), the fragments array and the fragment
     * tags all rely on it.
     */
    private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_destination,
            R.id.main_tab_journey, R.id.main_tab_shopping, R.id.main_tab_mine};
    private final Fragment[] fragments = new Fragment[TABS.length];
    /**
     * -1 means nothing is shown yet, so the first select() has no fragment to hide.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the manager restores the tagged fragments. Without this lookup the
        // fragments array stays null, and select() would add a second fragment under the same tag.
        // All of them are hidden so that only the next selection becomes visible.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < TABS.length; i++) {
                fragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
                if (fragments[i] != null) {
                    restored.hide(fragments[i]);
                }
            }
            restored.commitAllowingStateLoss();
        }
        RadioGroup tabs = (RadioGroup) findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TABS.length; i++) {
                    if (TABS[i] == checkedId) {
                        select(i);
                    }
                }
            }
        });
        // Checking the first tab fires the listener, which selects index 0.
        tabs.check(TABS[0]);
        // The update check at start, with the settings that QTCApplication gave UpdateConfig.
        UpdateHelper.getInstance().setUpdateType(UpdateType.autoupdate).check(this);
    }

    /**
     * Each index matches its position in TABS, and any index from 4 upward yields MineFragment.
     */
    private Fragment create(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new DestinationFragment();
            case 2:
                return new JourneyFragment();
            case 3:
                return new ShoppingFragment();
            default:
                return new MineFragment();
        }
    }

    /**
     * Choosing the tab already shown does nothing. On a tab's first visit its fragment is added
     * under the tag String.valueOf(index), which onCreate looks up later. commitAllowingStateLoss
     * does not throw when the commit comes after the activity's state is saved.
     */
    private void select(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index] == null) {
            fragments[index] = create(index);
            transaction.add(R.id.main_content, fragments[index], String.valueOf(index));
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        current = index;
    }
}
