package app.core

import kotlinx.coroutines.launch

/**
 * The settings page's "Source Address" dialog's OK (ActionFunction's kind 4, which stays out with
 * HomeScreenKt; the launched add, its CoroutineBlock kind 12, has no body in the first commit): the dialog
 * closes; an address already in the list is refused with a message; otherwise the source is loaded from its
 * manifest (AddonManifestLoader.resolve, which adds it to the live sources and the stored addresses) while the
 * busy state shows, and a failure's reason goes to the error state.
 */
class AddSourceAction(
    @JvmField val scope: LayoutProvider,
    @JvmField val dialogVisible: SettableValue,
    @JvmField val sources: SettableValue,
    @JvmField val errorMessage: SettableValue,
    @JvmField val loading: SettableValue,
    @JvmField val container: AppContainer,
    @JvmField val preferences: PrefsStore,
    @JvmField val kind: Byte,
) : ValueCallback {

    override fun invoke(value: Any?): Any? {
        dialogVisible.setValue(false)
        val url = (value as String).trim()
        if ((sources.value as List<*>).contains(url)) {
            errorMessage.setValue("That source is already in your list.")
            return Unit
        }
        loading.setValue(true)
        scope.launch { SourceAdd.add(container, url, preferences, errorMessage, loading) }
        return Unit
    }
}

/** The source add that the settings page's dialog launches (CoroutineBlock kind 12, AddSourceAction). */
object SourceAdd {
    /** Loads the source from its manifest, a failure's reason going to [errorMessage]; [loading] is cleared after. */
    suspend fun add(container: AppContainer, url: String, preferences: PrefsStore, errorMessage: SettableValue, loading: SettableValue): Any {
        try {
            val result = AddonManifestLoader().resolve(url, container.httpClient, container.dataSources, preferences)
            errorMessage.setValue(if (result is ErrorResult) describe(result.error) else null)
        } finally {
            loading.setValue(false)
        }
        return Unit
    }

    private fun describe(error: Any?): String = when (error) {
        is Rejected -> error.message
        is InvalidInput -> "That isn't a source address."
        is NoResponseError -> "The source didn't answer" + (error.code?.let { " ($it)." } ?: ".")
        NetworkError -> "Couldn't reach that source."
        else -> "Couldn't add that source."
    }
}
