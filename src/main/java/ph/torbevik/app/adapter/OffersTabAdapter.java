/*
 * Gives ViewPager2 the offers pages by position: 1 builds a CashBackOfferFragment, 2 an
 * AllOfferFragment, and 0 or any other position a DiscountOfferFragment. FragmentStateAdapter
 * calls createFragment when a page is needed, and each call returns a new instance.
 */
package ph.torbevik.app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ph.torbevik.app.fragment.AllOfferFragment;
import ph.torbevik.app.fragment.CashBackOfferFragment;
import ph.torbevik.app.fragment.DiscountOfferFragment;

/**
 * Three pages in the order of OffersActivity's tabs: Discount, CashBack, Discount + Cashback.
 */
public class OffersTabAdapter extends FragmentStateAdapter {

    public OffersTabAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A position above 2 falls to the default branch, so raising the count without a new case
        // adds more Discount pages.
        switch (position) {
            case 1:
                return new CashBackOfferFragment();
            case 2:
                return new AllOfferFragment();
            default:
                return new DiscountOfferFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must match the three tabs added in OffersActivity.
        return 3;
    }
}
