package com.renmeto.rxworkmanagerobservers.exceptions

/** What a subscriber gets when it subscribes off the main thread. */
class LiveDataSubscribedOnWrongThreadException :
    IllegalStateException("LiveData can only be observed on the main thread")
