/*
 * Posts a delayed runnable with token as the message obj, so removeCallbacksAndMessages(token) can
 * cancel it.
 */
package androidx.os

import android.os.Handler
import android.os.Message

inline fun Handler.postDelayed(runnable: Runnable, token: Any, delayMillis: Long) {
  val message = Message.obtain(this, runnable).apply { obj = token }
  sendMessageDelayed(message, delayMillis)
}
