/*
 * Supplies the two pages of a ViewPager2 through FragmentStateAdapter: page 0 shows the
 * transaction fragment and page 1 the withdraw fragment.
 */
package ph.torbevik.app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ph.torbevik.app.fragment.TransactionGMCashFragment;
import ph.torbevik.app.fragment.WithdrawGMCashFragment;

public class GMCashAdapter extends FragmentStateAdapter {

    public GMCashAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Position 1 builds the withdraw page; any other position, which is 0 given a count of 2,
        // builds the transaction page.
        switch (position){
            case 1:
                return new WithdrawGMCashFragment();

            default:
                return new TransactionGMCashFragment();
        }

    }

    /**
     * The page count is fixed at two.
     */
    @Override
    public int getItemCount() {
        return 2;
    }
}
