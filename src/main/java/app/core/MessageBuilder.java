/*
 * Keeps a working message copied from an immutable default instance, which callers edit and then
 * freeze and validate through build. dynamicMethod codes are used as passed here: 4 yields a new
 * message, 5 a new builder, 1 returns a Byte checked as a memo, and 2 is called with the message,
 * or with null after a failed full check.
 */
package app.core;

// Base for lite message builders: keeps a working copy made from an immutable default instance.
public class MessageBuilder implements Cloneable {

    public MessageBase instance;
    public final MessageBase defaultInstance;

    public MessageBuilder(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        // Construction refuses a mutable default; if Preconditions.fail ever returns, throw null
        // still aborts with a NullPointerException.
        if (defaultInstance.isMutable()) {
            Preconditions.fail("Default instance must be immutable.");
            throw null;
        }
        this.instance = (MessageBase) defaultInstance.dynamicMethod(4, null);
    }

    /**
     * Once build or clone has frozen instance, this merges its fields through the schema into a
     * new message, so edits no longer reach the frozen one; an instance that is still mutable is
     * left as it is.
     */
    public final void ensureMutable() {
        if (this.instance.isMutable()) {
            return;
        }
        MessageBase messageBase = (MessageBase) this.defaultInstance.dynamicMethod(4, null);
        MessageBase messageBase2 = this.instance;
        Schema schema = SchemaRegistry.INSTANCE.schemaFor(messageBase.getClass());
        schema.mergeFrom(messageBase, messageBase2);
        this.instance = messageBase;
    }

    public final MessageBase build() {
        boolean initialized;
        if (this.instance.isMutable()) {
            MessageBase messageBase = this.instance;
            messageBase.getClass();
            SchemaRegistry.INSTANCE.schemaFor(messageBase.getClass()).makeImmutable(messageBase);
            messageBase.markImmutable();
        }
        MessageBase messageBase2 = this.instance;
        messageBase2.getClass();
        MessageBase messageBase3 = messageBase2;
        // A memo of 1 or 0 ends the check at once; any other value runs the full schema check,
        // whose result is passed back through code 2.
        byte memoized = (Byte) messageBase3.dynamicMethod(1, null);
        if (memoized == 1) {
            initialized = true;
        } else if (memoized == 0) {
            initialized = false;
        } else {
            initialized = SchemaRegistry.INSTANCE.schemaFor(messageBase2.getClass()).isInitialized(messageBase2);
            if (true != initialized) {
                messageBase3 = null;
            }
            messageBase2.dynamicMethod(2, messageBase3);
        }
        if (initialized) {
            return messageBase2;
        }
        throw new RegexSyntaxException("Message was missing required fields.  (Lite runtime could not determine which fields were missing).", (byte) 13);
    }

    @Override
    public final Object clone() {
        // Freezing first leaves the clone and this builder sharing one immutable instance, which
        // ensureMutable copies before any in-place change.
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.dynamicMethod(5, null);
        if (this.instance.isMutable()) {
            MessageBase messageBase = this.instance;
            messageBase.getClass();
            SchemaRegistry.INSTANCE.schemaFor(messageBase.getClass()).makeImmutable(messageBase);
            messageBase.markImmutable();
        }
        messageBuilder.instance = this.instance;
        return messageBuilder;
    }
}
