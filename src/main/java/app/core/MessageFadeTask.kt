package app.core

import kotlinx.coroutines.delay

/**
 * Shows a message over the main screen for a moment: it fades in, stays 1.5 s and fades out, then
 * the message is cleared. The fade spec the code names (messageFadeSpec) is not in the tree, so the
 * fades take the default spring.
 */
class MessageFadeTask(
    private val manager: OfflineStorageManager,
    private val text: String,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        manager.message.value = text
        manager.messageAlpha.animateTo(1f)
        delay(1500L)
        manager.messageAlpha.animateTo(0f)
        manager.message.value = null
        return Unit
    }
}
