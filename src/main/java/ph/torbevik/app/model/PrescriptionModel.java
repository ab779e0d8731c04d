package ph.torbevik.app.model;

/**
 * One uploaded prescription; prescription is a comma-separated list of image URLs and selected
 * is "1" for the chosen prescription, else "0".
 */
public class PrescriptionModel {
    String prescription_id;
    String prescription;
    String patient_id;
    String created_at;
    String selected;

    public PrescriptionModel(String prescription_id, String prescription, String patient_id, String created_at, String selected) {
        this.prescription_id = prescription_id;
        this.prescription = prescription;
        this.patient_id = patient_id;
        this.created_at = created_at;
        this.selected = selected;
    }

    public String getPrescription_id() {
        return prescription_id;
    }

    public String getPrescription() {
        return prescription;
    }

    public String getSelected() {
        return selected;
    }

    /**
     * The only setter, because the selection is the one field that changes after construction.
     * Keep the value "1" or "0", as the class comment says.
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }
}
