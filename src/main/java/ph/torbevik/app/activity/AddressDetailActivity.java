/*
 * Lets the user add a new delivery address or edit an existing one, then returns the saved address
 * to the caller. An empty id from the launching intent means add mode, which is prefilled from
 * stored current-location preferences; a non-empty id means edit mode, which is prefilled from
 * intent extras. The province, city and barangay pickers cascade: a startup request fills all
 * three lists, and later picks fetch the child list for the chosen parent. The first_load flag
 * keeps that cascade off until the startup lists and any preselection have settled. Tapping verify
 * runs the field checks, then posts the address and returns the server's copy through setResult.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.model.AddressModel;
import ph.torbevik.app.model.SpinnerCategory_Model;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressDetailActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * View references are bound in init(), which must run before listener() or any method that
     * touches them.
     */
    ImageView img_back;
    TextView txt_toolbar_title,txt_verify, txt_edit;
    EditText edit_name, edit_house, edit_mobile,edit_other_notes,
            edit_post_code;
    LinearLayout lay_loading;
    TextView lay_location;

    Bundle bundle;
    /**
     * Defaults are empty strings, and the checks below test for "" rather than null; extras
     * replace these values when the launching intent carries them. An empty id selects add mode.
     * province, city and barangay hold the ids of the current picker selections.
     */
    String id = "", name = "", house = "",  province = "", city = "", barangay = "",
            post_code = "", mobile = "", address_type = "",
            other_notes = "", location = "", latitude = "", longitude = "";

    GlobalMethods gm;
    Context context;
    private static final String TAG = "AddressDetail";
    RadioGroup radioGroupAddressType;

    SearchableSpinner spinner_province, spinner_city, spinner_barangay;
    EditText edit_province, edit_city, edit_barangay;
    /**
     * Each list keeps a placeholder with an empty id at index 0, so picking it leaves the matching
     * field at "" and validation rejects it. The lists are replaced rather than cleared, so the
     * matching spinner method must run again afterwards to bind the new list.
     */
    ArrayList<SpinnerCategory_Model> spinnerProvince_models = new ArrayList<>();
    ArrayList<SpinnerCategory_Model> spinnerCity_models = new ArrayList<>();
    ArrayList<SpinnerCategory_Model> spinnerBarangay_models = new ArrayList<>();
    /**
     * Stays false until 1500 ms after the startup list load succeeds. While false, the province
     * and city listeners only record the selection and do not fetch or reset child lists, so
     * binding adapters and preselecting in edit mode does not wipe the loaded cities and
     * barangays.
     */
    boolean first_load = false;

    /**
     * Binds a fresh adapter over spinnerProvince_models and installs the listener, so it must be
     * called again each time that list is replaced.
     */
    public void spinnerProvince() {
        spinner_province.setTitle("Select Province");
        spinner_province.setPositiveButton("OK");

        ArrayAdapter<SpinnerCategory_Model> locationAdapter = new ArrayAdapter<SpinnerCategory_Model>(context, android.R.layout.simple_spinner_item, spinnerProvince_models);
        locationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_province.setAdapter(locationAdapter);
        spinner_province.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SpinnerCategory_Model spinnerCategory_model = (SpinnerCategory_Model) adapterView.getSelectedItem();
                province = spinnerCategory_model.getId();
                // After startup, a real province starts an asynchronous city fetch and resets both
                // child pickers to placeholders only. Retrofit delivers the response later on the
                // main thread, so these resets run first and the response then fills the city
                // list. Picking the placeholder sets province to "" and leaves the child pickers
                // unchanged.
                if(first_load){
                    if(!province.equals("")) {
                        lay_loading.setVisibility(View.VISIBLE);
                        get_city_by_province();
                        // Clearing the child ids makes validation demand a new city and barangay
                        // for the new province.
                        city = "";
                        barangay = "";
                        spinnerBarangay_models = new ArrayList<>();
                        spinnerBarangay_models.add(new SpinnerCategory_Model("", "Select Barangay"));
                        spinnerBarangay();
                        spinnerCity_models = new ArrayList<>();
                        spinnerCity_models.add(new SpinnerCategory_Model("", "Select City"));
                        spinnerCity();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Clears all three ids but rebuilds only the barangay list; the city list keeps
                // its entries.
                province = "";
                city = "";
                barangay = "";

                spinnerBarangay_models = new ArrayList<>();
                spinnerBarangay_models.add(new SpinnerCategory_Model("", "Select Barangay"));
                spinnerBarangay();
            }
        });
    }
    /**
     * Same binding pattern as spinnerProvince over spinnerCity_models; call it again after that
     * list is replaced.
     */
    public void spinnerCity() {
        spinner_city.setTitle("Select City");
        spinner_city.setPositiveButton("OK");

        ArrayAdapter<SpinnerCategory_Model> locationAdapter = new ArrayAdapter<SpinnerCategory_Model>(context, android.R.layout.simple_spinner_item, spinnerCity_models);

        locationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_city.setAdapter(locationAdapter);
        spinner_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SpinnerCategory_Model spinnerCategory_model = (SpinnerCategory_Model) adapterView.getSelectedItem();
                city = spinnerCategory_model.getId();
                // Runs on every city selection, even before first_load, so any city event drops
                // the barangay id until a barangay is selected again.
                barangay = "";

                if(first_load){
                    if(!city.equals("")) {
                        lay_loading.setVisibility(View.VISIBLE);
                        get_barangay_by_city();
                        spinnerBarangay_models = new ArrayList<>();
                        spinnerBarangay_models.add(new SpinnerCategory_Model("", "Select Barangay"));
                        spinnerBarangay();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                city = "";
                barangay = "";

                spinnerBarangay_models = new ArrayList<>();
                spinnerBarangay_models.add(new SpinnerCategory_Model("", "Select Barangay"));
                spinnerBarangay();
            }
        });
    }
    /**
     * Records only the chosen barangay id; nothing further down the chain depends on it.
     */
    public void spinnerBarangay() {
        spinner_barangay.setTitle("Select Barangay");
        spinner_barangay.setPositiveButton("OK");

        ArrayAdapter<SpinnerCategory_Model> locationAdapter = new ArrayAdapter<SpinnerCategory_Model>(context, android.R.layout.simple_spinner_item, spinnerBarangay_models);

        locationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_barangay.setAdapter(locationAdapter);
        spinner_barangay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SpinnerCategory_Model spinnerCategory_model = (SpinnerCategory_Model) adapterView.getSelectedItem();
                barangay = spinnerCategory_model.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                barangay = "";
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate so that classes in secondary dex files can load during
        // setup.
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_detail);
        context = this;
        gm = new GlobalMethods(context);

        bundle = getIntent().getExtras();
        if(bundle != null){
            id = bundle.getString("id");
            name = bundle.getString("name");
            house = bundle.getString("house");
            post_code = bundle.getString("post_code");
            mobile = bundle.getString("mobile");
            address_type = bundle.getString("address_type");
            other_notes = bundle.getString("other_notes");
            location = bundle.getString("location");
            latitude = bundle.getString("latitude");
            longitude = bundle.getString("longitude");
        }

        // init must come before listener, because listener attaches click handlers to views that
        // init looks up.
        init();
        listener();

        if(id.equals("")){
            txt_toolbar_title.setText("Add Address");
            // Add mode takes the post code, address text and coordinates from preferences; only
            // the post code goes into an editable field, while location, latitude and longitude
            // are sent unchanged in callAPI.
            post_code = PreferenceConnector.readString(context, "user_current_postcode", "");
            location = PreferenceConnector.readString(context, "user_current_address", "");

            latitude = PreferenceConnector.readString(context, "user_current_lat", "");
            longitude = PreferenceConnector.readString(context, "user_current_lng", "");

            edit_post_code.setText(post_code);

            if (!location.equals("")) {
                // The location is inserted between bold tags and rendered as HTML, so any markup
                // inside the stored text is interpreted as well.
                lay_location.setText(Html.fromHtml("Current Location: <b>"+location+"</b>"));
            }
        }else{
            txt_toolbar_title.setText("Edit Address");

            setData();

            if (!location.equals("")) {
                lay_location.setText(Html.fromHtml("Current Location: <b>"+location+"</b>"));
            }
        }

        // Each picker gets its placeholder before its first binding, so it shows a prompt until
        // callAPIItemList replaces the lists.
        spinnerProvince_models.add(new SpinnerCategory_Model("", "Select Province"));
        spinnerCity_models.add(new SpinnerCategory_Model("", "Select City"));
        spinnerBarangay_models.add(new SpinnerCategory_Model("", "Select Barangay"));

        spinnerProvince();
        spinnerCity();
        spinnerBarangay();

        // The loading overlay stays up until the list request finishes, fails, or finds no
        // connection.
        lay_loading.setVisibility(View.VISIBLE);
        callAPIItemList();

        trackScreenViewed();
    }


    private void trackScreenViewed() {
        // Posts to the main looper 500 ms later and builds an event map whose screen_name is the
        // simple class name, "AddressDetailActivity".
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Map<String, Object> eventData = new HashMap<>();
            eventData.put("screen_name", getClass().getSimpleName());
        }, 500);
    }

    /**
     * Fills the text fields from the extras read in onCreate. The province, city and barangay
     * pickers are not set here; callAPIItemList preselects them once their lists exist.
     */
    public void setData() {
        edit_name.setText(name);
        edit_house.setText(house);
        edit_post_code.setText(post_code);
        edit_mobile.setText(mobile);
        edit_other_notes.setText(other_notes);

        RadioButton rb_home = (RadioButton) findViewById(R.id.rb_home);
        RadioButton rb_office = (RadioButton) findViewById(R.id.rb_office);
        RadioButton rb_other = (RadioButton) findViewById(R.id.rb_other);
        // Matches the exact uppercase words HOME, OFFICE and OTHER. Any other value, including "",
        // leaves the radio buttons as the layout defines them.
        if(address_type.equals("HOME")){
            rb_home.setChecked(true);
            rb_office.setChecked(false);
            rb_other.setChecked(false);
        }else if(address_type.equals("OFFICE")){
            rb_home.setChecked(false);
            rb_office.setChecked(true);
            rb_other.setChecked(false);
        }else if(address_type.equals("OTHER")){
            rb_home.setChecked(true);
            rb_office.setChecked(false);
            rb_other.setChecked(true);
        }

    }

    public void init() {
        spinner_province = (SearchableSpinner) findViewById(R.id.spinner_province);
        spinner_city = (SearchableSpinner) findViewById(R.id.spinner_city);
        spinner_barangay = (SearchableSpinner) findViewById(R.id.spinner_barangay);

        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        img_back = (ImageView) findViewById(R.id.img_back);
        edit_name = (EditText) findViewById(R.id.edit_name);

        txt_verify = (TextView) findViewById(R.id.txt_verify);
        txt_edit = (TextView) findViewById(R.id.txt_edit);
        lay_loading = (LinearLayout) findViewById(R.id.lay_loading);
        lay_location = (TextView) findViewById(R.id.lay_location);
        edit_house = (EditText) findViewById(R.id.edit_house);
        edit_mobile = (EditText) findViewById(R.id.edit_mobile);

        edit_barangay = (EditText) findViewById(R.id.edit_barangay);
        edit_city = (EditText) findViewById(R.id.edit_city);
        edit_province = (EditText) findViewById(R.id.edit_province);

        edit_post_code = (EditText) findViewById(R.id.edit_post_code);
        edit_other_notes = (EditText) findViewById(R.id.edit_other_notes);

        radioGroupAddressType = (RadioGroup) findViewById(R.id.radioGroupAddressType);
        radioGroupAddressType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // address_type becomes the checked button's visible label text, so setData can match a
            // stored type only if the labels read HOME, OFFICE and OTHER.
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                // This puts the value (true/false) into the variable
                boolean isChecked = checkedRadioButton.isChecked();
                // If the radiobutton that has changed in check state is now checked...
                if (isChecked) {
                   address_type = checkedRadioButton.getText().toString();
                }
                Log.d(TAG, "radio group --> address_type-->" + address_type);
            }
        });

    }

    public void listener() {
        img_back.setOnClickListener(this);
        txt_verify.setOnClickListener(this);
        txt_edit.setOnClickListener(this);
        // Giving the loading overlay a click listener makes it clickable, so taps on it are
        // consumed instead of reaching the form underneath; onClick has no case for it.
        lay_loading.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Back from the toolbar follows the same path as the system back key.
                goBack();
                break;
            case R.id.txt_verify:
                signUpValidate();
                break;
            case R.id.txt_edit:
                // Finishes without setResult, so the caller receives a cancelled result.
                finish();
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows one toast and stops. The request is
     * sent only when every check passes. The pickers are checked through their selected ids, not
     * the province, city and barangay text fields.
     */
    public void signUpValidate() {
        String value_mobile = edit_mobile.getText().toString();
        if (edit_name.getText().toString().equals("")) {
            gm.showToastTop("Please enter name.");
        }
        else if (edit_mobile.getText().toString().equals("")) {
            gm.showToastTop("Please enter mobile number.");
        } else if (value_mobile.substring(0, 1).equals("0")) {
            gm.showToastTop("Please enter valid mobile number.");
        } else if (edit_mobile.getText().toString().length() < 10) {
            gm.showToastTop("Please enter 10 digit mobile number.");
        } else if (!isValidMobile(edit_mobile.getText().toString())) {
            gm.showToastTop("Please enter 10 digit mobile number.");
        }
        else if (edit_house.getText().toString().equals("")) {
            gm.showToastTop("Please enter house number.");
        }

        else if (province.equals("")) {
            gm.showToastTop("Please select province.");
        } else if (city.equals("")) {
            gm.showToastTop("Please select city.");
        } else if (barangay.equals("")) {
            gm.showToastTop("Please select barangay.");
        }

        else if (edit_post_code.getText().toString().equals("")) {
            gm.showToastTop("Please enter post code.");
        }
        else{
            // The overlay is hidden again by every outcome of callAPI, including the no-connection
            // branch.
            lay_loading.setVisibility(View.VISIBLE);
            callAPI();
        }
    }

    private boolean isValidMobile(String phone) {
        // Patterns.PHONE accepts separators such as spaces and dashes, so "917 123 4567" also
        // passes.
        return android.util.Patterns.PHONE.matcher(phone).matches();
    }

    public boolean barangayValidator(String barangay) {
        Pattern pattern;
        Matcher matcher;
        final String BARANGAY_PATTERN = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        pattern = Pattern.compile(BARANGAY_PATTERN);
        matcher = pattern.matcher(barangay);
        return matcher.matches();
    }

    /**
     * Posts the form as one map. With an empty id the request adds an address; otherwise it
     * carries the existing id.
     */
    private void callAPI() {
        GlobalMethods globalMethods = new GlobalMethods(context);
        if (globalMethods.isConnectingToInternet()) {
            //process to call api
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            // The empty string is sent in add mode; the server response supplies the real id.
            map.put("id", id);
            map.put("name", edit_name.getText().toString());
            map.put("house", edit_house.getText().toString());
            map.put("mobile", edit_mobile.getText().toString());
            map.put("barangay", barangay);
            map.put("city", city);
            map.put("province", province);
            map.put("post_code", edit_post_code.getText().toString());
            map.put("other_notes", edit_other_notes.getText().toString());
            map.put("address_type", address_type);
            // location, latitude and longitude come from extras or preferences; the screen has no
            // field that edits them.
            map.put("location", location);
            map.put("latitude", latitude);
            map.put("longitude", longitude);

            Log.d(TAG, "API Call add_address url:https://pharmacy.example/api_v8/add_address");
            String str_parameters = "";
            // HashMap iteration order is unspecified, so the logged parameter order can differ
            // between calls.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // keep the API key out of the log
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                str_parameters += entry.getKey() + ":" + entry.getValue() + "\n";
            }
            Log.d(TAG, "API Call add_address parameters:\n" + str_parameters + "\n");
            Call<Map<String, Map<String, Object>>> call = apiCalls.add_address(map);
            call.enqueue(new Callback<Map<String, Map<String, Object>>>() {
                @Override
                public void onResponse(Call<Map<String, Map<String, Object>>> call, Response<Map<String, Map<String, Object>>> response) {
                    // The overlay is hidden before parsing, so it also goes away when parsing
                    // fails.
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call add_address:" + response.body());

                    if (response.isSuccessful()) {
                        // Gson turns the already-decoded body back into JSON text so that org.json
                        // can walk the nested data object. A missing key throws JSONException and
                        // shows the generic error toast.
                        String resp = new Gson().toJson(response.body());
                        try {
                            JSONObject obj = new JSONObject(resp);
                            JSONObject obj_data = obj.getJSONObject("data");
                            String status = obj_data.getString("status");
                            String msg = obj_data.getString("msg");

                            // Compared without case, so "true", "TRUE" and "True" all count as
                            // success.
                            if (status.equalsIgnoreCase("true")) {
                                gm.showToast(msg);

                                JSONObject obj_item = obj_data.getJSONObject("item_data");
                                String addres_id = obj_item.getString("id");
                                // The selected argument is the literal "1", so the formatting
                                // block below always runs for a saved address.
                                AddressModel addressModel = new AddressModel(
                                        obj_item.getString("id"),
                                        obj_item.getString("name"),
                                        obj_item.getString("house"),
                                        obj_item.getString("province"),
                                        obj_item.getString("city"),
                                        obj_item.getString("barangay"),
                                        obj_item.getString("post_code"),
                                        obj_item.getString("mobile"),
                                        obj_item.getString("address_type"),
                                        obj_item.getString("other_notes"),
                                        obj_item.getString("customer_id"),
                                        obj_item.getString("created"),
                                        "1",
                                        obj_item.getString("location"),
                                        obj_item.getString("latitude"),
                                        obj_item.getString("longitude"));


                                String address = "";
                                String fast_delivery_available = "";
                                if (addressModel.getSelected().equals("1")) {
                                     addres_id = addressModel.getId();

                                    // Builds an HTML summary with bold name and mobile, then
                                    // house, city, province and post code, each on its own line
                                    // only when non-empty; the barangay is not included. Example:
                                    // name "Ana", mobile "9171234567", house "12", city "X", empty
                                    // province, post code "1000" gives
                                    // <b>Ana</b><br><b>9171234567</b><br>12<br>X<br>1000.
                                    address = "<b>" + addressModel.getName() + "</b>";
                                    address = address + "<br><b>" + addressModel.getMobile() + "</b>";
                                    if (!addressModel.getHouse().equals("")) {
                                        address = address + "<br>" + addressModel.getHouse();
                                    }
                                    if (!addressModel.getCity().equals("")) {
                                        address = address + "<br>" + addressModel.getCity();
                                    }
                                    if (!addressModel.getProvince().equals("")) {
                                        address = address + "<br>" + addressModel.getProvince();
                                    }
                                    if (!addressModel.getPost_code().equals("")) {
                                        address = address + "<br>" + addressModel.getPost_code();
                                    }

                                    // Only the exact spellings "ncr" and "NCR" set the flag to
                                    // "1"; "Ncr" leaves it empty.
                                    if (addressModel.getProvince().equals("ncr") || addressModel.getProvince().equals("NCR")) {
                                        fast_delivery_available = "1";
                                    } else {
                                        fast_delivery_available = "";
                                    }
                                }

                                // The caller receives the new or updated id, the HTML summary and
                                // the flag through the activity result.
                                Intent intent = new Intent();
                                intent.putExtra("address_id", addres_id);
                                intent.putExtra("address", address);
                                intent.putExtra("fast_delivery_available", fast_delivery_available);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<Map<String, Map<String, Object>>> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Loads all three picker lists in one request. In edit mode it also returns the saved address,
     * whose values are then preselected.
     */
    public void callAPIItemList() {
        GlobalMethods globalMethods = new GlobalMethods(context);
        if (globalMethods.isConnectingToInternet()) {
            //process to call api
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            // Sent as "" in add mode; item_data is read only when this id is non-empty.
            map.put("id", id);

            Log.d(TAG, "API Call get_address_single url:https://pharmacy.example/api_v8/get_address_single");
            String str_parameters = "";
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // keep the API key out of the log
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                str_parameters += entry.getKey() + ":" + entry.getValue() + "\n";
            }
            Log.d(TAG, "API Call get_address_single parameters:\n" + str_parameters + "\n");
            Call<Map<String, Map<String, Object>>> call = apiCalls.get_address_single(map);
            call.enqueue(new Callback<Map<String, Map<String, Object>>>() {
                @Override
                public void onResponse(Call<Map<String, Map<String, Object>>> call, Response<Map<String, Map<String, Object>>> response) {
                    lay_loading.setVisibility(View.GONE);
                    Log.d(TAG, "API Call get_address_single:" + response.body());

                    if (response.isSuccessful()) {
                        String resp = new Gson().toJson(response.body());
                        try {
                            JSONObject obj = new JSONObject(resp);
                            JSONObject obj_data = obj.getJSONObject("data");
                            String status = obj_data.getString("status");
                            String msg = obj_data.getString("msg");

                            if (status.equalsIgnoreCase("true")) {

                                if(!id.equals("")){
                                    JSONObject obj_item_data = obj_data.getJSONObject("item_data");
                                    // These overwrite the selection fields with the saved names,
                                    // which later serve as lookup keys for preselection.
                                    province = obj_item_data.getString("province");
                                    city = obj_item_data.getString("city");
                                    barangay = obj_item_data.getString("barangay");
                                }

                                JSONArray array_province = obj_data.getJSONArray("province");
                                spinnerProvince_models = new ArrayList<>();
                                spinnerProvince_models.add(new SpinnerCategory_Model("", "Select Province"));

                                for (int i = 0; i < array_province.length(); i++) {
                                    // This local JSONObject shadows the province field inside the
                                    // loop only; the field keeps the value read above.
                                    JSONObject province = array_province.getJSONObject(i);
                                    // Entries use the name as both id and label, so the stored
                                    // province value is the display name.
                                    spinnerProvince_models.add(new SpinnerCategory_Model(province.getString("name"), province.getString("name")));
                                }
                                spinnerProvince();

                                JSONArray array_cities = obj_data.getJSONArray("cities");
                                spinnerCity_models = new ArrayList<>();
                                spinnerCity_models.add(new SpinnerCategory_Model("", "Select City"));

                                for (int i = 0; i < array_cities.length(); i++) {
                                    JSONObject cit = array_cities.getJSONObject(i);
                                    // Cities are keyed by municipality_name; get_city_by_province
                                    // builds its list the same way.
                                    spinnerCity_models.add(new SpinnerCategory_Model(cit.getString("municipality_name"), cit.getString("municipality_name")));
                                }
                                spinnerCity();

                                JSONArray array_barangay = obj_data.getJSONArray("barangay");
                                spinnerBarangay_models = new ArrayList<>();
                                spinnerBarangay_models.add(new SpinnerCategory_Model("", "Select Barangay"));

                                for (int i = 0; i < array_barangay.length(); i++) {
                                    JSONObject bar = array_barangay.getJSONObject(i);
                                    spinnerBarangay_models.add(new SpinnerCategory_Model(bar.getString("barangay"), bar.getString("barangay")));
                                }
                                spinnerBarangay();

                                // Preselection runs after all three adapters are bound, since
                                // getIndex searches the lists just rebuilt.
                                if(!id.equals("")){

                                    if (!province.equals("") ) {
                                        // A saved value missing from the list gives index 0, which
                                        // selects the placeholder.
                                        spinner_province.setSelectItem(getIndex(spinnerProvince_models, province));
                                    }
                                    if (!city.equals("") ) {
                                        spinner_city.setSelectItem(getIndex(spinnerCity_models, city));
                                    }
                                    if (!barangay.equals("") ) {
                                        spinner_barangay.setSelectItem(getIndex(spinnerBarangay_models, barangay));
                                    }

                                }

                                // The no-argument Handler uses the current thread's looper, here
                                // the main thread that delivers the callback. The 1500 ms delay
                                // lets selection events from the preselection pass while the
                                // cascade is still off. A failed load never sets first_load, so
                                // later picks do not fetch child lists.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    public void run() {
                                        first_load = true;
                                    }
                                }, 1500);

                            } else {
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<Map<String, Map<String, Object>>> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Linear search for the first entry whose id equals myString, returning 0 when none matches.
     * For example, with [("", "Select Province"), ("Alpha", "Alpha")] and "Alpha" it returns 1,
     * and with "Beta" it returns 0.
     */
    private int getIndex(ArrayList<SpinnerCategory_Model> spinnerCategory_models, String myString) {
        int index = 0;
        for (int i = 0; i < spinnerCategory_models.size(); i++) {
            if (spinnerCategory_models.get(i).getId().equals(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Fetches the cities of the current province. On success it replaces the city list and also
     * resets the barangay list, because any barangays shown belonged to the previous city.
     */
    public void get_city_by_province() {
        GlobalMethods globalMethods = new GlobalMethods(context);
        if (globalMethods.isConnectingToInternet()) {
            //process to call api
            ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);

            HashMap<String, String> map = new HashMap<>();
            map.put("api_key", "YOUR_API_KEY");
            map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            // Reads the field when the request is built, so it sends the province just selected in
            // the listener.
            map.put("province", province);

            Log.d(TAG, "API Call get_city_by_province url:https://pharmacy.example/api_v8/get_city_by_province");
            String str_parameters = "";
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // keep the API key out of the log
                if (entry.getKey().equals("api_key")) {
                    continue;
                }
                str_parameters += entry.getKey() + ":" + entry.getValue() + "\n";
            }
            Log.d(TAG, "API Call get_city_by_province parameters:\n" + str_parameters + "\n");
            Call<Map<String, Map<String, Object>>> call = apiCalls.get_city_by_province(map);
            call.enqueue(new Callback<Map<String, Map<String, Object>>>() {
                @Override
                public void onResponse(Call<Map<String, Map<String, Object>>> call, Response<Map<String, Map<String, Object>>> response) {
                    lay_loading.setVisibility(View.GONE);

                    Log.d(TAG, "API Call get_city_by_province:" + response.body());

                    if (response.isSuccessful()) {
                        String resp = new Gson().toJson(response.body());
                        try {
                            JSONObject obj = new JSONObject(resp);
                            JSONObject obj_data = obj.getJSONObject("data");
                            String status = obj_data.getString("status");
                            String msg = obj_data.getString("msg");

                            if (status.equalsIgnoreCase("true")) {

                                JSONArray array_cities = obj_data.getJSONArray("cities");
                                spinnerCity_models = new ArrayList<>();
                                spinnerCity_models.add(new SpinnerCategory_Model("", "Select City"));

                                for (int i = 0; i < array_cities.length(); i++) {
                                    // Local variable shadowing the city field; the field keeps the
                                    // "" set by the province listener.
                                    JSONObject city = array_cities.getJSONObject(i);
                                    spinnerCity_models.add(new SpinnerCategory_Model(city.getString("municipality_name"), city.getString("municipality_name")));
                                }
                                spinnerCity();

                                spinnerBarangay_models = new ArrayList<>();
                                spinnerBarangay_models.add(new SpinnerCategory_Model("", "Select Barangay"));
                                spinnerBarangay();


                            } else {
                                gm.showToast(msg);
                            }
                        } catch (JSONException e) {
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    } else {
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                }

                @Override
                public void onFailure(Call<Map<String, Map<String, Object>>> call, Throwable t) {
                    lay_loading.setVisibility(View.GONE);
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            });
        } else {
            lay_loading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
        }
    }

    /**
     * Does nothing when no city is chosen, in which case the overlay is left as it was; the city
     * listener calls it only after checking for a non-empty city.
     */
    public void get_barangay_by_city() {
        if(!city.equals("")) {
            GlobalMethods globalMethods = new GlobalMethods(context);
            if (globalMethods.isConnectingToInternet()) {
                //process to call api
                ApiCalls apiCalls = GetInstance.getRetrofit(context).create(ApiCalls.class);

                HashMap<String, String> map = new HashMap<>();
                map.put("api_key", "YOUR_API_KEY");
                map.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
                // Both parent ids are sent, so the province field must still hold the province for
                // the chosen city.
                map.put("province", province);
                map.put("city", city);

                Log.d(TAG, "API Call get_barangay_by_city url:https://pharmacy.example/api_v8/get_barangay_by_city");
                String str_parameters = "";
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    // keep the API key out of the log
                    if (entry.getKey().equals("api_key")) {
                        continue;
                    }
                    str_parameters += entry.getKey() + ":" + entry.getValue() + "\n";
                }
                Log.d(TAG, "API Call get_barangay_by_city parameters:\n" + str_parameters + "\n");
                Call<Map<String, Map<String, Object>>> call = apiCalls.get_barangay_by_city(map);
                call.enqueue(new Callback<Map<String, Map<String, Object>>>() {
                    @Override
                    public void onResponse(Call<Map<String, Map<String, Object>>> call, Response<Map<String, Map<String, Object>>> response) {
                        lay_loading.setVisibility(View.GONE);

                        Log.d(TAG, "API Call get_barangay_by_city:" + response.body());

                        if (response.isSuccessful()) {
                            String resp = new Gson().toJson(response.body());
                            try {
                                JSONObject obj = new JSONObject(resp);
                                JSONObject obj_data = obj.getJSONObject("data");
                                String status = obj_data.getString("status");
                                String msg = obj_data.getString("msg");

                                if (status.equalsIgnoreCase("true")) {

                                    JSONArray array_barangay = obj_data.getJSONArray("barangay");
                                    // Replaces only the barangay list; the city list and current
                                    // city selection stay as they are.
                                    spinnerBarangay_models = new ArrayList<>();
                                    spinnerBarangay_models.add(new SpinnerCategory_Model("", "Select Barangay"));

                                    for (int i = 0; i < array_barangay.length(); i++) {
                                        JSONObject bar = array_barangay.getJSONObject(i);
                                        spinnerBarangay_models.add(new SpinnerCategory_Model(bar.getString("barangay"), bar.getString("barangay")));
                                    }
                                    spinnerBarangay();

                                } else {
                                    gm.showToast(msg);
                                }
                            } catch (JSONException e) {
                                gm.showToast(getResources().getString(R.string.some_error));
                            }
                        } else {
                            gm.showToast(getResources().getString(R.string.some_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<Map<String, Map<String, Object>>> call, Throwable t) {
                        lay_loading.setVisibility(View.GONE);
                        gm.showToast(getResources().getString(R.string.some_error));
                    }
                });
            } else {
                lay_loading.setVisibility(View.GONE);
                gm.showToast(getResources().getString(R.string.network_error));
            }
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    public void goBack() {
        // When this screen is the only one in its task, MainActivity is started first so that
        // leaving does not close the app. Neither path calls setResult, so a waiting caller sees a
        // cancelled result.
        if (!isTaskRoot()) {
            finish();
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public void hideKeyBoard() {
    }
}
