/*
 * Holds one offer's text values: twelve strings set together by the only constructor and read or
 * replaced through plain getters and setters, with no parsing or checks.
 */
package ph.torbevik.app.model;

public class OfferListModel {
   /**
    * The fields have no access modifier, so classes in this package can change them directly.
    * showonofferpage and enddate are kept as text, so any flag test or date comparison requires
    * converting them first.
    */
   String id, title,couponbanner,headingtitle,eligibility,howdoyougetit,termsandconditions,cancellationterms,
            showonofferpage,metatitle,enddate,comment;

    public String getId() {
        return id;
    }

    /**
     * Setting id does not affect any other field. Objects are compared by identity, since equals
     * is not overridden.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCouponbanner() {
        return couponbanner;
    }

    public void setCouponbanner(String couponbanner) {
        this.couponbanner = couponbanner;
    }

    public String getHeadingtitle() {
        return headingtitle;
    }

    public void setHeadingtitle(String headingtitle) {
        this.headingtitle = headingtitle;
    }

    public String getEligibility() {
        return eligibility;
    }

    public void setEligibility(String eligibility) {
        this.eligibility = eligibility;
    }

    public String getHowdoyougetit() {
        return howdoyougetit;
    }

    public void setHowdoyougetit(String howdoyougetit) {
        this.howdoyougetit = howdoyougetit;
    }

    public String getTermsandconditions() {
        return termsandconditions;
    }

    public void setTermsandconditions(String termsandconditions) {
        this.termsandconditions = termsandconditions;
    }

    public String getCancellationterms() {
        return cancellationterms;
    }

    public void setCancellationterms(String cancellationterms) {
        this.cancellationterms = cancellationterms;
    }

    public String getShowonofferpage() {
        return showonofferpage;
    }

    /**
     * Any string is accepted here, and nothing restricts it to a yes/no form.
     */
    public void setShowonofferpage(String showonofferpage) {
        this.showonofferpage = showonofferpage;
    }

    public String getMetatitle() {
        return metatitle;
    }

    public void setMetatitle(String metatitle) {
        this.metatitle = metatitle;
    }

    /**
     * enddate is returned exactly as stored, and nothing here checks whether the offer has ended.
     */
    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Declaring this constructor removes the default no-argument one. Every instance must
     * therefore be built with all twelve values in this order, with null passed where a value is
     * absent.
     */
    public OfferListModel(String id, String title, String couponbanner, String headingtitle, String eligibility, String howdoyougetit, String termsandconditions, String cancellationterms, String showonofferpage, String metatitle, String enddate, String comment) {
        this.id = id;
        this.title = title;
        this.couponbanner = couponbanner;
        this.headingtitle = headingtitle;
        this.eligibility = eligibility;
        this.howdoyougetit = howdoyougetit;
        this.termsandconditions = termsandconditions;
        this.cancellationterms = cancellationterms;
        this.showonofferpage = showonofferpage;
        this.metatitle = metatitle;
        this.enddate = enddate;
        this.comment = comment;
    }
}
