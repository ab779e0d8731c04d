/* Stand-in for MoEngage core's cryptography model (MoEngage core is not served): what to encrypt or decrypt, with which key. */
package com.moengage.core.internal.model.cryptography;

public class CryptographyRequest {
    public final CryptographyType cryptographyType;
    public final String key;
    public final String text;

    public CryptographyRequest(CryptographyType cryptographyType, String key, String text) {
        this.cryptographyType = cryptographyType;
        this.key = key;
        this.text = text;
    }
}
