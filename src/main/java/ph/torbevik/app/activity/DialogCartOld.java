/*
 * Shows the cart layout as a dialog with a transparent window background, and dismisses itself
 * when the close area is tapped. onCreate applies the dialog style before onCreateView inflates
 * the layout and wires the close listener. A Callback can be stored through setCallback for action
 * clicks.
 */
package ph.torbevik.app.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ph.torbevik.app.R;

public class DialogCartOld extends DialogFragment implements View.OnClickListener {

    /**
     * Factory with no arguments, so the fragment is created without any setup of its own.
     */
    static DialogCartOld newInstance() {
        return new DialogCartOld();
    }

    private Callback callback;

    public interface Callback {
        void onActionClick(String type);
    }

    // this method create view for your Dialog
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Passing false leaves attaching the returned view to the fragment framework.
        View vv = inflater.inflate(R.layout.dialog_cart, container, false);

        LinearLayout lay_dialog_close = vv.findViewById(R.id.lay_dialog_close);
        lay_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return vv;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created, so it belongs here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_theme);
    }

    /**
     * Stores the listener for action clicks, replacing any earlier one.
     */
    public void setCallback(Callback callback){
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
        }
    }
}
