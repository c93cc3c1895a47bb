// Stand-in for Fragmentation (me.yokeyword:fragmentationx, not served by any registry): only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * An AppCompatActivity that hosts SupportFragments in its support FragmentManager. Each fragment
 * is added with its class name as tag. The back stack holds the root of loadRootFragment and
 * every page opened with start(); tabs of loadMultipleRootFragment are not on it.
 */
public class SupportActivity extends AppCompatActivity {

    /** Adds the first fragment of containerId. It is the first entry of the back stack. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentManager fm = getSupportFragmentManager();
        Fragmentation.commit(fm, fm.beginTransaction().add(containerId, to, tag).addToBackStack(tag));
    }

    /**
     * Adds the fragments to containerId in one transaction, shows the one at showPosition and
     * hides all others in that container. A fragment that is already added is reused as it is.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment show = (Fragment) toFragments[showPosition];
        for (ISupportFragment toFragment : toFragments) {
            Fragment to = (Fragment) toFragment;
            if (!to.isAdded()) {
                ft.add(containerId, to, to.getClass().getName());
            }
            if (to != show) {
                ft.hide(to);
            }
        }
        hideOthers(fm, ft, containerId, show);
        Fragmentation.commit(fm, ft.show(show));
    }

    /** Shows showFragment and hides the other fragments of its container. */
    public void showHideFragment(ISupportFragment showFragment) {
        Fragment show = (Fragment) showFragment;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction().show(show);
        hideOthers(fm, ft, show.getId(), show);
        Fragmentation.commit(fm, ft);
    }

    private static void hideOthers(FragmentManager fm, FragmentTransaction ft, int containerId, Fragment show) {
        for (Fragment f : fm.getFragments()) {
            if (f != show && f.getId() == containerId) {
                ft.hide(f);
            }
        }
    }

    /** The added fragment of the given class (the latest one if there are several), or null. */
    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    /**
     * Opens toFragment as a new page over the visible fragment on top, in that fragment's container,
     * and hides the one below. pop() undoes both.
     */
    public void start(ISupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment from = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment && !f.isHidden()) {
                from = f;
            }
        }
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        Fragmentation.commit(fm, fm.beginTransaction().add(from.getId(), to, tag).hide(from).addToBackStack(tag));
    }

    /** Closes the page on top of the back stack and shows the one below again. */
    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    /** Back goes to the visible fragment first (see SupportFragment.onBackPressedSupport). */
    @Override
    public void onBackPressed() {
        if (!SupportFragment.dispatchBackPressed(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    /** Back that no fragment handled: pops a page while one is stacked above the root, else finishes. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }
}
