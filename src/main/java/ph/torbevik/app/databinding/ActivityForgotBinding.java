/*
 * Wraps the view tree of R.layout.activity_forgot and keeps typed references to seven of its child
 * views, so callers read fields instead of calling findViewById. Both inflate overloads inflate
 * the layout and then pass the root to bind, and callers can also pass an already inflated tree to
 * bind themselves. bind resolves every view up front and throws if any is absent, so every field
 * of a built instance is non-null.
 */
package ph.torbevik.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ph.torbevik.app.R;

public final class ActivityForgotBinding implements ViewBinding {
    
    private final RelativeLayout rootView;
    
    public final EditText editMobile;
    public final EditText editMobile1;
    public final ImageView imgBack;
    public final LinearLayout layLoading;
    public final LinearLayout layTop;
    public final TextView txtBack;
    public final TextView txtSendOtp;
    
    private ActivityForgotBinding(RelativeLayout rootView, EditText editMobile, EditText editMobile1, ImageView imgBack, LinearLayout layLoading, LinearLayout layTop, TextView txtBack, TextView txtSendOtp) {
        this.rootView = rootView;
        this.editMobile = editMobile;
        this.editMobile1 = editMobile1;
        this.imgBack = imgBack;
        this.layLoading = layLoading;
        this.layTop = layTop;
        this.txtBack = txtBack;
        this.txtSendOtp = txtSendOtp;
    }
    
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    public static ActivityForgotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ActivityForgotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to inflate. With false, inflate returns the layout root
        // itself and parent only supplies layout params. Attaching then happens through addView,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_forgot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * id is set before each lookup, so when a lookup returns null and breaks out of the labelled
     * block, id still names that view. Views are checked in field order, and only the first
     * missing one is reported.
     */
    public static ActivityForgotBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.edit_mobile;
            EditText editMobile = ViewBindings.findChildViewById(rootView, id);
            if (editMobile == null) {
                break missingId;
            }
            
            id = R.id.edit_mobile1;
            EditText editMobile1 = ViewBindings.findChildViewById(rootView, id);
            if (editMobile1 == null) {
                break missingId;
            }
            
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }
            
            id = R.id.lay_loading;
            LinearLayout layLoading = ViewBindings.findChildViewById(rootView, id);
            if (layLoading == null) {
                break missingId;
            }
            
            id = R.id.lay_top;
            LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
            if (layTop == null) {
                break missingId;
            }
            
            id = R.id.txt_back;
            TextView txtBack = ViewBindings.findChildViewById(rootView, id);
            if (txtBack == null) {
                break missingId;
            }
            
            id = R.id.txt_send_otp;
            TextView txtSendOtp = ViewBindings.findChildViewById(rootView, id);
            if (txtSendOtp == null) {
                break missingId;
            }
            
            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // the tree passed in is not rooted at a RelativeLayout.
            return new ActivityForgotBinding(((RelativeLayout) rootView), editMobile, editMobile1, imgBack, layLoading, layTop, txtBack, txtSendOtp);
        }
        // Turns the saved id into its full resource name, for example package:id/lay_top when the
        // lay_top lookup returned null, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
