package community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.FirebaseTracker;
import app.databinding.CommunityFragmentBinding;
import app.ui.adapter.TabPagerAdapter;
import ui.binding.BindingFragment;

/**
 * The community tab (route "board"): a collectible page and a talk page under one tab bar.
 */
public final class CommunityFragment extends BindingFragment<CommunityFragmentBinding> {

    @Override
    public CommunityFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return CommunityFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommunityFragmentBinding binding = getBinding();
        binding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), requireContext()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseTracker.getInstance().logScreenView(requireActivity(), FirebaseTracker.Screen.SC_COMMUNITY);
    }
}
