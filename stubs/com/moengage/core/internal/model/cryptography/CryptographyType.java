/* Stand-in for MoEngage core's cryptography model (MoEngage core is not served). */
package com.moengage.core.internal.model.cryptography;

public enum CryptographyType {
    ENCRYPT, DECRYPT
}
