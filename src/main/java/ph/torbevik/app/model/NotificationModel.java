package ph.torbevik.app.model;

import org.json.JSONObject;

/**
 * One entry of the notification list. activity_name names the screen a tap opens ("" for
 * none) and parameters holds the extras for it; created is the "created_at" text.
 */
public class NotificationModel {
    String id;
    String user_id;
    String description;
    String image;
    String activity_name;
    /**
     * A JSONObject held by reference, not copied, so changes made through getParameters() show up
     * in this model too.
     */
    JSONObject parameters;
    String url;
    String created;

    /**
     * Arguments in the order the notification list reads them: "id", "user_id", "description",
     * "image", "activity_name", "parameters" (an object), "url", "created_at".
     */
    public NotificationModel(String id, String user_id, String description, String image, String activity_name, JSONObject parameters, String url, String created) {
        this.id = id;
        this.user_id = user_id;
        this.description = description;
        this.image = image;
        this.activity_name = activity_name;
        this.parameters = parameters;
        this.url = url;
        this.created = created;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public JSONObject getParameters() {
        return parameters;
    }

    /**
     * The raw "created_at" text, which is not parsed into a date here.
     */
    public String getCreated() {
        return created;
    }
}
