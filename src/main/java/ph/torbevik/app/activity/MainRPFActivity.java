/*
 * Builds a signed payment request for a fixed sample order and starts the PaynamicsPay screen with
 * it. At startup the text field is filled with the current time, which serves as the request id.
 * On each click the listener concatenates the id and several order fields in a set order, hashes
 * them with SHA-512 into hex, and puts the result in an XML request. That XML is Base64-encoded
 * and passed as the PAYMENTREQUEST extra. The order values are fields of the anonymous listener,
 * so every click shares them.
 */
package ph.torbevik.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.multidex.MultiDex;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import ph.torbevik.app.R;

public class MainRPFActivity extends AppCompatActivity {

    Button buttonRPF;
    Button button;
    EditText editText;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_rpf);

        // The pattern yields 12 digits (4 year, 2 month, 2 day, 2 hour, 2 minute). Two clicks in
        // the same minute without editing the field therefore send the same request id.
        final DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm");
        editText = ((EditText)findViewById(R.id.editText));
        editText.setText(dateFormat.format(new Date(System.currentTimeMillis())));

        buttonRPF = (Button)findViewById(R.id.buttonRPF);

        // Only _signature and _base64response change during a click. The other fields hold fixed
        // order data reused on every click.
        buttonRPF.setOnClickListener(new View.OnClickListener() {
            String _base64response = "";
            String _signature = "";
            String _ipaddress = "192.168.1.1";
            String _notification_url = "http://shop.example/post_notif.php";
            String _response_url = "http://www.paynamics.com/";
            String _cancel_url = "http://www.paynamics.com/";
            String _mtac_url = "http://www.paynamics.com/";
            String _descriptor_note = "Paynamics Technologies Inc.";
            String _fname = "Sam";
            String _lname = "Rivera";
            String _mname = "";
            String _address1 = "Unit 1 Sample Building, Example Street, Sample City";
            String _address2 = "";
            String _city = "Makati";
            String _state = "NCR";
            String _country = "PH";
            String _zip = "1470";
            String _secure3d = "try3d";
            String _trxtype = "sale";
            String _email = "sam.rivera@mail.example";
            String _phone = "09000000000";
            String _mobile = "09000000000";
            String _client_ip = "203.0.113.10";
            String _amount = "5.00";
            String _currency = "PHP";
            String _mlogo_url = "https://www.paynamics.com/wp-content/uploads/2015/03/paynamics_logo.png";
            String _pmethod = "";


            @Override
            public void onClick(View v) {

                // The id is read from the field at click time, so any edit to the prefilled
                // timestamp is used. Appending "" turns the Editable into a String.
                String _request_id =     ((EditText)findViewById(R.id.editText)).getText()+"";
                Log.d("Checking", "MainActivity - setOnClickListener: " + _request_id);

                //MessageDigest is in package java.security.MessageDigest
                _signature = _request_id+_ipaddress+_notification_url+_response_url+_fname+_lname+_address1+_address2+_city+_state+_country+_zip+_email+_phone+_client_ip+_amount+_currency+_secure3d;

                Log.d("onClick", "_signature: " + _signature);

                try {

                    // The digest input is the concatenation built just above, in this order:
                    // request id, ip, notification url, response url, first and last name, both
                    // addresses, city, state, country, zip, email, phone, client ip, amount,
                    // currency, secure3d. Reordering or adding a field changes the digest. The
                    // cancel and mtac urls, middle name, descriptor, trxtype, mobile, logo and
                    // pmethod are not hashed.
                    MessageDigest md = MessageDigest.getInstance("SHA-512");
                    byte[] messageDigest = md.digest((_signature).getBytes());

                    StringBuilder sb = new StringBuilder();
                    // Each byte becomes two lowercase hex digits. Adding 0x100 forces a
                    // three-digit result and substring(1) drops the leading 1. For example, byte
                    // 0x0A gives 266, then "10a", then "0a", and byte -1 gives 511, then "1ff",
                    // then "ff". The 64-byte SHA-512 digest thus becomes 128 characters.
                    for (int j = 0; j < messageDigest.length; j++) {
                        sb.append(Integer.toString((messageDigest[j] & 0xff) + 0x100, 16).substring(1));
                    }
                    _signature = sb.toString();
                    Log.d("onClick", "sb.toString()" + sb.toString());
                } catch (NoSuchAlgorithmException e) {
                }

                // Values are placed into the XML exactly as they are. The item amount is the
                // literal 5.00, separate from _amount, so changing the price means changing both.
                final String xmlStr = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n" +
                        "<Request>\n" +
                        "    <orders>\n" +
                        "        <items>\n" +
                        "            <Items>\n" +
                        "                <itemname>item1</itemname>\n" +
                        "                <quantity>1</quantity>\n" +
                        "                <amount>5.00</amount>\n" +
                        "            </Items>\n" +
                        "        </items>\n" +
                        "    </orders>\n" +
                        "    <mid></mid>\n" +
                        "    <request_id>"+_request_id+"</request_id>\n" +
                        "    <ip_address>"+_ipaddress+"</ip_address>\n" +
                        "    <notification_url>"+_notification_url+"</notification_url>\n" +
                        "    <response_url>"+_response_url+"</response_url>\n" +
                        "    <cancel_url>"+_cancel_url+"</cancel_url>\n" +
                        "    <mtac_url>"+_mtac_url+"</mtac_url>\n" +
                        "    <descriptor_note>"+_descriptor_note+"</descriptor_note>\n" +
                        "    <fname>"+_fname+"</fname>\n" +
                        "    <lname>"+_lname+"</lname>\n" +
                        "    <mname>"+_mname+"</mname>\n" +
                        "    <address1>"+_address1+"</address1>\n" +
                        "    <address2>"+_address2+"</address2>\n" +
                        "    <city>"+_city+"</city>\n" +
                        "    <state>"+_state+"</state>\n" +
                        "    <country>"+_country+"</country>\n" +
                        "    <zip>"+_zip+"</zip>\n" +
                        "    <secure3d>"+_secure3d+"</secure3d>\n" +
                        "    <trxtype>"+_trxtype+"</trxtype>\n" +
                        "    <email>"+_email+"</email>\n" +
                        "    <phone>"+_phone+"</phone>\n" +
                        "    <mobile>"+_mobile+"</mobile>\n" +
                        "    <client_ip>"+_client_ip+"</client_ip>\n" +
                        "    <amount>"+_amount+"</amount>\n" +
                        "    <currency>"+_currency+"</currency>\n" +
                        "    <mlogo_url>"+_mlogo_url+"</mlogo_url>\n" +
                        "    <pmethod>"+_pmethod+"</pmethod>\n" +
                        "    <signature>"+_signature+"</signature>\n" +
                        "</Request>";


                Log.d("onClick", "xmlRequest" + xmlStr);

                //passing xmlString to Base64 string
                try {
                    // Flag 0 is Base64.DEFAULT, which wraps the encoded text with line breaks
                    // every 76 characters.
                    _base64response = Base64.encodeToString(xmlStr.getBytes("UTF-8"), 0);
                } catch (IOException e) {
                }

                //calling the paynamicspay screen
                Intent intent = new Intent(MainRPFActivity.this, PaynamicsPay.class);
                intent.putExtra("PAYMENTREQUEST", _base64response);
                startActivity(intent);
            }
        });

    }
}
