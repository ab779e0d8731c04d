/*
 * Holds the view tree of R.layout.activity_forgot_email_otp with typed references to eighteen of
 * its child views. These include a mobile field, six EditText fields whose names start with
 * editOtp, several TextViews, and two LinearLayouts and a RelativeLayout. Instances come only from
 * bind. The inflate overloads inflate the layout and pass the root to bind, which looks up every
 * view by id and either builds the object or throws. Because of that check, every public field of
 * a built instance is non-null and final, so callers can use them without null checks.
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

public final class ActivityForgotEmailOtpBinding implements ViewBinding {
    
    /**
     * Root of the tree, returned by getRoot. It is the object that bind received, cast to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
    
    public final EditText editMobile;
    public final EditText editOtp;
    /**
     * Bound to R.id.edit_otp_1, the id with an underscore.
     */
    public final EditText editOtp1;
    /**
     * Bound to R.id.edit_otp1, the id without an underscore. editOtp1 and editOtp11 are separate
     * views, so swapping the names reads the wrong field.
     */
    public final EditText editOtp11;
    public final EditText editOtp2;
    public final EditText editOtp3;
    public final EditText editOtp4;
    public final ImageView imgBack;
    public final LinearLayout layLoading;
    /**
     * The only child field typed RelativeLayout. If the layout changes that view's class, this
     * type must follow, or the assignment in bind fails with ClassCastException.
     */
    public final RelativeLayout layOtpOption;
    public final LinearLayout layTop;
    public final TextView txtBack;
    public final TextView txtResendOtp;
    public final TextView txtResendTime;
    public final TextView txtSendOtpEmail;
    public final TextView txtSendOtpMobile;
    public final TextView txtSmsOtpMsg;
    public final TextView txtVerify;
    
    /**
     * Private and called only from bind after all eighteen views were found, so no argument is
     * ever null.
     */
    private ActivityForgotEmailOtpBinding(RelativeLayout rootView, EditText editMobile, EditText editOtp, EditText editOtp1, EditText editOtp11, EditText editOtp2, EditText editOtp3, EditText editOtp4, ImageView imgBack, LinearLayout layLoading, RelativeLayout layOtpOption, LinearLayout layTop, TextView txtBack, TextView txtResendOtp, TextView txtResendTime, TextView txtSendOtpEmail, TextView txtSendOtpMobile, TextView txtSmsOtpMsg, TextView txtVerify) {
        this.rootView = rootView;
        this.editMobile = editMobile;
        this.editOtp = editOtp;
        this.editOtp1 = editOtp1;
        this.editOtp11 = editOtp11;
        this.editOtp2 = editOtp2;
        this.editOtp3 = editOtp3;
        this.editOtp4 = editOtp4;
        this.imgBack = imgBack;
        this.layLoading = layLoading;
        this.layOtpOption = layOtpOption;
        this.layTop = layTop;
        this.txtBack = txtBack;
        this.txtResendOtp = txtResendOtp;
        this.txtResendTime = txtResendTime;
        this.txtSendOtpEmail = txtSendOtpEmail;
        this.txtSendOtpMobile = txtSendOtpMobile;
        this.txtSmsOtpMsg = txtSmsOtpMsg;
        this.txtVerify = txtVerify;
    }
    
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
    
    public static ActivityForgotEmailOtpBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the caller is responsible for placing getRoot() in a
        // window or container.
        return inflate(inflater, null, false);
    }
    
    public static ActivityForgotEmailOtpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to inflate. With false, inflate returns the layout root
        // itself and parent only contributes layout params. Attaching is then done by addView,
        // which requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_forgot_email_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Each step sets id before calling findChildViewById, and a null result breaks out of the
     * labelled block with id still naming that view. Lookups run in field order. For example, if
     * both edit_otp_3 and txt_verify were missing, only edit_otp_3 would be reported.
     */
    public static ActivityForgotEmailOtpBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.edit_mobile;
            EditText editMobile = ViewBindings.findChildViewById(rootView, id);
            if (editMobile == null) {
                break missingId;
            }
            
            id = R.id.edit_otp;
            EditText editOtp = ViewBindings.findChildViewById(rootView, id);
            if (editOtp == null) {
                break missingId;
            }
            
            id = R.id.edit_otp_1;
            EditText editOtp1 = ViewBindings.findChildViewById(rootView, id);
            if (editOtp1 == null) {
                break missingId;
            }
            
            // This id is edit_otp1, while the previous step used edit_otp_1. Both must exist in
            // the layout, or bind throws.
            id = R.id.edit_otp1;
            EditText editOtp11 = ViewBindings.findChildViewById(rootView, id);
            if (editOtp11 == null) {
                break missingId;
            }
            
            id = R.id.edit_otp_2;
            EditText editOtp2 = ViewBindings.findChildViewById(rootView, id);
            if (editOtp2 == null) {
                break missingId;
            }
            
            id = R.id.edit_otp_3;
            EditText editOtp3 = ViewBindings.findChildViewById(rootView, id);
            if (editOtp3 == null) {
                break missingId;
            }
            
            id = R.id.edit_otp_4;
            EditText editOtp4 = ViewBindings.findChildViewById(rootView, id);
            if (editOtp4 == null) {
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
            
            id = R.id.lay_otp_option;
            RelativeLayout layOtpOption = ViewBindings.findChildViewById(rootView, id);
            if (layOtpOption == null) {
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
            
            id = R.id.txt_resend_otp;
            TextView txtResendOtp = ViewBindings.findChildViewById(rootView, id);
            if (txtResendOtp == null) {
                break missingId;
            }
            
            id = R.id.txt_resend_time;
            TextView txtResendTime = ViewBindings.findChildViewById(rootView, id);
            if (txtResendTime == null) {
                break missingId;
            }
            
            id = R.id.txt_send_otp_email;
            TextView txtSendOtpEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtSendOtpEmail == null) {
                break missingId;
            }
            
            id = R.id.txt_send_otp_mobile;
            TextView txtSendOtpMobile = ViewBindings.findChildViewById(rootView, id);
            if (txtSendOtpMobile == null) {
                break missingId;
            }
            
            id = R.id.txt_sms_otp_msg;
            TextView txtSmsOtpMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtSmsOtpMsg == null) {
                break missingId;
            }
            
            id = R.id.txt_verify;
            TextView txtVerify = ViewBindings.findChildViewById(rootView, id);
            if (txtVerify == null) {
                break missingId;
            }
            
            // Reached only if all eighteen lookups succeeded. The root cast throws
            // ClassCastException when the tree passed in is not rooted at a RelativeLayout.
            return new ActivityForgotEmailOtpBinding(((RelativeLayout) rootView), editMobile, editOtp, editOtp1, editOtp11, editOtp2, editOtp3, editOtp4, imgBack, layLoading, layOtpOption, layTop, txtBack, txtResendOtp, txtResendTime, txtSendOtpEmail, txtSendOtpMobile, txtSmsOtpMsg, txtVerify);
        }
        // Only reached through a break. getResourceName turns the saved id into a name such as
        // package:id/txt_verify for the NullPointerException message. The local variable reuses
        // the label's name, which Java allows because labels live in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
