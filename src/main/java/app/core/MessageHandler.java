/*
 * A handler whose handleMessage does nothing with any action sink it receives.
 */
package app.core;

public final class MessageHandler extends HandlerBase implements ActionListener {
    @Override
    public final void handleMessage(ActionSink actionSink) {
    }
}
