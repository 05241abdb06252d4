package app.core

/**
 * The settings page's "Source Address" dialog's OK: ActionFunction's last kind (the dialog closes; an address
 * already in the list is refused; otherwise CoroutineBlock kind 12 launches [SourceAdd.add]).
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

    override fun invoke(value: Any?): Any? =
        ActionFunction(scope, dialogVisible, sources, errorMessage, loading, container, preferences, kind).invoke(value)
}

/** The source add that the settings page's dialog launches (CoroutineBlock kind 12, from ActionFunction's last kind). */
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
