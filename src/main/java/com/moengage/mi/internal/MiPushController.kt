/*
 * A single object decides whether this device should use Mi Push and registers with the Mi Push
 * client when it should. It also reads the MIUI version and schedules token-registration retries.
 * The retry scheduler is shared state. It is created when a retry is requested while the app is in
 * the foreground, and shut down when the app goes to the background, because the object registers
 * itself as a background listener. Messages from other senders and registration work are moved
 * onto the main looper or TaskManager rather than run on the caller's thread.
 */
package com.moengage.mi.internal

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.moengage.core.MoECallbacks
import com.moengage.core.MoEngage
import com.moengage.core.SdkConfig
import com.moengage.core.internal.executor.TaskManager
import com.moengage.core.internal.executor.Work
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.remoteconfig.RConfigManager
import com.moengage.core.internal.utils.MoEUtils
import com.moengage.core.listeners.AppBackgroundListener
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushMessage
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * This class is responsible for managing action related to Mi Push like:
 *
 * 1. Initialising Mi-push SDK.
 * 2. Deploy related action based on Mi-push life cycle.
 *
 * This module must have only one instance.
 */

internal object MiPushController : AppBackgroundListener {

  private val tag: String = MODULE_TAG + MiPushController.javaClass.simpleName

  /**
   * Holds at most one single-thread pool. It is replaced whenever it is missing or has been shut
   * down.
   */
  private var scheduler: ScheduledExecutorService? = null

  /**
   * Runs once, on first access to the object, so the background listener is registered exactly
   * once.
   */
  init {
    MoECallbacks.getInstance()
        .addAppBackgroundListener(this)
  }

  /**
   * Checks whether push registration is required.
   *
   * @param context application context for internal use.
   * @return true if push registration is required false otherwise.
   */
  internal fun canRegisterForPush(context: Context): Boolean {

    // The checks run in order and return false on the first one that fails: push opt-out,
    // manufacturer, SdkConfig registration flag, and then the evaluator.
    val repository = Injection.getRepository(context)

    if (repository.isPushNotificationOptedOut) {
      return false
    }

    val deviceManufacturer = MoEUtils.deviceManufacturer()

    // This is an exact, case-sensitive comparison, so a manufacturer string such as "xiaomi" fails
    // the check.
    if ("Xiaomi" != deviceManufacturer) {
      return false
    }

    // If initialisation for push is disabled via SdkConfig then no need to register.
    if (!SdkConfig.getConfig().push.miPush
            .isRegistrationEnabled()
    ) {
      return false
    }

    val miVersion = miUiVersion

    Logger.v("$tag canRegisterForPush() : Mi-Ui version: $miVersion")

    // The version may be null here if the reflection lookup failed. The evaluator also receives
    // the remote-config Mi Push flag.
    return MiPushEvaluator().canEnableModule(miVersion, SdkConfig.getConfig(), RConfigManager.getConfig().isMiPushEnabled)
  }

  /** Initialises the Mi Push service if required. */
  internal fun initialiseMiPush(context: Context) {
    try {
      Logger.v("$tag initialiseMiPush() : Will initialise Mi Push if required.")
      // Registration goes ahead only when shouldInit finds that the current process is the app's
      // main process.
      if (!shouldInit(context)) {
        Logger.v("$tag initialiseMiPush() : Mi Push service already running need to re-initialise")
        return
      }
      Logger.v("$tag initialiseMiPush() : Will register for Mi Push")
      MiPushClient.registerPush(
          context.applicationContext, SdkConfig.getConfig().push.miPush.appId,
          SdkConfig.getConfig().push.miPush.appKey
      )
    } catch (e: Exception) {
      Logger.e("$tag initialiseMiPush() : Exception: ", e)
    }
  }

  /**
   * Returns true only if a running process has this process's pid and a name equal to the package
   * name. For example, a secondary process named "pkg:remote" returns false.
   */
  private fun shouldInit(context: Context): Boolean {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val processes = am.runningAppProcesses
    val mainProcessName = context.packageName
    val myPid = Process.myPid()
    for (info in processes) {
      if (info.pid == myPid && mainProcessName == info.processName) {
        return true
      }
    }
    return false
  }

  fun scheduleTokenRegistrationRetry(context: Context) {
    try {
      // Retries are only scheduled while the app is in the foreground. Going to the background
      // cancels them through onAppBackground.
      if (!MoEngage.isAppForeground()) {
        return
      }

      Logger.v("$tag scheduleTokenRegistrationRetry() : Will schedule token registration retry.")

      // A pool that has been shut down rejects new tasks, so a fresh one is created after each
      // background shutdown.
      if (scheduler == null || (scheduler != null && scheduler!!.isShutdown)) {
        scheduler = Executors.newScheduledThreadPool(1)
      }
      val task: Runnable = TokenRegistrationRetryRunnable(context)
      // The delay is read in seconds. For example, a tokenRetryInterval of 20 runs the retry 20
      // seconds after this call.
      scheduler?.schedule(
          task, SdkConfig.getConfig().push.tokenRetryInterval,
          TimeUnit.SECONDS
      )
    } catch (e: Exception) {
      Logger.e("$tag scheduleTokenRegistrationRetry() : ", e)
    }
  }

  override fun onAppBackground(context: Context) {
    try {
      Logger.v("$tag goingToBackground() : Will shutdown scheduler.")

      if (scheduler != null && scheduler != null && !scheduler!!.isShutdown) {
        // shutdownNow drops any retry that is still pending. The next foreground call to
        // scheduleTokenRegistrationRetry creates a new pool.
        scheduler?.shutdownNow()
      }
    } catch (e: Exception) {
      Logger.e("$tag goingToBackground() : ", e)
    }
  }

  /**
   * Initialise MiPush SDK in background
   *
   * @param context Application context
   */
  fun initMiPushIfRequired(context: Context) {
    Logger.v("$tag initMiPushIfRequired() : Will try to initialise Mi Push.")
    // Wraps the work so TaskManager runs it rather than the calling thread.
    val work: Work = InitMiPushIfRequiredWork(context)
    TaskManager.getInstance()
        .execute(work)
  }

  internal val miUiVersion: String?
    get() {
      try {
        // Reads the hidden SystemProperties.get through reflection. It returns null if there is no
        // class loader or if any step of the lookup throws.
        val classLoader: ClassLoader = this.javaClass.classLoader ?: return null
        val aClass = classLoader.loadClass("android.os.SystemProperties")
        val get = aClass.getDeclaredMethod("get", String::class.java)

        // get is a static method, so the receiver passed to invoke is not used as an instance.
        return get.invoke(aClass, "ro.miui.ui.version.code") as String
      } catch (exception: Exception) {
        Logger.e("$tag getMiUiVersion() : MiUI version not found.")
      }
      return null
    }

  internal fun notifyNonMoEngageMessage(
    context: Context, message: MiPushMessage, notifyType: NotifyType
  ) {
    // Posting to the main looper means the runnable runs on the main thread, whichever thread
    // delivered the message.
    val handler = Handler(Looper.getMainLooper())
    handler.post(
        NotifyNonMoEngageMessageRunnable(
            notifyType, context, message
        )
    )
  }
}
