/*
 * Handles each incoming Mi Push token under a single lock. A non-empty token is first handed to
 * listeners on the main thread, then compared against the stored token. Only a token that the
 * evaluator accepts leads to OEM token registration and a save of the token together with the
 * "MI_PUSH" service name, so an unchanged token is not resent.
 */
package com.moengage.mi.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.moengage.core.internal.MoEDispatcher
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.MoEUtils

internal object TokenHandler {

  private val tag: String = MODULE_TAG + TokenHandler::class.java.simpleName

  /**
   * Serializes processPushToken, so two tokens arriving at the same time cannot both pass the
   * comparison before either one is saved.
   */
  private val lock = Any()

  internal fun processPushToken(
    context: Context, token: String, registeredBy: String
  ) {

    synchronized(lock) {
      Logger.v("$tag processPushToken() : Token: $token, Registered By: $registeredBy")

      // Empty tokens are dropped before listeners hear about them or anything is stored.
      if (MoEUtils.isEmptyString(token)) {
        Logger.w("$tag processPushToken() : Passed push token is empty no processing required.")
        return
      }

      // Listeners are notified before the comparison, so they also hear about tokens that will not
      // be sent again.
      notifyListeners(token)

      val repository = Injection.getRepository(context)

      // The decision depends on the previously saved token, which is updated further down only
      // when the token is sent.
      val shouldSendToServer = MiPushEvaluator().shouldSendTokenToServer(
          repository.savedToken, token
      )
      if (shouldSendToServer) {
        Logger.v("$tag processPushToken() : Will try to send token to server. Token: $token")
        MoEDispatcher.getInstance(context)
            .deviceAddManager
            .registerOemPushToken(context)
        // The token is saved after the registration call, so a later identical token is judged as
        // already sent.
        repository.savePushToken(token)
        repository.pushService = "MI_PUSH"
      } else {
        Logger.v("$tag processPushToken() : Token already sent to server. Need not resend again.")
      }
    }
  }

  private fun notifyListeners(token: String) {
    // Listener callbacks run on the main thread through the main looper.
    val handler = Handler(Looper.getMainLooper())
    handler.post(
        TokenNotifyRunnable(
            token
        )
    )
  }
}
