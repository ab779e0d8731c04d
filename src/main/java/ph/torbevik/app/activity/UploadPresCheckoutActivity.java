/*
 * Runs a wizard of up to four step layouts, of which showStep keeps exactly one visible,
 * collecting prescription images and, for a new patient, details and ID images. Images from the
 * camera or the gallery are first copied into the app's cache. image_for, set by whichever tile
 * opened the chooser, decides whether onActivityResult adds the file to the prescription list or
 * stores it under an ID key. callAPIAddPatient then builds a multipart request from the text
 * fields, every prescription file and the ID files whose answer is yes. Only a response whose
 * status is "true" ends the screen and hands back the new patient id.
 */
package ph.torbevik.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.multidex.MultiDex;
import androidx.recyclerview.widget.GridLayoutManager;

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

import org.json.JSONException;
import org.json.JSONObject;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.UploadImageAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityUploadPresCheckoutBinding;
import ph.torbevik.app.databinding.DialogPresChooseImageBinding;
import ph.torbevik.app.model.UploadImageModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The patient picker's "add" at checkout: prescription images (camera or gallery), then for a new
 * patient (empty "patient_id") the patient's details, PWD and senior-citizen IDs, sent with
 * add_patient as UploadPresActivity sends them; with a patient_id only the prescription is sent.
 * A success finishes with RESULT_OK and the patient's id. Its layout has its own binding type, so
 * the steps are handled here in the same way as in UploadPresActivity.
 */
public class UploadPresCheckoutActivity extends AppCompatActivity {
    private static final String TAG = "UploadPresCheckout";
    /**
     * Request codes that let onActivityResult and onRequestPermissionsResult tell the camera,
     * gallery and permission results apart.
     */
    int REQUEST_CAMERA = 101, SELECT_FILE = 102, CAMERA_PERMISSION = 103;

    ActivityUploadPresCheckoutBinding binding;
    Context context;
    GlobalMethods gm;
    /**
     * An empty patient_id means a new patient, which enables the details and ID steps. action is
     * passed to add_patient unchanged. prescription_required "1" demands at least one image before
     * leaving the first step.
     */
    String patient_id = "", action = "", prescription_required = "1";
    /**
     * Kept as the strings "1" or "0" because they are sent as-is. They are set by the yes, no and
     * skip buttons and also decide which ID images are uploaded.
     */
    String senior_citizen = "0", physical_disabled = "0";

    // "pres" adds the picked image to the prescription grid; otherwise it is the ID image key
    // (named as add_patient's file part) the picked image is kept under.
    String image_for = "pres";
    /**
     * Real image paths come first and the placeholder tile with an empty thumbnail is always last,
     * so size() - 1 is the number of attached images.
     */
    List<UploadImageModel> upload_image_models = new ArrayList<>();
    /**
     * Maps an ID image key to its cached file path. Picking again under the same key replaces the
     * path, and a key is present only while an image is attached.
     */
    Map<String, String> id_images = new LinkedHashMap<>();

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
        // With a known patient the images are submitted straight from the first step.
        binding.btnStepNextPres.setVisibility(patient_id.equals("") ? View.VISIBLE : View.GONE);
        binding.btnStepSubmitPres.setVisibility(patient_id.equals("") ? View.GONE : View.VISIBLE);

        // The last tile is always the empty "add image" tile.
        upload_image_models.add(new UploadImageModel(""));
        loadImages();
        // The first entry, "Male", is selected by default; the selected text itself is what
        // add_patient receives as "sex".
        ArrayAdapter<String> genderAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, new String[]{"Male", "Female"});
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerGender.setAdapter(genderAdapter);
        listener();
    }

    public void listener() {
        binding.imgBack.setOnClickListener(v -> finish());
        binding.btnStepPrevPres.setOnClickListener(v -> finish());
        binding.layUploadPrescription.setOnClickListener(v -> chooseCameraAndGalleryDialog());
        // Visible only for a new patient; a known patient submits from this step instead.
        binding.btnStepNextPres.setOnClickListener(v -> {
            if (checkPrescription()) {
                showStep(binding.layStepPatient);
            }
        });
        binding.btnStepSubmitPres.setOnClickListener(v -> {
            if (checkPrescription()) {
                callAPIAddPatient();
            }
        });

        binding.btnStepPrevPatient.setOnClickListener(v -> showStep(binding.layStepPres));
        // Checks run in order: first and last name, age, empty mobile, then length. The length
        // check counts characters after trimming, so "0917123456" (10 characters) passes and a
        // 9-character number is rejected.
        binding.btnStepNextPatient.setOnClickListener(v -> {
            String mobile = binding.editMobile2.getText().toString().trim();
            if (binding.editFirstName2.getText().toString().trim().equals("")
                    || binding.editLastName2.getText().toString().trim().equals("")) {
                gm.showToastTop("Please enter patient name.");
            } else if (binding.editAge2.getText().toString().trim().equals("")) {
                gm.showToastTop("Please enter age.");
            } else if (mobile.equals("")) {
                gm.showToastTop("Please enter mobile number.");
            } else if (mobile.length() != 10) {
                gm.showToastTop("Please enter 10 digit mobile number.");
            } else {
                showStep(binding.layStepPhysically);
            }
        });

        binding.btnCheckPhyYes.setOnClickListener(v -> {
            physical_disabled = "1";
            binding.layPhy.setVisibility(View.VISIBLE);
        });
        // No hides the upload area but keeps any picked images in id_images; they are left out of
        // the upload because the flag is "0".
        binding.btnCheckPhyNo.setOnClickListener(v -> {
            physical_disabled = "0";
            binding.layPhy.setVisibility(View.GONE);
        });
        // Each slot ties an add_patient file-part name to its upload tile and remove control.
        idImageSlot("physical_disabled_disabled_id", binding.layuploadPhyDisId, binding.layPhyDisRemove);
        idImageSlot("physical_disabled_purchase_booklet", binding.layuploadPhyPurId, binding.layPhyPurRemove);
        binding.btnStepPrevPhysically.setOnClickListener(v -> showStep(binding.layStepPatient));
        // With yes, both PWD images must be attached; with no, the step is passed without checking
        // images.
        binding.btnStepNextPhysically.setOnClickListener(v -> {
            if (physical_disabled.equals("1") && (!id_images.containsKey("physical_disabled_disabled_id")
                    || !id_images.containsKey("physical_disabled_purchase_booklet"))) {
                gm.showToastTop("Please upload PWD ID and purchase booklet.");
            } else {
                showStep(binding.layStepSeniorCitizen);
            }
        });
        // Skip works like answering no and then moving to the senior-citizen step.
        binding.txtPhySkip.setOnClickListener(v -> {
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
        // The last step submits, applying the same both-images rule as the PWD step to the
        // senior-citizen answer.
        binding.btnStepNextSeniorCitizen.setOnClickListener(v -> {
            if (senior_citizen.equals("1") && (!id_images.containsKey("senior_citizen_disabled_id")
                    || !id_images.containsKey("senior_citizen_purchase_booklet"))) {
                gm.showToastTop("Please upload senior citizen ID and purchase booklet.");
            } else {
                callAPIAddPatient();
            }
        });
    }

    public void showStep(View step) {
        for (View v : new View[]{binding.layStepPres, binding.layStepPatient, binding.layStepPhysically, binding.layStepSeniorCitizen}) {
            // Reference comparison against the four step views; passing any other view would hide
            // all four.
            v.setVisibility(v == step ? View.VISIBLE : View.GONE);
        }
    }

    public boolean checkPrescription() {
        // A size of 1 means only the placeholder tile, so nothing is attached. For example, one
        // picked image gives size 2 and passes. When prescription_required is not "1", any count
        // passes.
        if (prescription_required.equals("1") && upload_image_models.size() <= 1) {
            gm.showToastTop("Please upload prescription.");
            return false;
        }
        return true;
    }

    public void loadImages() {
        // A new adapter is set on each call, so the grid and the attached count shown below always
        // match the current list.
        binding.recyclerViewUploadImage.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerViewUploadImage.setAdapter(new UploadImageAdapter(upload_image_models, context));
        binding.txtAttachedPres.setText("Attached prescriptions (" + (upload_image_models.size() - 1) + ")");
    }

    /** Called by UploadImageAdapter's remove control; the adapter is rebuilt so positions stay right. */
    public void deleteImage(int position) {
        // Positions come from the adapter, so they index this same list; loadImages then renumbers
        // the tiles and updates the count.
        upload_image_models.remove(position);
        loadImages();
    }

    private void idImageSlot(String key, View tile, View remove) {
        tile.setOnClickListener(v -> {
            // Storing the key before the chooser opens is what later routes the picked file to
            // this slot in onActivityResult.
            image_for = key;
            showChooser();
        });
        remove.setOnClickListener(v -> {
            // Removing the key also makes the slot fail the both-images check again while its
            // answer is yes.
            id_images.remove(key);
            showIdImages();
        });
    }

    public void showIdImages() {
        // All four slots are refreshed together, so a single put or remove anywhere shows
        // correctly.
        showIdImage("physical_disabled_disabled_id", binding.layuploadPhyDisId, binding.relayoutuploadPhyDisId, binding.imageuploadPhyDisId);
        showIdImage("physical_disabled_purchase_booklet", binding.layuploadPhyPurId, binding.relayoutuploadPhyPurId, binding.imageuploadPhyPurId);
        showIdImage("senior_citizen_disabled_id", binding.layuploadSenDisId, binding.relayoutuploadSenDisId, binding.imageuploadSenDisId);
        showIdImage("senior_citizen_purchase_booklet", binding.layuploadSenPurId, binding.relayoutuploadSenPurId, binding.imageuploadSenPurId);
    }

    /** The picked ID image takes its upload tile's place; removing it brings the tile back. */
    private void showIdImage(String key, View tile, RelativeLayout box, ImageView image) {
        boolean picked = id_images.containsKey(key);
        if (picked) {
            // Picasso loads the cached file asynchronously into the slot's image view.
            Picasso.get().load(new File(id_images.get(key))).into(image);
        }
        box.setVisibility(picked ? View.VISIBLE : View.GONE);
        tile.setVisibility(picked ? View.GONE : View.VISIBLE);
    }

    /** The camera/gallery chooser for a prescription image (UploadImageAdapter's add tile). */
    public void chooseCameraAndGalleryDialog() {
        // Resets the target, because an earlier ID pick leaves image_for holding that ID key.
        image_for = "pres";
        showChooser();
    }

    private void showChooser() {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        DialogPresChooseImageBinding chooser = DialogPresChooseImageBinding.inflate(getLayoutInflater());
        chooser.imgClose.setOnClickListener(v -> dialog.dismiss());
        chooser.layCamera.setOnClickListener(v -> {
            dialog.dismiss();
            cameraIntent();
        });
        chooser.layGallery.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, SELECT_FILE);
        });
        dialog.setContentView(chooser.getRoot());
        dialog.show();
    }

    private void cameraIntent() {
        // Without the camera permission, it is requested and the camera opens only from
        // onRequestPermissionsResult after a grant; a denial does nothing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION);
        } else {
            // No output file is given, so the camera app returns a small bitmap in the result's
            // "data" extra, which onActivityResult compresses to JPEG.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            cameraIntent();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The picture is copied into a file of the app's own, which the tiles show and the upload sends.
        File file = new File(getCacheDir(), "pres_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (requestCode == SELECT_FILE && data.getData() != null) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                return;
            }
        } catch (Exception e) {
            gm.showToast(getResources().getString(R.string.some_error));
            return;
        }
        if (image_for.equals("pres")) {
            // Inserting at size() - 1 keeps the placeholder last. For example, [a, ""] becomes [a,
            // b, ""].
            upload_image_models.add(upload_image_models.size() - 1, new UploadImageModel(file.getAbsolutePath()));
            loadImages();
        } else {
            id_images.put(image_for, file.getAbsolutePath());
            showIdImages();
        }
    }

    private MultipartBody.Part image(String name, String path) {
        File file = new File(path);
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    /** add_patient: the new patient's fields (or the chosen patient_id), the prescription images and the ID images. */
    public void callAPIAddPatient() {
        // Offline, nothing is sent and the loading overlay is not shown, so the user can retry
        // from the same step.
        if (!gm.isConnectingToInternet()) {
            gm.showToast(getResources().getString(R.string.network_error));
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("api_key", "YOUR_API_KEY");
        param.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
        param.put("patient_id", patient_id);
        param.put("action", action);
        param.put("platform", "Android");
        // Patient details and flags are sent only for a new patient; for a known patient the
        // request carries just the ids, action, platform and images.
        if (patient_id.equals("")) {
            param.put("first_name", binding.editFirstName2.getText().toString().trim());
            param.put("last_name", binding.editLastName2.getText().toString().trim());
            param.put("mobile", binding.editMobile2.getText().toString().trim());
            param.put("age", binding.editAge2.getText().toString().trim());
            param.put("sex", binding.spinnerGender.getSelectedItem().toString());
            param.put("disease", binding.editDisease.getText().toString().trim());
            param.put("physical_disabled", physical_disabled);
            param.put("senior_citizen", senior_citizen);
        }
        HashMap<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, String> e : param.entrySet()) {
            // Each text field becomes its own text/plain part keyed by its field name.
            parts.put(e.getKey(), RequestBody.create(MediaType.parse("text/plain"), e.getValue()));
        }
        List<MultipartBody.Part> prescriptions = new ArrayList<>();
        for (UploadImageModel model : upload_image_models) {
            // Skips the empty placeholder. Every real image is sent under the same
            // "prescription[]" name, so the server receives them as one list.
            if (!model.getThumbnail().equals("")) {
                prescriptions.add(image("prescription[]", model.getThumbnail()));
            }
        }
        // ID images count only when their answer is yes.
        MultipartBody.Part[] ids = new MultipartBody.Part[4];
        // The order fixes each part's argument position in add_patient: 0 and 1 are senior
        // citizen, 2 and 3 are PWD. Unset entries stay null. For example, senior yes with both
        // images and PWD no fills ids[0] and ids[1] only. A known patient leaves all four null.
        String[] keys = {"senior_citizen_disabled_id", "senior_citizen_purchase_booklet",
                "physical_disabled_disabled_id", "physical_disabled_purchase_booklet"};
        for (int i = 0; i < 4; i++) {
            String flag = i < 2 ? senior_citizen : physical_disabled;
            if (patient_id.equals("") && flag.equals("1") && id_images.containsKey(keys[i])) {
                ids[i] = image(keys[i], id_images.get(keys[i]));
            }
        }
        // The overlay stays up until one of the callbacks hides it.
        binding.layLoading.setVisibility(View.VISIBLE);
        GetInstance.getRetrofit(context).create(ApiCalls.class).add_patient(prescriptions, parts, ids[0], ids[1], ids[2], ids[3])
                .enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                binding.layLoading.setVisibility(View.GONE);
                Log.d(TAG, "API Call add_patient:" + response.body());
                try {
                    // The body is turned back into JSON and read with org.json; a missing "data",
                    // "msg" or "status" lands in the catch below.
                    JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                    gm.showToast(data.getString("msg"));
                    // Compared without case, so "true" and "True" both count as success. Any other
                    // status shows the server's message and leaves the wizard open for another
                    // try.
                    if (data.getString("status").equalsIgnoreCase("true")) {
                        Intent intent = new Intent();
                        // The caller receives the id of the created or chosen patient along with
                        // RESULT_OK.
                        intent.putExtra("patient_id", data.getString("patient_id"));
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
