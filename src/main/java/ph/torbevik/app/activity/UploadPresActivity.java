/*
 * Runs a wizard of stacked step layouts, with one step visible at a time through showStep, and
 * ends in a single add_patient request. Images come from a bottom-sheet chooser. onActivityResult
 * copies each one into the cache directory and, depending on image_for, inserts it into
 * upload_image_models before the trailing add tile or stores its path in id_images under an ID
 * key. New-patient answers stay in the views and in the string flags physical_disabled and
 * senior_citizen until callAPIAddPatient reads them. Choosing a patient from the get_patients list
 * sets patient_id, which makes the wizard skip the new-patient steps and fields.
 */
package ph.torbevik.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.UploadImageAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityUploadPresBinding;
import ph.torbevik.app.databinding.DialogPresChooseImageBinding;
import ph.torbevik.app.model.SpinnerPatientModel;
import ph.torbevik.app.model.UploadImageModel;
import ph.torbevik.app.utils.SmartechHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Upload-prescription wizard: prescription images (camera or gallery), then the patient (an
 * existing one, or name, mobile, age, details, disability and senior-citizen IDs for a new one),
 * sent with add_patient. Extras: patient_id ("" = choose or add one), action
 * ("upload_prescription", "add_patient", "checkout_upload_prescription"), prescription_required
 * ("1" shows the image step), title; from_home and from_login are not needed. A successful upload
 * returns RESULT_OK (OrderMedicinesActivity then asks for an in-app review); opened after login it
 * is the task root and goes on to MainActivity.
 */
public class UploadPresActivity extends AppCompatActivity {
    private static final String TAG = "UploadPresActivity";
    /**
     * The camera and gallery codes tell onActivityResult how to read the returned Intent; 103
     * marks the camera permission request.
     */
    int REQUEST_CAMERA = 101, SELECT_FILE = 102, CAMERA_PERMISSION = 103;

    ActivityUploadPresBinding binding;
    Context context;
    GlobalMethods gm;
    /**
     * This is null when the screen opens without extras; the fields below then keep their ""
     * defaults.
     */
    Bundle bundle;

    /**
     * patient_id can change after start-up, whenever addPatientItems' spinner selects an entry.
     */
    String patient_id = "", action = "", prescription_required = "", title = "";
    /**
     * "1" or "0", sent as they are. The yes and no buttons and the skip link set them, and they
     * decide whether the ID images are required and sent.
     */
    String senior_citizen = "0", physical_disabled = "0";

    // "pres" adds the picked image to the prescription grid; otherwise it is the ID image key
    // (named as add_patient's file part) the picked image is kept under.
    String image_for = "pres";
    /**
     * The last entry is always the empty-thumbnail add tile, so the number of real images is
     * size() - 1.
     */
    List<UploadImageModel> upload_image_models = new ArrayList<>();
    /**
     * Maps an ID-image key to the absolute path of its cached copy; a key being present means that
     * image has been chosen. Insertion order is kept.
     */
    Map<String, String> id_images = new LinkedHashMap<>();
    /**
     * Replaced with a new instance on every loadImages call.
     */
    UploadImageAdapter uploadImageAdapter;
    /**
     * Index 0 is the "Add New Patient" entry, whose id is "".
     */
    ArrayList<SpinnerPatientModel> spinner_patient_models = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_upload_pres);
        context = this;
        gm = new GlobalMethods(context);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Every extra defaults to "" when it is absent.
            patient_id = bundle.getString("patient_id", "");
            action = bundle.getString("action", "");
            prescription_required = bundle.getString("prescription_required", "");
            title = bundle.getString("title", "");
        }
        binding.txtToolbarTitle.setText(title);
        binding.layBannerTop.setVisibility(View.GONE);
        // The patient choice stays hidden until get_patients returns at least one patient.
        binding.layChoice.setVisibility(View.GONE);
        binding.btnStepSubmitPatient.setVisibility(View.GONE);
        binding.layPhy.setVisibility(View.GONE);
        binding.laySen.setVisibility(View.GONE);

        // The last tile is always the empty "add image" tile.
        upload_image_models.add(new UploadImageModel(""));
        // The grid starts with only the add tile, so the label reads "(0)".
        loadImages();
        // id_images is empty here, so all four ID preview boxes start hidden.
        showIdImages();

        // The selected text, "Male" or "Female", is sent as sex.
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, new String[]{"Male", "Female"});
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerGender.setAdapter(genderAdapter);

        // With a known patient the images are submitted straight from the first step.
        binding.btnStepPrevPres.setVisibility(View.GONE);
        // Worked case: with patient_id "" the Next button shows and Submit is hidden; with a known
        // id Submit shows and Next is hidden.
        binding.btnStepNextPres.setVisibility(patient_id.equals("") ? View.VISIBLE : View.GONE);
        binding.btnStepSubmitPres.setVisibility(patient_id.equals("") ? View.GONE : View.VISIBLE);
        // Going back from the name step only makes sense when an image step exists.
        binding.btnStepPrevName.setVisibility(prescription_required.equals("1") ? View.VISIBLE : View.GONE);
        // Any prescription_required other than "1", including "", starts at the name step.
        // checkPrescription then never runs, and no prescription images are sent.
        showStep(prescription_required.equals("1") ? binding.layStepPres : binding.layStepName);

        // A prescription can go to one of the user's patients; "add_patient" always makes a new one.
        if (patient_id.equals("") && !action.equals("add_patient")) {
            // With a patient_id already given, or with "add_patient", no list is fetched and the
            // choice stays hidden.
            callAPIPatientList();
        }

        listener();
        trackScreenViewed();
    }

    private void trackScreenViewed() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            HashMap<String, Object> screenViewProperties = new HashMap<>();
            screenViewProperties.put("screen_name", this.getClass().getSimpleName());
            SmartechHelper.trackEvent(this, "Page Browse", screenViewProperties);
        }, 500);
    }

    public void listener() {
        // The toolbar back arrow goes through goBack, the same path as the system back button.
        binding.imgBack.setOnClickListener(v -> goBack());
        // This opens the same chooser as the adapter's add tile.
        binding.layUploadPrescription.setOnClickListener(v -> chooseCameraAndGalleryDialog());

        binding.btnStepNextPres.setOnClickListener(v -> {
            if (checkPrescription()) {
                showStep(binding.layStepName);
            }
        });
        binding.btnStepSubmitPres.setOnClickListener(v -> {
            if (checkPrescription()) {
                callAPIAddPatient();
            }
        });

        binding.btnStepPrevName.setOnClickListener(v -> showStep(binding.layStepPres));
        binding.btnStepNextName.setOnClickListener(v -> {
            if (!patient_id.equals("")) {
                // An existing patient was chosen: nothing more to ask.
                callAPIAddPatient();
            } else if (binding.editFirstName.getText().toString().trim().equals("")) {
                gm.showToastTop("Please enter first name.");
            } else if (binding.editLastName.getText().toString().trim().equals("")) {
                gm.showToastTop("Please enter last name.");
            } else {
                showStep(binding.layStepMobile);
            }
        });

        binding.btnStepPrevMobile.setOnClickListener(v -> showStep(binding.layStepName));
        binding.btnStepNextMobile.setOnClickListener(v -> {
            // The raw text goes in; checkMobile trims it itself.
            if (checkMobile(binding.editMobile.getText().toString())) {
                showStep(binding.layStepAge);
            }
        });

        binding.btnStepPrevAge.setOnClickListener(v -> showStep(binding.layStepMobile));
        binding.btnStepNextAge.setOnClickListener(v -> {
            if (binding.editAge.getText().toString().trim().equals("")) {
                gm.showToastTop("Please enter age.");
            } else {
                // The details step shows what was entered so far, to correct before going on.
                binding.editFirstName2.setText(binding.editFirstName.getText().toString().trim());
                binding.editLastName2.setText(binding.editLastName.getText().toString().trim());
                binding.editMobile2.setText(binding.editMobile.getText().toString().trim());
                binding.editAge2.setText(binding.editAge.getText().toString().trim());
                showStep(binding.layAddNew222);
            }
        });

        binding.btnStepPrevPatient.setOnClickListener(v -> showStep(binding.layStepAge));
        binding.btnStepNextPatient.setOnClickListener(v -> {
            // From here on the second set of fields counts: callAPIAddPatient sends these values,
            // not the first-step ones.
            if (binding.editFirstName2.getText().toString().trim().equals("")
                    || binding.editLastName2.getText().toString().trim().equals("")) {
                gm.showToastTop("Please enter patient name.");
            } else if (binding.editAge2.getText().toString().trim().equals("")) {
                gm.showToastTop("Please enter age.");
            } else if (checkMobile(binding.editMobile2.getText().toString())) {
                showStep(binding.layStepPhysically);
            }
        });

        binding.btnCheckPhyYes.setOnClickListener(v -> {
            // Yes only reveals the upload boxes; the images are required only when the user
            // presses Next.
            physical_disabled = "1";
            binding.layPhy.setVisibility(View.VISIBLE);
        });
        binding.btnCheckPhyNo.setOnClickListener(v -> {
            physical_disabled = "0";
            binding.layPhy.setVisibility(View.GONE);
        });
        // Each ID tile opens the chooser with image_for set to its key, and its remove control
        // drops that key.
        idImageSlot("physical_disabled_disabled_id", binding.layuploadPhyDisId, binding.layPhyDisRemove);
        idImageSlot("physical_disabled_purchase_booklet", binding.layuploadPhyPurId, binding.layPhyPurRemove);
        binding.btnStepPrevPhysically.setOnClickListener(v -> showStep(binding.layAddNew222));
        binding.btnStepNextPhysically.setOnClickListener(v -> {
            // Worked case: with yes and only the disabled ID chosen, the toast shows. With no, the
            // step passes whatever images exist, and callAPIAddPatient then leaves them out.
            if (physical_disabled.equals("1") && (!id_images.containsKey("physical_disabled_disabled_id")
                    || !id_images.containsKey("physical_disabled_purchase_booklet"))) {
                gm.showToastTop("Please upload PWD ID and purchase booklet.");
            } else {
                showStep(binding.layStepSeniorCitizen);
            }
        });
        binding.txtPhySkip.setOnClickListener(v -> {
            // Skipping resets the flag but leaves any chosen ID images in id_images; they are not
            // sent while the flag is "0".
            physical_disabled = "0";
            binding.layPhy.setVisibility(View.GONE);
            showStep(binding.layStepSeniorCitizen);
        });

        binding.btnCheckSenYes.setOnClickListener(v -> {
            senior_citizen = "1";
            binding.laySen.setVisibility(View.VISIBLE);
        });
        binding.btnCheckSenNo.setOnClickListener(v -> {
            senior_citizen = "0";
            binding.laySen.setVisibility(View.GONE);
        });
        idImageSlot("senior_citizen_disabled_id", binding.layuploadSenDisId, binding.laySenDisRemove);
        idImageSlot("senior_citizen_purchase_booklet", binding.layuploadSenPurId, binding.laySenPurRemove);
        binding.btnStepPrevSeniorCitizen.setOnClickListener(v -> showStep(binding.layStepPhysically));
        binding.btnStepNextSeniorCitizen.setOnClickListener(v -> {
            if (senior_citizen.equals("1") && (!id_images.containsKey("senior_citizen_disabled_id")
                    || !id_images.containsKey("senior_citizen_purchase_booklet"))) {
                gm.showToastTop("Please upload senior citizen ID and purchase booklet.");
            } else {
                // The senior-citizen step is the last one, so passing it submits.
                callAPIAddPatient();
            }
        });
    }

    /** Shows one step (a patient sub-step shows the patient step around it) and hides the rest. */
    public void showStep(View step) {
        // layStepPres is one of these steps; the patient container is handled separately below.
        View[] steps = {binding.layStepPres, binding.layStepName, binding.layStepMobile, binding.layStepAge,
                binding.layAddNew222, binding.layStepPhysically, binding.layStepSeniorCitizen};
        for (View v : steps) {
            v.setVisibility(v == step ? View.VISIBLE : View.GONE);
        }
        // layStepPatient is shown only when the chosen step's direct parent is that container. For
        // example, showStep(binding.layStepPres) hides it.
        binding.layStepPatient.setVisibility(step.getParent() == binding.layStepPatient ? View.VISIBLE : View.GONE);
    }

    public boolean checkPrescription() {
        // A size of 1 means only the add tile is there, with no prescription image.
        if (upload_image_models.size() <= 1) {
            gm.showToastTop("Please upload prescription.");
            return false;
        }
        return true;
    }

    public boolean checkMobile(String mobile) {
        if (mobile.trim().equals("")) {
            gm.showToastTop("Please enter mobile number.");
            return false;
        } else if (mobile.trim().length() != 10) {
            gm.showToastTop("Please enter 10 digit mobile number.");
            return false;
        }
        return true;
    }

    public void loadImages() {
        // A new adapter is built over the same list each time, which redraws every tile.
        uploadImageAdapter = new UploadImageAdapter(upload_image_models, context);
        binding.recyclerViewUploadImage.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerViewUploadImage.setAdapter(uploadImageAdapter);
        // Worked case: three images plus the add tile give "Attached prescriptions (3)".
        binding.txtAttachedPres.setText("Attached prescriptions (" + (upload_image_models.size() - 1) + ")");
    }

    /** Called by UploadImageAdapter's remove control; the adapter is rebuilt so positions stay right. */
    public void deleteImage(int position) {
        // The position indexes upload_image_models directly.
        upload_image_models.remove(position);
        loadImages();
    }

    private void idImageSlot(String key, View tile, View remove) {
        tile.setOnClickListener(v -> {
            image_for = key;
            showChooser();
        });
        remove.setOnClickListener(v -> {
            // Removing the key hides the preview box and drops the image from the upload; the
            // cached file stays on disk.
            id_images.remove(key);
            showIdImages();
        });
    }

    public void showIdImages() {
        showIdImage("physical_disabled_disabled_id", binding.relayoutuploadPhyDisId, binding.imageuploadPhyDisId);
        showIdImage("physical_disabled_purchase_booklet", binding.relayoutuploadPhyPurId, binding.imageuploadPhyPurId);
        showIdImage("senior_citizen_disabled_id", binding.relayoutuploadSenDisId, binding.imageuploadSenDisId);
        showIdImage("senior_citizen_purchase_booklet", binding.relayoutuploadSenPurId, binding.imageuploadSenPurId);
    }

    private void showIdImage(String key, RelativeLayout box, ImageView image) {
        if (id_images.containsKey(key)) {
            box.setVisibility(View.VISIBLE);
            // The image is loaded from the local cached file, not from a content Uri.
            Picasso.get().load(new File(id_images.get(key))).into(image);
        } else {
            box.setVisibility(View.GONE);
        }
    }

    /** The camera/gallery chooser for a prescription image (UploadImageAdapter's add tile). */
    public void chooseCameraAndGalleryDialog() {
        // image_for is reset so the picture goes to the grid even if an ID tile was used last.
        image_for = "pres";
        showChooser();
    }

    private void showChooser() {
        // A new sheet is built on each call, and each option dismisses it before it starts its
        // Intent.
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        DialogPresChooseImageBinding chooser = DialogPresChooseImageBinding.inflate(getLayoutInflater());
        chooser.imgClose.setOnClickListener(v -> dialog.dismiss());
        chooser.layCamera.setOnClickListener(v -> {
            dialog.dismiss();
            cameraIntent();
        });
        chooser.layGallery.setOnClickListener(v -> {
            dialog.dismiss();
            galleryIntent();
        });
        dialog.setContentView(chooser.getRoot());
        dialog.show();
    }

    private void cameraIntent() {
        // The manifest declares CAMERA, so the camera app may only be started once it is granted.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
        } else {
            // Without EXTRA_OUTPUT the camera app returns only a small Bitmap in the "data" extra,
            // which onActivityResult reads.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        }
    }

    private void galleryIntent() {
        // The picker returns a content Uri in getData(), which onActivityResult copies.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_FILE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // image_for was set before the permission prompt, so the retried capture still lands
            // in the right slot.
            cameraIntent();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture returns with no data and adds nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Either way the picture is copied into a file of the app's own, which the tiles show and
        // the upload sends.
        File file = new File(getCacheDir(), "pres_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (requestCode == SELECT_FILE && data.getData() != null) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    byte[] buffer = new byte[8192];
                    // The content is copied in 8 KB chunks until read reports the end of the
                    // stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                // When neither case matches, the early return adds nothing to the grid or the ID
                // map.
                return;
            }
        } catch (Exception e) {
            // Any failure here, such as an unreadable stream or a missing bitmap, shows a toast
            // and adds nothing.
            gm.showToast(getResources().getString(R.string.some_error));
            return;
        }
        if (image_for.equals("pres")) {
            // The image is inserted at size() - 1 so the add tile stays last.
            upload_image_models.add(upload_image_models.size() - 1, new UploadImageModel(file.getAbsolutePath()));
            loadImages();
        } else {
            // put replaces any earlier image chosen for the same key.
            id_images.put(image_for, file.getAbsolutePath());
            showIdImages();
        }
    }

    /** get_patients: fills the patient choice; its first entry adds a new patient. */
    private void callAPIPatientList() {
        // When offline the list is not requested and no message is shown.
        if (new GlobalMethods(context).isConnectingToInternet()) {
            ApiCalls post = GetInstance.getRetrofit(context).create(ApiCalls.class);
            HashMap<String, String> param = new HashMap<>();
            param.put("api_key", "YOUR_API_KEY");
            param.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
            post.get_patients(param).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    Log.d(TAG, "API Call get_patients:" + response.body());
                    // A non-2xx response is ignored here, so the choice stays hidden.
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jObj = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                            if (jObj.getString("status").equalsIgnoreCase("true")) {
                                // The list is rebuilt each time, and addPatientItems builds its
                                // adapter over this new list.
                                spinner_patient_models = new ArrayList<>();
                                // Choosing this entry sets patient_id to "", which means a new
                                // patient.
                                spinner_patient_models.add(new SpinnerPatientModel("", "Add New Patient"));
                                JSONArray jarr = jObj.getJSONArray("patients");
                                for (int i = 0; i < jarr.length(); i++) {
                                    spinner_patient_models.add(new SpinnerPatientModel(jarr.getJSONObject(i).getString("id"),
                                            jarr.getJSONObject(i).getString("name")));
                                }
                                // Not reached when status is not true, so the spinner is never
                                // filled in that case.
                                addPatientItems();
                            }
                        } catch (JSONException e) {
                            gm.showToastTop(getResources().getString(R.string.some_error));
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            });
        }
    }

    public void addPatientItems() {
        ArrayAdapter<SpinnerPatientModel> arrayAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, spinner_patient_models);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerCategory.setAdapter(arrayAdapter);
        binding.spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Once a patient is picked, patient_id is no longer "", so the name step's Next
                // submits at once.
                patient_id = spinner_patient_models.get(position).getId();
                binding.layAddNew.setVisibility(patient_id.equals("") ? View.VISIBLE : View.GONE);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The choice shows only when at least one real patient follows the "Add New Patient"
        // entry.
        binding.layChoice.setVisibility(spinner_patient_models.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private RequestBody text(String value) {
        // Each form value goes out as a text/plain part.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private MultipartBody.Part image(String name, String path) {
        File file = new File(path);
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    /**
     * add_patient: the patient's fields (or the chosen patient_id) with the prescription images
     * and ID images as file parts; without any image the plain form is sent.
     */
    public void callAPIAddPatient() {
        // The overlay goes up before the connection check and is taken down again at once when
        // offline.
        binding.layLoading.setVisibility(View.VISIBLE);
        if (!new GlobalMethods(context).isConnectingToInternet()) {
            binding.layLoading.setVisibility(View.GONE);
            gm.showToast(getResources().getString(R.string.network_error));
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("api_key", "YOUR_API_KEY");
        param.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
        // An empty patient_id tells the request this is a new patient, whose fields follow.
        param.put("patient_id", patient_id);
        param.put("action", action);
        param.put("platform", "Android");
        if (patient_id.equals("")) {
            // The second-copy fields from the details step are sent, not the first-step fields.
            param.put("first_name", binding.editFirstName2.getText().toString().trim());
            param.put("last_name", binding.editLastName2.getText().toString().trim());
            param.put("mobile", binding.editMobile2.getText().toString().trim());
            param.put("age", binding.editAge2.getText().toString().trim());
            param.put("sex", binding.spinnerGender.getSelectedItem().toString());
            param.put("disease", binding.editDisease.getText().toString().trim());
            param.put("physical_disabled", physical_disabled);
            param.put("senior_citizen", senior_citizen);
        }

        List<MultipartBody.Part> prescriptions = new ArrayList<>();
        // Only the add tile has an empty thumbnail, so it is skipped. Every real image is sent
        // under the shared part name prescription[].
        for (UploadImageModel model : upload_image_models) {
            if (!model.getThumbnail().equals("")) {
                prescriptions.add(image("prescription[]", model.getThumbnail()));
            }
        }
        // ID images count only when their answer is yes.
        MultipartBody.Part[] ids = new MultipartBody.Part[4];
        // Slots 0 and 1 follow senior_citizen and slots 2 and 3 follow physical_disabled, and they
        // are passed to add_patient in this order. Worked case: physical yes with both images and
        // senior no gives [null, null, part, part].
        String[] keys = {"senior_citizen_disabled_id", "senior_citizen_purchase_booklet",
                "physical_disabled_disabled_id", "physical_disabled_purchase_booklet"};
        for (int i = 0; i < 4; i++) {
            String flag = i < 2 ? senior_citizen : physical_disabled;
            // A chosen existing patient sends no ID images, whatever is in id_images.
            if (patient_id.equals("") && flag.equals("1") && id_images.containsKey(keys[i])) {
                ids[i] = image(keys[i], id_images.get(keys[i]));
            }
        }

        ApiCalls post = GetInstance.getRetrofit(context).create(ApiCalls.class);
        Call call;
        // With no file part at all, for example when no image step was shown and both flags are
        // "0", the plain form version of add_patient is used.
        if (prescriptions.isEmpty() && ids[0] == null && ids[1] == null && ids[2] == null && ids[3] == null) {
            call = post.add_patient(param);
        } else {
            HashMap<String, RequestBody> parts = new HashMap<>();
            for (Map.Entry<String, String> e : param.entrySet()) {
                // In the multipart version every form field becomes its own text part.
                parts.put(e.getKey(), text(e.getValue()));
            }
            call = post.add_patient(prescriptions, parts, ids[0], ids[1], ids[2], ids[3]);
        }
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                binding.layLoading.setVisibility(View.GONE);
                Log.d(TAG, "API Call add_patient:" + response.body());
                if (response.isSuccessful()) {
                    try {
                        JSONObject jObj = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                        String msg = jObj.getString("msg");
                        if (jObj.getString("status").equalsIgnoreCase("true")) {
                            SweetAlertDialog sd = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
                            sd.setTitleText("Success");
                            sd.setContentText(msg);
                            sd.setConfirmText("Ok");
                            sd.setConfirmClickListener(sweetAlertDialog -> {
                                sweetAlertDialog.dismissWithAnimation();
                                // The result is set before goBack finishes the screen, so the
                                // caller sees RESULT_OK.
                                setResult(RESULT_OK, new Intent());
                                goBack();
                            });
                            sd.setCancelable(false);
                            // A screen left while the request ran has no window to show it on.
                            if (!isFinishing())
                                sd.show();
                        } else {
                            // When status is not true the server's msg is shown as a toast, and
                            // the user stays on the current step.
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
            public void onFailure(Call call, Throwable t) {
                binding.layLoading.setVisibility(View.GONE);
                gm.showToast(getResources().getString(R.string.some_error));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back button takes the same exit as the toolbar arrow.
        goBack();
    }

    /** Opened after login this screen is the task root, so leaving it goes on to MainActivity. */
    public void goBack() {
        if (!isTaskRoot()) {
            finish();
        } else {
            // When this screen is the task root, MainActivity is started before finishing, so the
            // task is not left empty.
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
