/*
 * Holds one blog entry as thirteen text values set in a single constructor and read or replaced
 * through plain getters and setters. Nothing is parsed, checked or derived, so each value comes
 * back exactly as it was stored, null included.
 */
package ph.torbevik.app.model;

public class BlogModel {
    /**
     * The fields have no access modifier, so any class in this package can read or overwrite them
     * directly without going through the setters. Every value is a string, the id values included.
     */
    String blog_id,blog_title,blog_slug,blog_content,blog_image,category_id,
            category_name,fb_share_url,twitter_share_url,whatsapp_share_url,category_slug,
            viber_share_url,tags;

    /**
     * The arguments are all strings matched by position. If two are swapped, for example title and
     * slug, the code still compiles and each value is stored under the other's field with no
     * error.
     */
    public BlogModel(String blog_id, String blog_title, String blog_slug, String blog_content, String blog_image, String category_id, String category_name, String fb_share_url, String twitter_share_url, String whatsapp_share_url, String category_slug, String viber_share_url, String tags) {
        this.blog_id = blog_id;
        this.blog_title = blog_title;
        this.blog_slug = blog_slug;
        this.blog_content = blog_content;
        this.blog_image = blog_image;
        this.category_id = category_id;
        this.category_name = category_name;
        this.fb_share_url = fb_share_url;
        this.twitter_share_url = twitter_share_url;
        this.whatsapp_share_url = whatsapp_share_url;
        // category_slug sits between whatsapp_share_url and viber_share_url in the parameter order
        // rather than beside the other category values, so callers must follow this exact order.
        this.category_slug = category_slug;
        this.viber_share_url = viber_share_url;
        this.tags = tags;
    }

    public String getBlog_id() {
        return blog_id;
    }

    public void setBlog_id(String blog_id) {
        this.blog_id = blog_id;
    }

    public String getBlog_title() {
        return blog_title;
    }

    public void setBlog_title(String blog_title) {
        this.blog_title = blog_title;
    }

    public String getBlog_slug() {
        return blog_slug;
    }

    public void setBlog_slug(String blog_slug) {
        this.blog_slug = blog_slug;
    }

    public String getBlog_content() {
        return blog_content;
    }

    public void setBlog_content(String blog_content) {
        this.blog_content = blog_content;
    }

    public String getBlog_image() {
        return blog_image;
    }

    public void setBlog_image(String blog_image) {
        this.blog_image = blog_image;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getFb_share_url() {
        return fb_share_url;
    }

    public void setFb_share_url(String fb_share_url) {
        this.fb_share_url = fb_share_url;
    }

    public String getTwitter_share_url() {
        return twitter_share_url;
    }

    public void setTwitter_share_url(String twitter_share_url) {
        this.twitter_share_url = twitter_share_url;
    }

    public String getWhatsapp_share_url() {
        return whatsapp_share_url;
    }

    public void setWhatsapp_share_url(String whatsapp_share_url) {
        this.whatsapp_share_url = whatsapp_share_url;
    }

    public String getCategory_slug() {
        return category_slug;
    }

    public void setCategory_slug(String category_slug) {
        this.category_slug = category_slug;
    }

    public String getViber_share_url() {
        return viber_share_url;
    }

    public void setViber_share_url(String viber_share_url) {
        this.viber_share_url = viber_share_url;
    }

    /**
     * tags is kept as one string, and this class offers no way to get separate tags from it.
     */
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
