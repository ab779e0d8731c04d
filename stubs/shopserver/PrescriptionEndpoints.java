package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static shopserver.Catalogue.str;
import static shopserver.ShopServer.data;
import static shopserver.Store.record;

/**
 * The shop server's patients and prescriptions (records as Store describes them). The screens
 * compare data.status with "true". add_patient takes the upload screen's fields (first_name,
 * last_name, mobile, age, sex, disease, senior_citizen, physical_disabled, action) and files:
 * "prescription[]" parts make one prescription; the ID image parts are named as get_patient's
 * keys. With a patient_id it adds the prescription to that patient. Uploaded files are kept in
 * Store.uploads and served back under hostUrl() + "uploads/...".
 */
final class PrescriptionEndpoints {
    private PrescriptionEndpoints() {}

    static final String[] ID_IMAGES = {"senior_citizen_disabled_id", "senior_citizen_purchase_booklet",
            "physical_disabled_disabled_id", "physical_disabled_purchase_booklet"};

    static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    static Map<String, Object> patient(ShopServer s, String userId, String id) {
        for (Map<String, Object> p : s.store.list(s.store.patients, userId)) if (str(p, "id").equals(id)) return p;
        return null;
    }

    /** Keeps the file's bytes and answers the URL it is served under. */
    static String keep(ShopServer s, ShopServer.UploadedFile f) {
        String path = "/uploads/" + s.store.nextId("upload") + "-" + f.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        s.store.uploads.put(path, f);
        return s.hostUrl() + path.substring(1);
    }

    static Map<String, Object> addPrescription(ShopServer s, String userId, String patientId, List<String> urls) {
        Map<String, Object> pres = record("prescription_id", s.store.nextId("prescription"), "patient_id", patientId,
                "prescription", String.join(",", urls), "created_at", now());
        s.store.list(s.store.prescriptions, userId).add(pres);
        return pres;
    }

    static void register(ShopServer s) {
        s.register("add_patient", r -> {
            String userId = r.param("user_id");
            if (s.store.userById(userId) == null) {
                return data("status", "false", "msg", "Please login first.");
            }
            List<String> urls = new ArrayList<>();
            for (ShopServer.UploadedFile f : r.files()) if (f.field.startsWith("prescription")) urls.add(keep(s, f));
            Map<String, Object> p;
            if (!r.param("patient_id").isEmpty()) {
                p = patient(s, userId, r.param("patient_id"));
                if (p == null) {
                    return data("status", "false", "msg", "Patient not found.");
                }
                if (urls.isEmpty()) {
                    return data("status", "false", "msg", "Please upload prescription.");
                }
            } else {
                String name = (r.param("first_name") + " " + r.param("last_name")).trim();
                if (name.isEmpty() || r.param("mobile").isEmpty()) {
                    return data("status", "false", "msg", "Please enter patient name and mobile number.");
                }
                List<Map<String, Object>> patients = s.store.list(s.store.patients, userId);
                p = record("id", s.store.nextId("patient"), "customer_id", userId, "name", name,
                        "first_name", r.param("first_name"), "last_name", r.param("last_name"), "mobile", r.param("mobile"),
                        "age", r.param("age"), "sex", r.param("sex"), "disease", r.param("disease"),
                        "senior_citizen", r.param("senior_citizen").equals("1") ? "1" : "0",
                        "physical_disabled", r.param("physical_disabled").equals("1") ? "1" : "0",
                        "is_default", patients.isEmpty() ? "1" : "0", "created", now());
                for (String key : ID_IMAGES) p.put(key, r.file(key) == null ? "" : keep(s, r.file(key)));
                patients.add(p);
            }
            String prescriptionId = "";
            if (!urls.isEmpty()) {
                Map<String, Object> pres = addPrescription(s, userId, str(p, "id"), urls);
                prescriptionId = str(pres, "prescription_id");
                if (r.param("action").equals("upload_prescription")) {
                    s.store.requests("prescription_orders").add(record("user_id", userId, "patient_id", str(p, "id"),
                            "prescription_id", prescriptionId, "created", now()));
                }
            }
            return data("status", "true", "msg", urls.isEmpty() ? "Patient added successfully."
                            : "Prescription uploaded successfully. Our pharmacist will contact you shortly.",
                    "patient_id", str(p, "id"), "prescription_id", prescriptionId);
        });

        s.register("get_patients", r -> data("status", "true", "msg", "Patients",
                "patients", s.store.list(s.store.patients, r.param("user_id"))));

        s.register("get_checkout_patients", r -> data("status", "true", "msg", "Patients",
                "patients", s.store.list(s.store.patients, r.param("user_id"))));

        s.register("get_patient", r -> {
            Map<String, Object> p = patient(s, r.param("user_id"), r.param("id"));
            return p == null ? data("status", "false", "msg", "Patient not found.")
                    : data("status", "true", "msg", "Patient details", "item_data", p);
        });

        s.register("delete_patient", r -> {
            Map<String, Object> p = patient(s, r.param("user_id"), r.param("id"));
            if (p == null) {
                return data("status", "false", "msg", "Patient not found.");
            }
            List<Map<String, Object>> patients = s.store.list(s.store.patients, r.param("user_id"));
            patients.remove(p);
            s.store.list(s.store.prescriptions, r.param("user_id")).removeIf(x -> str(x, "patient_id").equals(str(p, "id")));
            if (str(p, "is_default").equals("1") && !patients.isEmpty()) patients.get(0).put("is_default", "1");
            return data("status", "true", "msg", "Patient deleted successfully.");
        });

        s.register("make_patient_default", r -> {
            Map<String, Object> p = patient(s, r.param("user_id"), r.param("patient_id"));
            if (p == null) {
                return data("status", "false", "msg", "Patient not found.");
            }
            for (Map<String, Object> x : s.store.list(s.store.patients, r.param("user_id"))) x.put("is_default", x == p ? "1" : "0");
            return data("status", "true", "msg", "Default patient updated.");
        });

        s.register("get_prescription_list", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> x : s.store.list(s.store.prescriptions, r.param("user_id")))
                if (str(x, "patient_id").equals(r.param("patient_id"))) items.add(0, x);   // newest first
            return data("status", "true", "msg", "Prescriptions", "items", items);
        });

        s.register("upload_previous_prescription", r -> {
            for (Map<String, Object> x : s.store.list(s.store.prescriptions, r.param("user_id"))) {
                if (str(x, "prescription_id").equals(r.param("prescription_id")) && str(x, "patient_id").equals(r.param("patient_id"))) {
                    s.store.requests("prescription_orders").add(record("user_id", r.param("user_id"), "patient_id",
                            r.param("patient_id"), "prescription_id", r.param("prescription_id"), "created", now()));
                    return data("status", "true", "msg", "Prescription sent successfully. Our pharmacist will contact you shortly.");
                }
            }
            return data("status", "false", "msg", "Prescription not found.");
        });
    }
}
