/*
 * Holds the view tree of R.layout.activity_forgot_email together with typed references to seven of
 * its child views. The two inflate overloads inflate that layout and finish in bind, which can
 * also be called directly on a tree that is already inflated. bind looks up each view by id and
 * either builds the object or throws, so every public field of an instance is non-null and never
 * changes.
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

public final class ActivityForgotEmailBinding implements ViewBinding {
    
    private final RelativeLayout rootView;
    
    public final EditText editMobile;
    public final EditText editMobile1;
    public final ImageView imgBack;
    public final LinearLayout layLoading;
    public final LinearLayout layTop;
    public final TextView txtBack;
    public final TextView txtSendOtp;
    
    /**
     * Private, so only bind creates instances, and only after it has checked all seven views.
     */
    private ActivityForgotEmailBinding(RelativeLayout rootView, EditText editMobile, EditText editMobile1, ImageView imgBack, LinearLayout layLoading, LinearLayout layTop, TextView txtBack, TextView txtSendOtp) {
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
    
    public static ActivityForgotEmailBinding inflate(LayoutInflater inflater) {
        // Neither parent nor attachment is given, so the caller must place getRoot() into a window
        // or container.
        return inflate(inflater, null, false);
    }
    
    public static ActivityForgotEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the returned view is the layout root rather than parent.
        // parent, when given, contributes layout params. The attach step below calls addView on
        // parent, so parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_forgot_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Each step stores the id first, so a null lookup leaves id pointing at the failing view when
     * control leaves the labelled block. For example, if img_back is absent, the checks for
     * lay_loading and the later views never run.
     */
    public static ActivityForgotEmailBinding bind(View rootView) {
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
            
            // Only reached after every lookup found its view. The root cast fails with
            // ClassCastException unless the layout root is a RelativeLayout.
            return new ActivityForgotEmailBinding(((RelativeLayout) rootView), editMobile, editMobile1, imgBack, layLoading, layTop, txtBack, txtSendOtp);
        }
        // Entered only through a break. getResourceName turns the saved id into a name such as
        // package:id/img_back for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
