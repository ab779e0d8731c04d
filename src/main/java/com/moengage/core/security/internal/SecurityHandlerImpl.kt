/*
 * Carries out an encrypt or decrypt request by handing its key and text to AESHandler, then wraps
 * the result in a CryptographyResponse. Any exception raised along the way is logged and turned
 * into a FAILURE response, so callers get a result instead of an exception.
 */
package com.moengage.core.security.internal

import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.cryptography.CryptographyRequest
import com.moengage.core.internal.model.cryptography.CryptographyResponse
import com.moengage.core.internal.model.cryptography.CryptographyState
import com.moengage.core.internal.model.cryptography.CryptographyType
import com.moengage.core.internal.security.SecurityHandler

/**
 * Handles the encryption and decryption of the sensitive data.
 */
class SecurityHandlerImpl : SecurityHandler {

  private val tag = "${MODULE_TAG}SecurityHandlerImpl"

  override fun cryptoText(cryptographyRequest: CryptographyRequest): CryptographyResponse {
    return try {
      // The when is used as an expression over the enum, so it must cover every CryptographyType
      // value for the code to compile.
      val text = when (cryptographyRequest.cryptographyType) {
        CryptographyType.ENCRYPT -> {
          AESHandler.encrypt(cryptographyRequest.key, cryptographyRequest.text)
        }

        CryptographyType.DECRYPT -> {
          AESHandler.decrypt(cryptographyRequest.key, cryptographyRequest.text)
        }
      }
      CryptographyResponse(CryptographyState.SUCCESS, text)
    } catch (e: Exception) {
      Logger.e("$tag cryptoText() : ", e)
      // A failed response is built without any text, so callers should check the state before
      // reading it.
      CryptographyResponse(CryptographyState.FAILURE)
    }
  }

}
