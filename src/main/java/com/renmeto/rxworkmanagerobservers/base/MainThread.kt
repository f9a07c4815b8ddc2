package com.renmeto.rxworkmanagerobservers.base

import android.os.Looper

/** LiveData may be observed only from the main thread. */
fun isOnMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
