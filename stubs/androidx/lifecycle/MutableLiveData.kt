package androidx.lifecycle

/** Stand-in for androidx.lifecycle's MutableLiveData (Google's Maven only): a value its owner sets and reads. */
open class MutableLiveData<T>(@Volatile open var value: T? = null)
