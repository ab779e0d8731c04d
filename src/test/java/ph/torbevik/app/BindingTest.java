/*
 * Checks that the app's layouts and generated bindings work under Robolectric with no server
 * involved. The adapter test calls onCreateViewHolder and onBindViewHolder by hand on a bare
 * FrameLayout parent, so no RecyclerView layout pass takes part. The binding test inflates a
 * data-bound layout and compares its fields with the views found in its root.
 */
package ph.torbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import ph.torbevik.app.adapter.ReferredCustomerAdapter;
import ph.torbevik.app.databinding.ActivityAccountDetailsBinding;
import ph.torbevik.app.databinding.ActivityAccountDetailsBindingImpl;
import ph.torbevik.app.model.ReferredCustomer;

/** The build's resources and the binding runtime, through the app's own adapters and bindings. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void adapterBindsItsRowThroughTheAppsLayout() {
        // The first name carries HTML bold tags, yet txt_name is expected to read plain Ana, so
        // the markup is not shown as text. Two rows show the divider rule: it is visible at
        // position 0 and gone at position 1, the last row.
        ReferredCustomerAdapter adapter = new ReferredCustomerAdapter(Arrays.asList(
                new ReferredCustomer("#12", "<b>Ana</b>", "Delivered", "#1E9E4A"),
                new ReferredCustomer("#13", "Ben", "Pending", "#F28C28")), RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        TextView status = first.itemView.findViewById(R.id.txt_status);
        assertEquals("Ana", ((TextView) first.itemView.findViewById(R.id.txt_name)).getText().toString());
        // The status colour string ends up as the status text colour.
        assertEquals(Color.parseColor("#1E9E4A"), status.getCurrentTextColor());
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.divider).getVisibility());
        RecyclerView.ViewHolder last = adapter.onCreateViewHolder(parent, 1);
        adapter.onBindViewHolder(last, 1);
        assertEquals(View.GONE, last.itemView.findViewById(R.id.divider).getVisibility());
    }

    @Test
    public void dataBoundLayoutGetsItsGeneratedBinding() {
        ActivityAccountDetailsBinding binding =
                ActivityAccountDetailsBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        // inflate returns the generated Impl class. Its fields are the very view objects that
        // findViewById returns, and rbGcash sits directly inside rgWithdrawalMethod.
        assertTrue(binding instanceof ActivityAccountDetailsBindingImpl);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.txt_submit), binding.txtSubmit);
        assertSame(root.findViewById(R.id.rb_gcash), binding.rbGcash);
        assertSame(binding.rgWithdrawalMethod, binding.rbGcash.getParent());
        assertEquals(null, root.getTag());
    }
}
