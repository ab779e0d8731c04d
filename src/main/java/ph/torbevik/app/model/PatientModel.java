/*
 * Holds one patient's id, name, mobile and sex as raw Strings; selected is the only field that can
 * change after construction.
 */
package ph.torbevik.app.model;

/**
 * One patient of the signed-in customer; selected is "1" for the chosen patient, else "0".
 */
public class PatientModel {
    String id;
    String name;
    String mobile;
    String sex;
    String selected;

    public PatientModel(String id, String name, String mobile, String sex, String selected) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.sex = sex;
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSex() {
        return sex;
    }

    public String getSelected() {
        return selected;
    }

    /**
     * Any String is accepted, and nothing here keeps only one patient at "1".
     */
    public void setSelected(String selected) {
        this.selected = selected;
    }
}
