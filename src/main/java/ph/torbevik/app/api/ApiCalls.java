/*
 * Declares the app's server API as a Retrofit interface, where each method names a path relative
 * to the base URL and is sent as an HTTP POST. Most methods take one Map of string pairs sent as
 * URL-encoded form fields, so callers build every parameter, including any key, themselves. A few
 * methods take named fields instead, and one overload of add_patient sends a multipart body. The
 * declared return type decides how the body is converted: Object, JsonObject, nested Maps or model
 * classes. Several paths appear on two methods that differ only in body type or encoding.
 */
package ph.torbevik.app.api;

import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ph.torbevik.app.model.ApiResponse;
import ph.torbevik.app.model.ApiStatusMsgResponse;
import ph.torbevik.app.model.ComboCatModel;
import ph.torbevik.app.model.ComboOffersModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit builds an implementation of this interface; calling a method only creates a Call, and
 * nothing goes over the network until execute or enqueue runs it. A Call can run once, so a retry
 * needs clone().
 */
public interface ApiCalls {
    @FormUrlEncoded
    @POST("dashboard")
    Call<Object> dashboard(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_offer_list")
    Call<Object> get_offer_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_offer_data")
    Call<Object> get_offer_data(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("save_utm")
    Call<Object> save_utm(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_refill_order_list")
    Call<Object> get_refill_order_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("upload_previous_prescription")
    Call<Object> upload_previous_prescription(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_category_list")
    Call<Object> get_category_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_notification_list")
    Call<Object> get_notification_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("brand_list")
    Call<Object> brand_list(@FieldMap Map<String, String> hash);

    /**
     * The body has to be a JSON object whose values are themselves objects; a body of any other
     * shape cannot be converted to this type, and the call then ends in failure instead of a
     * response.
     */
    @FormUrlEncoded
    @POST("get_barangay_by_city")
    Call<Map<String, Map<String, Object>>> get_barangay_by_city(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_custome_update_profile")
    Call<Object> get_custome_update_profile(@FieldMap Map<String, String> hash);

    /**
     * Same nested-map body shape as get_barangay_by_city.
     */
    @FormUrlEncoded
    @POST("get_city_by_province")
    Call<Map<String, Map<String, Object>>> get_city_by_province(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_test_names")
    Call<Object> get_test_names(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_fast_delivery_terms")
    Call<Object> get_fast_delivery_terms(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_agree_terms")
    Call<Object> get_agree_terms(@FieldMap Map<String, String> hash);

    /**
     * Posts to the same brand_list path as the method above; only the declared body type differs,
     * so here the response must be a JSON object to convert.
     */
    @FormUrlEncoded
    @POST("brand_list")
    Call<JsonObject> brand_list_product_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("donate_medicine")
    Call<Object> donate_medicine(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("ask_for_medicine")
    Call<JsonObject> ask_for_medicine(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_coupon_list")
    Call<Object> get_coupon_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("apply_credit_coupon")
    Call<Object> apply_credit_coupon(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("delete_patient")
    Call<Object> delete_patient(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_patients")
    Call<Object> get_patients(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_patient")
    Call<Object> get_patient(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("update_me_userdata")
    Call<Object> update_me_userdata(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("sp")
    Call<Object> sp(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("product_notify")
    Call<JsonObject> product_notify(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("lab_test")
    Call<Object> lab_test(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_consult_types")
    Call<Object> get_consult_types(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_membership_details")
    Call<Object> get_membership_details(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_membership_contents")
    Call<Object> get_membership_contents(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("membership_process")
    Call<Object> membership_process(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_blog")
    Call<Object> get_blog(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_review_list")
    Call<Object> get_review_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("molecules")
    Call<Object> molecules(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("user_review")
    Call<Object> user_review(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_slug_data")
    Call<Object> get_slug_data(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_product_by_url")
    Call<Object> get_product_by_url(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_blog_category_list")
    Call<Object> get_blog_category_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_blog_list")
    Call<Object> get_blog_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_blog_data")
    Call<Object> get_blog_data(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_prescription_list")
    Call<Object> get_prescription_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("recent_search_history")
    Call<Object> recent_search_history(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_wallet_details")
    Call<Object> get_wallet_details(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_customer_order_wallet_details")
    Call<Object> get_customer_order_wallet_details(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_user_coins_details")
    Call<Object> get_user_coins_details(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("withdrawal_coins")
    Call<Object> withdrawal_coins(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("add_recent_search")
    Call<Object> add_recent_search(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("add_to_wishlist")
    Call<JsonObject> add_to_wishlist(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("product_list")
    Call<JsonObject> product_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("wishlist_product_list")
    Call<Object> wishlist_product_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("search_product")
    Call<Object> search_product(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("search_list")
    Call<JsonObject> search_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("top_category_list")
    Call<Object> top_category_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_product")
    Call<JsonObject> get_product(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_address_list")
    Call<JsonObject> get_address_list(@FieldMap Map<String, String> hash);

    /**
     * Another nested-map response; callers index the outer map by key and then read untyped values
     * from the inner map.
     */
    @FormUrlEncoded
    @POST("get_address_single")
    Call<Map<String, Map<String, Object>>> get_address_single(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_guest_cart")
    Call<Object> get_guest_cart(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_address")
    Call<JsonObject> get_address(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("my_cart_items")
    Call<Object> my_cart_items(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_order_items")
    Call<Object> get_order_items(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("cancel_order")
    Call<Object> cancel_order(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("place_order")
    Call<Object> place_order(@FieldMap Map<String, String> hash);

    /**
     * The refill variants mirror place_order and checkout with their own paths; the interface
     * enforces no difference in fields, which callers choose.
     */
    @FormUrlEncoded
    @POST("place_order_refill")
    Call<Object> place_order_refill(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("checkout")
    Call<Object> checkout(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("refill_checkout")
    Call<Object> refill_checkout(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("remove_item_from_cart")
    Call<Object> remove_item_from_cart(@FieldMap Map<String, String> hash);

    /**
     * Cart additions and removals come in regular and refill forms, each on a separate path.
     */
    @FormUrlEncoded
    @POST("add_item_to_refill_cart")
    Call<Object> add_item_to_refill_cart(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("add_item_to_cart")
    Call<Object> add_item_to_cart(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("remove_item_from_refill_cart")
    Call<Object> remove_item_from_refill_cart(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_account_details")
    Call<Object> get_account_details(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("update_user_location")
    Call<Object> update_user_location(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("update_account_details")
    Call<Object> update_account_details(@FieldMap Map<String, String> hash);

    /**
     * Unlike the other account calls, this one reads the body as a JsonObject, so the response
     * must be a JSON object.
     */
    @FormUrlEncoded
    @POST("change_password")
    Call<JsonObject> change_password(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("customer_reset_password")
    Call<Object> customer_reset_password(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_sale_list")
    Call<Object> get_sale_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("verify_customer_otp")
    Call<Object> verify_customer_otp(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("signin")
    Call<Object> signin(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("social_login")
    Call<Object> social_login(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_customer_otp")
    Call<Object> get_customer_otp(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("customer_reset_password_email")
    Call<Object> customer_reset_password_email(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("verify_customer_reset_otp_email")
    Call<Object> verify_customer_reset_otp_email(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_customer_forgot_otp")
    Call<Object> get_customer_forgot_otp(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("verify_customer_reset_otp")
    Call<Object> verify_customer_reset_otp(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("signup")
    Call<Object> signup(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("guest_signup")
    Call<Object> guest_signup(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("temp_signup")
    Call<Object> temp_signup(@FieldMap Map<String, String> hash);

    /**
     * Only this method reads the body as a flat Map of string keys to untyped values, so the body
     * must be a JSON object but its values may be of any type.
     */
    @FormUrlEncoded
    @POST("get_customer_otp_email")
    Call<Map<String, Object>> get_customer_otp_email(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("verify_customer_otp_email")
    Call<Object> verify_customer_otp_email(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("update_profile")
    Call<Object> update_profile(@FieldMap Map<String, String> hash);

    /**
     * Form-encoded add_patient; the multipart overload below posts to the same path for requests
     * that carry parts.
     */
    @FormUrlEncoded
    @POST("add_patient")
    Call<Object> add_patient(@FieldMap Map<String, String> hash);

    /**
     * Returns the nested-map shape, so the caller reads the result out of inner maps rather than a
     * JsonObject.
     */
    @FormUrlEncoded
    @POST("add_address")
    Call<Map<String, Map<String, Object>>> add_address(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("delete_address")
    Call<JsonObject> delete_address(@FieldMap Map<String, String> hash);

    @Multipart
    @POST("add_patient")
    Call<Object> add_patient(@Part List<MultipartBody.Part> parts, @PartMap() Map<String, RequestBody> partMap,
                             @Part MultipartBody.Part part1, @Part MultipartBody.Part part2,
                             @Part MultipartBody.Part part3, @Part MultipartBody.Part part4);

    @FormUrlEncoded
    @POST("order_pay")
    Call<Object> order_pay(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_order_payment")
    Call<Object> get_order_payment(@FieldMap Map<String, String> hash);

    /**
     * Both default-setting calls take only the form map and return JsonObject; which record
     * becomes the default is carried entirely in the fields.
     */
    @FormUrlEncoded
    @POST("make_address_default")
    Call<JsonObject> make_address_default(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("make_patient_default")
    Call<JsonObject> make_patient_default(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_checkout_patients")
    Call<JsonObject> get_checkout_patients(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_order_list")
    Call<JsonObject> get_order_list(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_transactions")
    Call<Object> get_transactions(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("get_referred_customers")
    Call<Object> get_referred_customers(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("order_detail")
    Call<Object> order_detail(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("consult_doctor")
    Call<Object> consult_doctor(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("offer_products_categroies")
    Call<ComboCatModel> comboCategory(@Field("api_key") String api_key);

    /**
     * Sends two fields, the key and the offer category slug, and converts the products returned
     * into ComboOffersModel.
     */
    @FormUrlEncoded
    @POST("offer_products")
    Call<ComboOffersModel> comboOffers(@Field("api_key") String api_key,@Field("offer_categroy_slug") String offer_categroy_slug);

    /**
     * Five separate fields; callers pass them individually, so adding one means changing this
     * signature and every call site.
     */
    @FormUrlEncoded
    @POST("offer_product_enquiry")
    Call<ApiStatusMsgResponse> product_enquiry(@Field("api_key") String api_key,@Field("name") String name,@Field("mobile") String mobile,
                                               @Field("email") String email, @Field("url") String url);

    /**
     * Looks up payment details by the id passed in paymongo_attach_intent_id and converts the body
     * into ApiResponse.
     */
    @FormUrlEncoded
    @POST("getPaymongoPaymentDetails")
    Call<ApiResponse> paymongoPaymentDetails(@Field("api_key") String api_key, @Field("paymongo_attach_intent_id") String paymongo_attach_intent_id);

    // Same endpoints as the Call<Object> methods above, for the callers that read the body as a JsonObject.
    @FormUrlEncoded
    @POST("add_item_to_cart")
    Call<JsonObject> add_item_to_cart_json(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("delete_patient")
    Call<JsonObject> delete_patient_json(@FieldMap Map<String, String> hash);

    /**
     * The JsonObject variants need the response to be a JSON object; if it is not, conversion
     * fails and the call reports a failure, while the Object variant of the same path accepts
     * whatever the converter produces.
     */
    @FormUrlEncoded
    @POST("get_customer_otp")
    Call<JsonObject> get_customer_otp_json(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("my_cart_items")
    Call<JsonObject> my_cart_items_json(@FieldMap Map<String, String> hash);

    @FormUrlEncoded
    @POST("remove_item_from_cart")
    Call<JsonObject> remove_item_from_cart_json(@FieldMap Map<String, String> hash);

    /**
     * Paired with get_customer_otp_json; the OTP paths each appear on two methods, so a change to
     * a path string has to be made in both places.
     */
    @FormUrlEncoded
    @POST("verify_customer_otp")
    Call<JsonObject> verify_customer_otp_json(@FieldMap Map<String, String> hash);
}
