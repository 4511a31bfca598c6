package app.navigation2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fw.fw_module.FwViewModel;

import java.util.HashMap;

/**
 * Fragment 백스택에서 바로 이전 화면으로 돌아가는 로직.
 */
public abstract class FragmentBackNavigator {
    private String fallbackTitle = "";

    private boolean initialized = false;
    /**
     * Passes null args, so the target fragment is resumed but gets no onActivityResult call.
     */
    public void goBack(FwViewModel viewModel) {
        goBackWithArgs(viewModel, null);
    }

    public void goBackWithArgs(FwViewModel viewModel, HashMap<String, Object> args) {
        Fragment fragment = viewModel.getFragment();
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // With no manager, or when getBackStackEntryCount() reports 0, the whole activity is finished instead. A
        // fragment with no activity throws NullPointerException here, which is only printed.
        if (fragmentManager == null || fragmentManager.getBackStackEntryCount() == 0) {
            try {
                fragment.getActivity().finish();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            Fragment targetFragment = fragment.getTargetFragment();
            if (targetFragment != null) {
                if (args != null) {

                    // The target only gets onActivityResult when args is non-null. The result is
                    // always RESULT_OK, with the map in the "args" extra.
                    Intent intent = new Intent(fragment.getActivity(), fragment.getClass());
                    intent.putExtra("args", args);

                    fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, intent);
                }
                // The target is marked visible and resumed by direct calls, with or without args.
                targetFragment.setUserVisibleHint(true);
                targetFragment.onResume();
            }
            fragmentManager.popBackStack();
        }
    }

    public Boolean popUntil(FwViewModel viewModel, String tag) {
        return popUntilWithArgs(viewModel, tag, null);
    }

    /**
     * Walks entries from index getBackStackEntryCount() - 1 down to 0 and returns true at the first one whose getName()
     * equals tag, or false if none match. Index 0 is never popped, so at least one entry stays.
     */
    public Boolean popUntilWithArgs(FwViewModel viewModel, String tag, HashMap<String, Object> args) {
        Fragment fragment = viewModel.getFragment();
        // Unlike goBackWithArgs there is no null check on the manager, so a fragment without one
        // throws here.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        int len = fragmentManager.getBackStackEntryCount();
        for (int i = len - 1; i >= 0; i--) {
            String bname = fragmentManager.getBackStackEntryAt(i).getName();
            // A null getName() on any visited entry throws NullPointerException.
            if (bname.equals(tag)) {
                return true;
            } else if (i > 0) {
                // fragment is read once before the loop, so only the first pop notifies and
                // resumes its target.
                Fragment targetFragment = fragment.getTargetFragment();
                if (targetFragment != null && i == len - 1) {
                    if (args != null) {

                        Intent intent = new Intent(fragment.getActivity(), fragment.getClass());
                        intent.putExtra("args", args);

                        fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, intent);
                    }
                    targetFragment.setUserVisibleHint(true);
                    targetFragment.onResume();
                }
                fragmentManager.popBackStack();
            }
        }
        return false;
    }

    public synchronized void init(Application application) {
        if (initialized) {
            return;
        }
        // Only the first call sets the flag; later calls return early.
        initialized = true;
    }

    public void setFallbackTitle(String title) {
        fallbackTitle = title;
    }

    public String getPreviousTitle(FwViewModel viewModel) {
        Fragment fragment = viewModel.getFragment();
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // With fewer than two entries there is no earlier one to name, so fallbackTitle is
        // returned, which stays "" until setFallbackTitle is called.
        if (fragmentManager == null || fragmentManager.getBackStackEntryCount() < 2) {
            return fallbackTitle;
        }
        // getBackStackEntryCount() - 2 is the entry just below the top; with 3 entries this reads index 1.
        return fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 2).getName();
    }
}
