/*
 * Runs a four-step form where the user gives a name, a mobile number, an optional email and one or
 * more medicines, then posts the request to the server. onCreate binds the views, fills the
 * contact fields from saved preferences and wires Next and Previous buttons. Each Next button
 * checks its step before it hides that step and shows the next one. Medicines come from an
 * AutoCompleteTextView whose adapter fetches titles from a search endpoint. Each pick becomes a
 * removable chip and adds its id and name to two parallel lists. On submit, callAPI sends the form
 * with the comma-joined ids, logs analytics events on success, clears the fields, shows a
 * confirmation dialog and asks for an in-app review.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.multidex.MultiDex;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.appsflyer.AppsFlyerLib;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityAskMedicineBinding;
import ph.torbevik.app.model.SpinnerCategory_Model;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Screen controller. It is also the click listener for the header views and the loading overlay
 * registered in listener().
 */
public class AskMedicineActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "AskMedicineActivity";

    /**
     * Set to this activity in onCreate. Preferences, chips, dialogs and API setup use it,
     * including from inside the adapter and the network callbacks.
     */
    Context context;
    ImageView img_back;
    TextView txt_submit,txt_edit;
    LinearLayout lay_loading;

    /**
     * Bound by init() through findViewById. The step handlers read these fields, while the prefill
     * in onCreate writes through the binding; data binding derives binding.editFirstName and the
     * others from these same view ids.
     */
    EditText edit_first_name,edit_last_name,edit_mobile,edit_email,edit_remark;
    AutoCompleteTextView edit_search_medicine;
    /**
     * Created after the item-click listener is set. The search callback uses this field to clear
     * and refresh the list.
     */
    AutoCompleteAdapter adapter;
    ChipGroup chip_group_main;

    /**
     * Ids of the chosen medicines in the order they were picked. This list is checked for
     * duplicates and sent as the medicine parameter.
     */
    List<String> listMedicines = new ArrayList<>();
    /**
     * Names that match listMedicines entry for entry. They are added and removed together with the
     * ids but are not sent to the server.
     */
    List<String> listMedicines2 = new ArrayList<>();
    /**
     * Every id/title pair from each successful search, appended per response. Nothing in this
     * class clears it, so one title can appear many times, and lookups by name scan the whole
     * list.
     */
    ArrayList<SpinnerCategory_Model> spinnerMedicine_models = new ArrayList<>();
    GlobalMethods gm;
    ActivityAskMedicineBinding binding;
    AppEventsLogger appEventsLogger;
    private FirebaseAnalytics mFirebaseAnalytics;

    Bundle bundle;
    /**
     * Used in two calls per review prompt: requestReviewFlow obtains a ReviewInfo, then
     * launchReviewFlow shows it.
     */
    private ReviewManager reviewManager;
    ReviewInfo reviewInfo;

    /**
     * Order matters here: the binding and helpers are created first, then views are looked up,
     * listeners attached and the form prefilled. The screen view is tracked last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);

        // DataBindingUtil.setContentView both inflates the layout and returns the binding, which
        // the step layouts and buttons below are reached through.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_ask_medicine);
        context = this;
        // Shared helper for the top toasts. callAPI and the filter create their own GlobalMethods
        // only for the connectivity check.
        gm = new GlobalMethods(context);
        reviewManager = ReviewManagerFactory.create(context);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        appEventsLogger = AppEventsLogger.newLogger(this);

        // init() must run before listener(), because listener() attaches handlers to the views
        // that init() looks up; the other order would hit null fields.
        init();
        listener();

        // These two views are looked up here rather than in init(), just before the item-click
        // listener and the adapter below use them.
        edit_search_medicine = findViewById(R.id.edit_search_medicine);
        chip_group_main = findViewById(R.id.chip_group_main);

        edit_search_medicine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // AutoCompleteTextView puts the chosen suggestion into its text before calling
                // this listener, so the selection is read from the text rather than from position.
                String selection = edit_search_medicine.getText().toString();
                String selection_id = "";
                String selection2 = "";

                // Finds the id by matching the title against every stored search result. When the
                // same title was stored more than once, the last match wins; when nothing matches,
                // selection_id stays empty.
                for (int i = 0; i < spinnerMedicine_models.size(); i++) {
                    SpinnerCategory_Model model = spinnerMedicine_models.get(i);
                    if (model.getName().equals(selection)) {
                        selection_id = model.getId();
                        selection2 = model.getName();
                    }
                }
                // Duplicates are found by id. Picking a medicine whose id is already in
                // listMedicines skips the chip and both list adds, and only clears the search
                // text.
                if (!listMedicines.contains(selection_id)) {
                    Chip chip = new Chip(context);
                    chip.setText(selection);
                    chip.setCloseIconVisible(true);
                    chip.setTextAppearance(R.style.ChipTextAppearance);

                    final String finalSelection_id = selection_id;
                    final String finalSelection2 = selection2;
                    chip.setOnCloseIconClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The close handler finds the id again from the chip's own text
                            // instead of using the ids captured outside. It uses the same
                            // last-match lookup as the add path.
                            Chip chip = (Chip) view;
                            String selection3 = chip.getText().toString();
                            String selection_id2 = "";
                            String selection4 = "";

                            for (int i = 0; i < spinnerMedicine_models.size(); i++) {
                                SpinnerCategory_Model model = spinnerMedicine_models.get(i);
                                if (model.getName().equals(selection3)) {
                                    selection_id2 = model.getId();
                                    selection4 = model.getName();
                                }
                            }
                            // Both lists are trimmed by value, and only when the id is present, so
                            // they stay parallel. List.remove(Object) drops the first equal entry
                            // from each.
                            if (listMedicines.contains(selection_id2)) {
                                listMedicines.remove(selection_id2);
                                listMedicines2.remove(selection4);
                            }
                            // The chip leaves the group whether or not an id was found for its
                            // text.
                            chip_group_main.removeView(chip);
                        }
                    });

                    chip_group_main.addView(chip);

                    // Id and name are appended together, so index i of each list refers to the
                    // same pick.
                    listMedicines.add(finalSelection_id);
                    listMedicines2.add(finalSelection2);
                }
                // The text is cleared after every pick, whether or not a chip was added, so the
                // box is ready for the next search.
                edit_search_medicine.setText("");
            }
        });

        // Count and items come from the adapter's own data list. simple_list_item_1 gives one line
        // of text per suggestion.
        adapter = new AutoCompleteAdapter(this, android.R.layout.simple_list_item_1);
        edit_search_medicine.setAdapter(adapter);

        // Fills the contact fields from saved preferences, with empty text when a key is absent.
        binding.editFirstName.setText(PreferenceConnector.readString(context,"user_first_name",""));
        binding.editLastName.setText(PreferenceConnector.readString(context,"user_last_name",""));
        binding.editMobile.setText(PreferenceConnector.readString(context,"user_mobile",""));
        binding.editEmail.setText(PreferenceConnector.readString(context,"user_email",""));

        // Only one step layout is visible at a time. Each Next handler hides its step and shows
        // the next only after its checks pass, and each Previous handler reverses that swap.
        binding.layStepName.setVisibility(View.VISIBLE);
        binding.layStepMobile.setVisibility(View.GONE);
        binding.layStepEmail.setVisibility(View.GONE);
        binding.layStepMedicine.setVisibility(View.GONE);

        binding.btnStepNextName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, so only one toast shows at a
                // time. Empty names are caught first, because isAlphaNumeric accepts an empty
                // string. Example: "Ana Maria" passes, while "O'Neil" fails on the apostrophe.
                if (edit_first_name.getText().toString().equals("")) {
                    gm.showToastTop("Please enter first name.");
                } else if (edit_last_name.getText().toString().equals("")) {
                    gm.showToastTop("Please enter last name.");
                } else if (!isAlphaNumeric(edit_first_name.getText().toString())) {
                    gm.showToastTop("Please enter alphanumeric characters only. (First Name)");
                } else if (!isAlphaNumeric(edit_last_name.getText().toString())) {
                    gm.showToastTop("Please enter alphanumeric characters only. (Last Name)");
                } else {
                    binding.layStepName.setVisibility(View.GONE);
                    binding.layStepMobile.setVisibility(View.VISIBLE);
                }
            }
        });

        binding.btnStepPrevMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layStepName.setVisibility(View.VISIBLE);
                binding.layStepMobile.setVisibility(View.GONE);
            }
        });

        binding.btnStepNextMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty is checked first because substring(0,1) throws on an empty string. Then a
                // leading zero is rejected, then fewer than 10 characters, then anything
                // Patterns.PHONE does not match. Example: "0917123456" fails on the zero and
                // "917123456" fails on length. There is no upper length limit here.
                if (edit_mobile.getText().toString().equals("")) {
                    gm.showToastTop("Please enter mobile number.");
                } else if (edit_mobile.getText().toString().substring(0,1).equals("0")) {
                    gm.showToastTop("Please enter valid mobile number.");
                } else if (edit_mobile.getText().toString().length() < 10) {
                    gm.showToastTop("Please enter 10 digit mobile number.");
                } else if (!isValidMobile(edit_mobile.getText().toString())) {
                    gm.showToastTop("Please enter 10 digit mobile number.");
                } else {
                    binding.layStepEmail.setVisibility(View.VISIBLE);
                    binding.layStepMobile.setVisibility(View.GONE);
                }
            }
        });

        binding.btnStepPrevEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layStepMobile.setVisibility(View.VISIBLE);
                binding.layStepEmail.setVisibility(View.GONE);
            }
        });

        binding.btnStepNextEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a non-empty address that passes emailValidator.
                if (edit_email.getText().toString().equals("")) {
                    gm.showToastTop("Please enter email address.");
                } else if (!emailValidator(edit_email.getText().toString())) {
                    gm.showToastTop("Please enter valid email address.");
                } else {
                    binding.layStepMedicine.setVisibility(View.VISIBLE);
                    binding.layStepEmail.setVisibility(View.GONE);
                }
            }
        });

        // Skipping leaves whatever text is in the email field, and callAPI still sends it
        // unchecked.
        binding.txtEmailSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layStepMedicine.setVisibility(View.VISIBLE);
                binding.layStepEmail.setVisibility(View.GONE);
            }
        });

        binding.btnStepPrevMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layStepEmail.setVisibility(View.VISIBLE);
                binding.layStepMedicine.setVisibility(View.GONE);
            }
        });

        binding.btnStepNextMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joining an empty id list gives an empty string, which blocks submission until at
                // least one chip exists. The remark field is not checked in this flow and may be
                // sent empty.
                String medicines = StringUtils.join(listMedicines, ',');
                String medicines2 = StringUtils.join(listMedicines2, ',');

                if (medicines.equals("")) {
                    gm.showToastTop("Please select medicines.");
                } else {
                    // The overlay is shown before the request. callAPI hides it in every outcome,
                    // including when there is no connection.
                    lay_loading.setVisibility(View.VISIBLE);
                    callAPI();
                }
            }
        });

        trackScreenViewed();
    }

    /**
     * Allows only ASCII letters, digits and whitespace. Returns false for null and true for an
     * empty string, because the pattern uses *.
     */
    public static boolean isAlphaNumeric(String s){
        return  s != null && s.matches("^[a-zA-Z0-9\\s]*$");
    }

    /**
     * Posts the page-browse event 500 ms later on the main thread. The screen name is taken from
     * the runtime class.
     */
    private void trackScreenViewed() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            HashMap<String, Object> infoMap = new HashMap<>();
            infoMap.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(AskMedicineActivity.this, "Page Browse", infoMap);
        }, 500);
    }

    /**
     * Looks up the views kept in fields. listener() and the step handlers depend on these being
     * set.
     */
    public void init() {
        img_back = findViewById(R.id.img_back);
        txt_submit = findViewById(R.id.txt_submit);
        txt_edit = findViewById(R.id.txt_edit);
        lay_loading = findViewById(R.id.lay_loading);

        edit_first_name = findViewById(R.id.edit_first_name);
        edit_last_name = findViewById(R.id.edit_last_name);
        edit_mobile = findViewById(R.id.edit_mobile);
        edit_email = findViewById(R.id.edit_email);
        edit_remark = findViewById(R.id.edit_remark);
    }

    /**
     * Routes clicks to this activity's onClick. Giving lay_loading a listener makes it clickable,
     * so while it is visible it takes taps that would otherwise reach the form beneath.
     */
    public void listener() {
        img_back.setOnClickListener(this);
        txt_submit.setOnClickListener(this);
        txt_edit.setOnClickListener(this);
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back and edit views act here. Clicks on txt_submit and lay_loading match no
        // case and do nothing.
        switch (view.getId()) {
            case R.id.img_back:
                goBack();
                break;

            case R.id.txt_edit:
                finish();
                break;
        }
    }

    /**
     * Checks every field in one pass and stops at the first failure. Unlike the step flow, it also
     * requires a non-empty remark and has no leading-zero or length check on the mobile number. If
     * everything passes, it shows the overlay and submits.
     */
    public void formValidate1() {
        if (edit_first_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter first name.");
        } else if (edit_last_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter last name.");
        } else if (edit_mobile.getText().toString().equals("")) {
            gm.showToastTop("Please enter mobile number.");
        } else if (!isValidMobile(edit_mobile.getText().toString())) {
            gm.showToastTop("Please enter 10 digit mobile number.");
        } else if (edit_email.getText().toString().equals("")) {
            gm.showToastTop("Please enter email address.");
        } else if (!emailValidator(edit_email.getText().toString())) {
            gm.showToastTop("Please enter valid email address.");
        } else if (edit_remark.getText().toString().equals("")) {
            gm.showToastTop("Please enter details.");
        } else {
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }

    /**
     * Uses Android's general phone pattern, which also allows separators such as spaces, dots and
     * dashes. The 10-character check before it therefore counts those characters too.
     */
    private boolean isValidMobile(String number) {
        return Patterns.PHONE.matcher(number).matches();
    }

    public boolean emailValidator(String email) {
        Pattern pattern;
        Matcher matcher;
        final String EMAIL_PATTERN = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(EMAIL_PATTERN);
        matcher = pattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Sends the form only when a connection is reported; otherwise it hides the overlay and shows
     * the network error. The request carries the saved user id, the form fields and the
     * comma-joined medicine ids. Example: ids 12 and 40 picked in that order are sent as
     * medicine=12,40.
     */
    private void callAPI() {
        GlobalMethods globalMethods = new GlobalMethods(context);
        if (globalMethods.isConnectingToInternet()) {
            Retrofit retrofit = GetInstance.getRetrofit(context);
            ApiCalls request = retrofit.create(ApiCalls.class);

            String medicines = StringUtils.join(listMedicines, ',');
            String medicines2 = StringUtils.join(listMedicines2, ',');

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("api_key", "YOUR_API_KEY");
            hashMap.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            hashMap.put("first_name",edit_first_name.getText().toString());
            hashMap.put("last_name",edit_last_name.getText().toString());
            hashMap.put("mobile",edit_mobile.getText().toString());
            hashMap.put("email",edit_email.getText().toString());
            hashMap.put("remark",edit_remark.getText().toString());
            hashMap.put("medicine", medicines);
            hashMap.put("platform", "Android");

            Log.d(TAG, "API Call ask_for_medicine url:https://pharmacy.example/api_v8/lab_test");
            // Builds one key:value line per parameter for the debug log only. HashMap order is not
            // defined, so the lines may appear in any order.
            String parametersString = "";
            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                parametersString += entry.getKey() + ":" + entry.getValue() + "\n";
            }
            Log.d(TAG, "API Call ask_for_medicine parameters:\n" + parametersString + "\n");

            // enqueue runs the request off the main thread, and Retrofit on Android delivers
            // onResponse or onFailure back on the main thread for the UI work inside them.
            Call<JsonObject> login_call = request.ask_for_medicine(hashMap);
            login_call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The overlay is hidden first, so every response path, including the error
                    // ones, frees the form.
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call ask_for_medicine response:" + response.body());
                    if (response.isSuccessful()) {
                        // The Gson body is turned back into text and parsed again with org.json. A
                        // missing data, status or msg key raises JSONException and ends in the
                        // generic error toast.
                        String json = new Gson().toJson(response.body());
                        try {
                            JSONObject jObj = new JSONObject(json);
                            JSONObject jsonObject = jObj.getJSONObject("data");
                            String status = jsonObject.getString("status");
                            String msg = jsonObject.getString("msg");

                            // Status is compared as text without regard to case, so "true" and
                            // "TRUE" both count as success. Any other value shows the server's msg
                            // instead.
                            if (status.equalsIgnoreCase("true")) {
                                Bundle bundle = new Bundle();
                                mFirebaseAnalytics.logEvent("ask_medicine", bundle);
                                Log.d("mFirebaseAnalytics:", "Ask for Medicine");

                                Bundle parameters = new Bundle();
                                appEventsLogger.logEvent("ask_medicine");
                                Log.d(TAG, "ask_medicine");

                                // This event carries the contact fields as they are read here,
                                // before they are cleared below.
                                Map<String, Object> postParams = new HashMap<>();
                                postParams.put("first_name", edit_first_name.getText().toString());
                                postParams.put("last_name", edit_last_name.getText().toString());
                                postParams.put("mobile", edit_mobile.getText().toString());
                                postParams.put("email",  edit_email.getText().toString());
                                AppsFlyerLib.getInstance().logEvent(getApplicationContext(), "ask_medicine", postParams);

                                // The crm_lead flag makes the lead events fire once. On the first
                                // success it reads the default "0", logs the events and stores
                                // "1", so later successes skip this block.
                                if (PreferenceConnector.readString(context, "crm_lead", "0").equals("0")) {
                                    bundle = new Bundle();
                                    mFirebaseAnalytics.logEvent("generate_lead", bundle);
                                    Log.d("mFirebaseAnalytics:", "generate_lead");

                                    appEventsLogger.logEvent("Lead");
                                    Log.d(TAG, "Lead");

                                    PreferenceConnector.writeString(context, "crm_lead", "1");
                                }

                                // Fields are cleared only after the analytics calls that read
                                // them. The chips and the medicine lists are left as they are.
                                edit_first_name.setText("");
                                edit_last_name.setText("");
                                edit_mobile.setText("");
                                edit_email.setText("");
                                edit_remark.setText("");

                                // Not cancelable, so the user can leave only through Ok, which
                                // returns RESULT_OK to the caller and closes the screen.
                                SweetAlertDialog sDialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                                sDialog.setTitleText("Success");
                                sDialog.setContentText(msg);
                                sDialog.setConfirmText("Ok");
                                sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        Intent intent = new Intent();
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                });
                                sDialog.setCancelable(false);
                                // A screen left while the request ran has no window to show it on.
                                if (!isFinishing())
                                    sDialog.show();

                                // The review request starts right after the dialog is shown,
                                // without waiting for Ok.
                                showRateApp();
                            } else {
                                gm.showToastTop(msg);
                            }

                        } catch (JSONException e) {
                            // Reached when the body lacks the expected data, status or msg
                            // structure.
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    } else {
                        // A non-2xx HTTP status ends here with the generic error.
                        gm.showToastTop(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Network failures or a body that cannot be converted end here. The overlay is
                    // hidden, as in onResponse.
                    lay_loading.setVisibility(View.GONE);
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Asks Play for review info and, if that succeeds, launches the flow on this activity; a
     * failure is only logged. Play decides whether a prompt actually appears, and the finished
     * flow gives no result to act on.
     */
    public void showRateApp() {
        Log.d(TAG,"Review API Show Rating");
        Task<ReviewInfo> manager = reviewManager.requestReviewFlow();
        manager.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
                Log.d(TAG,"Review API Rating reviewInfo:"+reviewInfo);

                Task<Void> flow = reviewManager.launchReviewFlow(AskMedicineActivity.this, reviewInfo);
                flow.addOnCompleteListener(taskFlow -> {
                    // Nothing to do once the review flow has finished.
                });
            } else {
                Log.d(TAG,"Review API Show Native");
            }
        });
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        // When this activity is the only one in its task, finishing alone would close the app, so
        // MainActivity is started first. Otherwise it just finishes back to the previous screen.
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }

    /**
     * Suggestion adapter that keeps its own data list. Its count and item overrides read from that
     * list rather than from ArrayAdapter's internal storage.
     */
    class AutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {
        /**
         * Starts empty and is replaced as a whole by each successful search response.
         */
        private ArrayList<String> data;

        AutoCompleteAdapter(Context context, int resource) {
            super(context, resource);
            data = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public String getItem(int index) {
            return data.get(index);
        }

        @Override
        public Filter getFilter() {
            // Each call returns a new Filter. The dropdown runs performFiltering on a worker
            // thread as the user types.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // The search is only enqueued here, so performFiltering returns before the
                    // response arrives. The callback later fills this same results object,
                    // replaces data and refreshes the adapter.
                    FilterResults results = new FilterResults();
                    // A null constraint skips the request and returns an empty result.
                    if (constraint != null) {
                        GlobalMethods globalMethods = new GlobalMethods(context);
                        if (globalMethods.isConnectingToInternet()) {
                            Retrofit retrofit = GetInstance.getRetrofit(context);
                            ApiCalls request = retrofit.create(ApiCalls.class);

                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("api_key","YOUR_API_KEY");
                            // q carries the typed text exactly as entered.
                            hashMap.put("q",constraint.toString());

                            Call<JsonObject> login_call = request.search_list(hashMap);
                            login_call.enqueue(new Callback<JsonObject>() {
                                @Override
                                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                                    lay_loading.setVisibility(View.GONE);
                                    Log.d(TAG,"API Call search_list:"+response.body());
                                    if (response.isSuccessful()){
                                        String json = new Gson().toJson(response.body());
                                        try {
                                            JSONObject jObj = new JSONObject(json);
                                            JSONObject jsonObject = jObj.getJSONObject("data");
                                            String status = jsonObject.getString("status");
                                            String msg = jsonObject.getString("msg");
                                            // On success, each item's title becomes a suggestion,
                                            // and its id/title pair is appended to
                                            // spinnerMedicine_models so a later pick can be mapped
                                            // back to an id. Example: items [{id 7, title X}] give
                                            // data [X] and one more stored model.
                                            if (status.equalsIgnoreCase("true")) {
                                                JSONArray jsonArray = jsonObject.getJSONArray("items");
                                                ArrayList<String> result = new ArrayList<>();
                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                    JSONObject slotObject = jsonArray.getJSONObject(i);
                                                    result.add(slotObject.getString("title"));

                                                    spinnerMedicine_models.add(new SpinnerCategory_Model(slotObject.getString("id"),
                                                            slotObject.getString("title")));
                                                }
                                                results.values = result;
                                                results.count = result.size();

                                                // Assigning data is what changes getCount and
                                                // getItem. clear() then empties only the base
                                                // ArrayAdapter list, and notifyDataSetChanged
                                                // redraws from data.
                                                data = result;

                                                Log.d(TAG,"API Call results.count:"+results.count);

                                                // Notify the adapter of the data change
                                                adapter.clear();
                                                adapter.notifyDataSetChanged();
                                            } else {
                                                // A false status shows the server's message, and the
                                                // previous suggestions stay in data.
                                                gm.showToastTop(msg);
                                            }
                                        } catch (JSONException e) {
                                            gm.showToastTop(getResources().getString(R.string.some_error));
                                        }
                                    } else {
                                        gm.showToastTop(getResources().getString(R.string.some_error));
                                    }
                                }

                                @Override
                                public void onFailure(Call<JsonObject> call, Throwable t) {

                                    // Unlike callAPI, a failed search leaves the overlay alone and
                                    // only shows the error.
                                    gm.showToastTop(getResources().getString(R.string.some_error));
                                }
                            });
                        } else {
                            // This branch runs on the filter's worker thread, not in a Retrofit
                            // callback.
                            gm.showToastTop(getResources().getString(R.string.network_error));
                        }
                    }
                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Reports a change only when the returned count is positive. Otherwise the
                    // dropdown is told its data is no longer valid.
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }};
        }
    }
}
