package app.core

import kotlinx.coroutines.launch

/**
 * A source card's "Try Again" (AudioStatusScreensKt.SourceStatusCard shows it while the stored source isn't live):
 * the source is loaded again from its manifest, as when it was added.
 */
class SourceRetryAction(
    @JvmField val scope: LayoutProvider,
    @JvmField val address: String,
    @JvmField val container: AppContainer,
) : Callback {
    override fun invoke(): Any? {
        scope.launch { AddonManifestLoader().resolve(address, container.httpClient, container.dataSources, container.mediaStore) }
        return Unit
    }
}
