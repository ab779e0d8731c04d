/*
 * Holds one slider entry as six string fields. The constructor sets them, and getters and setters
 * read or replace them with no checks, so null or empty text is stored as given.
 */
package ph.torbevik.app.model;

public class SliderModel {

    String slider_id;
    String slider_image;
    String slider_url;
    String open_type;
    String slider_title;
    String deeplink;


    /**
     * All six parameters are positional Strings, so the order slider_id, slider_image, slider_url,
     * open_type, slider_title, deeplink must be kept; swapping slider_url and deeplink, for
     * instance, compiles and stores each in the other's field.
     */
    public SliderModel(String slider_id, String slider_image, String slider_url, String open_type, String slider_title, String deeplink) {
        this.slider_id = slider_id;
        this.slider_image = slider_image;
        this.slider_url = slider_url;
        this.open_type = open_type;
        this.slider_title = slider_title;
        this.deeplink = deeplink;
    }

    public String getSlider_id() {
        return slider_id;
    }

    public void setSlider_id(String slider_id) {
        this.slider_id = slider_id;
    }

    public String getSlider_image() {
        return slider_image;
    }

    public void setSlider_image(String slider_image) {
        this.slider_image = slider_image;
    }

    public String getSlider_url() {
        return slider_url;
    }

    public void setSlider_url(String slider_url) {
        this.slider_url = slider_url;
    }

    /**
     * open_type is plain text; nothing here limits it to a fixed set of values.
     */
    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getSlider_title() {
        return slider_title;
    }

    public void setSlider_title(String slider_title) {
        this.slider_title = slider_title;
    }

    public String getDeeplink() {
        return deeplink;
    }

    /**
     * Overwrites deeplink alone and does not touch slider_url, so the two can hold unrelated
     * values.
     */
    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }
}
