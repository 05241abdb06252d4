/*
 * Declares a release method and a shared NO_OP constant.
 */
package app.core;

public interface Releasable
{
    static CommandArgs NO_OP = new CommandArgs((byte)17);

    void release();
}
