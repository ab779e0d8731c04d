package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.UploadImageAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityUploadPresCheckoutBinding;
import ph.torbevik.app.model.UploadImageModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a prescription at checkout, opened from the patient picker. For a new patient (empty
 * "patient_id") it is a wizard: prescription images, the patient's details, PWD and senior citizen
 * IDs, then add_patient; for a chosen patient the prescription images alone are sent. A success
 * finishes with RESULT_OK and the patient's id.
 */
public class UploadPresCheckoutActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "UploadPresCheckout";
    int PICK_IMAGE_REQUEST_CODE = 301;

    ActivityUploadPresCheckoutBinding binding;
    Context context;
    GlobalMethods gm;
    String patient_id = "", action = "", prescription_required = "1";
    /** The picked prescription images, then the empty "add image" tile. */
    List<UploadImageModel> images = new ArrayList<>();
    /** The ID images by the add_patient field they are sent as; the image view being picked for. */
    Map<String, File> idImages = new HashMap<>();
    View pickingFor;
    String physical_disabled = "0", senior_citizen = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_pres_checkout);
        context = this;
        gm = new GlobalMethods(context);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            patient_id = bundle.getString("patient_id", "");
            action = bundle.getString("action", "");
            prescription_required = bundle.getString("prescription_required", "1");
            binding.txtToolbarTitle.setText(bundle.getString("title", ""));
        }
        // A chosen patient only needs the prescription; a new one goes on to the patient's details.
        binding.btnStepSubmitPres.setVisibility(patient_id.equals("") ? View.GONE : View.VISIBLE);
        binding.btnStepNextPres.setVisibility(patient_id.equals("") ? View.VISIBLE : View.GONE);

        images.add(new UploadImageModel(""));
        binding.recyclerViewUploadImage.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerViewUploadImage.setAdapter(new UploadImageAdapter(images, context));
        ArrayAdapter<String> genders = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, new String[]{"Select Gender", "Male", "Female", "Other"});
        genders.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerGender.setAdapter(genders);

        for (View v : new View[]{binding.imgBack, binding.layUploadPrescription, binding.btnStepPrevPres, binding.btnStepNextPres,
                binding.btnStepSubmitPres, binding.btnStepPrevPatient, binding.btnStepNextPatient, binding.btnCheckPhyYes,
                binding.btnCheckPhyNo, binding.layuploadPhyDisId, binding.layuploadPhyPurId, binding.layPhyDisRemove,
                binding.layPhyPurRemove, binding.btnStepPrevPhysically, binding.btnStepNextPhysically, binding.txtPhySkip,
                binding.btnCheckSenYes, binding.btnCheckSenNo, binding.layuploadSenDisId, binding.layuploadSenPurId,
                binding.laySenDisRemove, binding.laySenPurRemove, binding.btnStepPrevSeniorCitizen, binding.btnStepNextSeniorCitizen}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
            case R.id.btn_step_prev_pres:
                finish();
                break;
            case R.id.lay_upload_prescription:
                chooseCameraAndGalleryDialog();
                break;
            case R.id.btn_step_next_pres:
                if (checkPrescription()) {
                    showStep(binding.layStepPatient);
                }
                break;
            case R.id.btn_step_submit_pres:
                if (checkPrescription()) {
                    callAPIAddPatient();
                }
                break;
            case R.id.btn_step_prev_patient:
                showStep(binding.layStepPres);
                break;
            case R.id.btn_step_next_patient:
                if (checkPatient()) {
                    showStep(binding.layStepPhysically);
                }
                break;
            case R.id.btn_check_phy_yes:
            case R.id.btn_check_phy_no:
                physical_disabled = v == binding.btnCheckPhyYes ? "1" : "0";
                binding.layPhy.setVisibility(v == binding.btnCheckPhyYes ? View.VISIBLE : View.GONE);
                break;
            case R.id.btn_check_sen_yes:
            case R.id.btn_check_sen_no:
                senior_citizen = v == binding.btnCheckSenYes ? "1" : "0";
                binding.laySen.setVisibility(v == binding.btnCheckSenYes ? View.VISIBLE : View.GONE);
                break;
            case R.id.layupload_phy_dis_id:
            case R.id.layupload_phy_pur_id:
            case R.id.layupload_sen_dis_id:
            case R.id.layupload_sen_pur_id:
                pickImage(v);
                break;
            case R.id.lay_phy_dis_remove:
                showIdImage(binding.layuploadPhyDisId, null);
                break;
            case R.id.lay_phy_pur_remove:
                showIdImage(binding.layuploadPhyPurId, null);
                break;
            case R.id.lay_sen_dis_remove:
                showIdImage(binding.layuploadSenDisId, null);
                break;
            case R.id.lay_sen_pur_remove:
                showIdImage(binding.layuploadSenPurId, null);
                break;
            case R.id.btn_step_prev_physically:
                showStep(binding.layStepPatient);
                break;
            case R.id.txt_phy_skip:
                physical_disabled = "0";
                binding.layPhy.setVisibility(View.GONE);
                showStep(binding.layStepSeniorCitizen);
                break;
            case R.id.btn_step_next_physically:
                if (physical_disabled.equals("1") && idImage(binding.layuploadPhyDisId) == null) {
                    gm.showToastTop("Please upload the PWD ID");
                } else {
                    showStep(binding.layStepSeniorCitizen);
                }
                break;
            case R.id.btn_step_prev_senior_citizen:
                showStep(binding.layStepPhysically);
                break;
            case R.id.btn_step_next_senior_citizen:
                if (senior_citizen.equals("1") && idImage(binding.layuploadSenDisId) == null) {
                    gm.showToastTop("Please upload the senior citizen ID");
                } else {
                    callAPIAddPatient();
                }
                break;
        }
    }

    void showStep(View step) {
        for (View v : new View[]{binding.layStepPres, binding.layStepPatient, binding.layStepPhysically, binding.layStepSeniorCitizen}) {
            v.setVisibility(v == step ? View.VISIBLE : View.GONE);
        }
    }

    boolean checkPrescription() {
        if (prescription_required.equals("1") && images.size() == 1) {
            gm.showToastTop("Please upload prescription");
            return false;
        }
        return true;
    }

    boolean checkPatient() {
        String message = text(binding.editFirstName2).equals("") ? "Please enter first name"
                : text(binding.editLastName2).equals("") ? "Please enter last name"
                : text(binding.editMobile2).length() != 11 ? "Please enter valid mobile number"
                : text(binding.editAge2).equals("") ? "Please enter age"
                : binding.spinnerGender.getSelectedItemPosition() == 0 ? "Please select gender" : "";
        if (!message.equals("")) {
            gm.showToastTop(message);
        }
        return message.equals("");
    }

    static String text(EditText edit) {
        return edit.getText().toString().trim();
    }

    /** Called by the image list's add tile too. Picks a prescription image from the phone's images. */
    public void chooseCameraAndGalleryDialog() {
        pickImage(binding.layUploadPrescription);
    }

    void pickImage(View forView) {
        pickingFor = forView;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Select image"), PICK_IMAGE_REQUEST_CODE);
    }

    /** Called by the image list's remove button. */
    public void deleteImage(int position) {
        images.remove(position);
        binding.recyclerViewUploadImage.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file == null) {
                gm.showToast(getResources().getString(R.string.some_error));
            } else if (pickingFor == binding.layUploadPrescription) {
                images.add(images.size() - 1, new UploadImageModel(file.getAbsolutePath()));
                binding.recyclerViewUploadImage.getAdapter().notifyDataSetChanged();
            } else {
                showIdImage(pickingFor, file);
            }
        }
    }

    /** The picked image as a file the upload can send. */
    File copyToCache(Uri uri) {
        File file = new File(getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | NullPointerException e) {
            Log.d(TAG, "copy image: " + e);
            return null;
        }
    }

    /** The upload tile, the preview with its remove button and the field name of each ID image. */
    Object[] idViews(View upload) {
        if (upload == binding.layuploadPhyDisId) return new Object[]{binding.relayoutuploadPhyDisId, binding.imageuploadPhyDisId, "physical_disabled_disabled_id"};
        if (upload == binding.layuploadPhyPurId) return new Object[]{binding.relayoutuploadPhyPurId, binding.imageuploadPhyPurId, "physical_disabled_purchase_booklet"};
        if (upload == binding.layuploadSenDisId) return new Object[]{binding.relayoutuploadSenDisId, binding.imageuploadSenDisId, "senior_citizen_disabled_id"};
        return new Object[]{binding.relayoutuploadSenPurId, binding.imageuploadSenPurId, "senior_citizen_purchase_booklet"};
    }

    File idImage(View upload) {
        return idImages.get((String) idViews(upload)[2]);
    }

    /** Shows the picked ID image in place of its upload tile, or the tile again when file is null. */
    void showIdImage(View upload, File file) {
        Object[] views = idViews(upload);
        if (file == null) {
            idImages.remove((String) views[2]);
        } else {
            idImages.put((String) views[2], file);
            Picasso.get().load(file).into((android.widget.ImageView) views[1]);
        }
        upload.setVisibility(file == null ? View.VISIBLE : View.GONE);
        ((View) views[0]).setVisibility(file == null ? View.GONE : View.VISIBLE);
    }

    MultipartBody.Part part(String field, File file) {
        return file == null ? null : MultipartBody.Part.createFormData(field, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    public void callAPIAddPatient() {
        if (!gm.isConnectingToInternet()) {
            gm.showToast(getResources().getString(R.string.network_error));
            return;
        }
        Map<String, String> fields = new HashMap<>();
        fields.put("api_key", "YOUR_API_KEY");
        fields.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
        fields.put("patient_id", patient_id);
        fields.put("action", action);
        fields.put("prescription_required", prescription_required);
        fields.put("platform", "Android");
        if (patient_id.equals("")) {
            fields.put("first_name", text(binding.editFirstName2));
            fields.put("last_name", text(binding.editLastName2));
            fields.put("name", text(binding.editFirstName2) + " " + text(binding.editLastName2));
            fields.put("mobile", text(binding.editMobile2));
            fields.put("age", text(binding.editAge2));
            fields.put("sex", binding.spinnerGender.getSelectedItem().toString());
            fields.put("disease", text(binding.editDisease));
            fields.put("physical_disabled", physical_disabled);
            fields.put("senior_citizen", senior_citizen);
        }
        Map<String, RequestBody> partMap = new HashMap<>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            partMap.put(e.getKey(), RequestBody.create(MediaType.parse("text/plain"), e.getValue()));
        }
        List<MultipartBody.Part> prescriptions = new ArrayList<>();
        for (UploadImageModel image : images) {
            if (!image.getThumbnail().equals("")) {
                prescriptions.add(part("prescription[]", new File(image.getThumbnail())));
            }
        }
        // The ID images count only when the patient was said to be PWD / a senior citizen.
        boolean pwd = physical_disabled.equals("1"), senior = senior_citizen.equals("1");
        binding.layLoading.setVisibility(View.VISIBLE);
        GetInstance.getRetrofit(context).create(ApiCalls.class).add_patient(prescriptions, partMap,
                part("senior_citizen_disabled_id", senior ? idImages.get("senior_citizen_disabled_id") : null),
                part("senior_citizen_purchase_booklet", senior ? idImages.get("senior_citizen_purchase_booklet") : null),
                part("physical_disabled_disabled_id", pwd ? idImages.get("physical_disabled_disabled_id") : null),
                part("physical_disabled_purchase_booklet", pwd ? idImages.get("physical_disabled_purchase_booklet") : null)
        ).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                binding.layLoading.setVisibility(View.GONE);
                Log.d(TAG, "API Call add_patient:" + response.body());
                try {
                    JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                    gm.showToast(data.getString("msg"));
                    if (data.getString("status").equalsIgnoreCase("true")) {
                        Intent intent = new Intent();
                        intent.putExtra("patient_id", data.has("patient_id") ? data.getString("patient_id") : patient_id);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    gm.showToast(getResources().getString(R.string.some_error));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                binding.layLoading.setVisibility(View.GONE);
                gm.showToast(getResources().getString(R.string.some_error));
            }
        });
    }
}
