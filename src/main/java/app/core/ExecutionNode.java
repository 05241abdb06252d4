/*
 * Node of a singly linked list pairing a task with the Executor to run it on; EMPTY is one shared
 * node with both set to null.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutionNode
{
    public static final ExecutionNode EMPTY;
    public ExecutionNode next;
    public final Runnable task;
    public final Executor executor;
    
    static {
        EMPTY = new ExecutionNode();
    }
    
    public ExecutionNode() {
        this.task = null;
        this.executor = null;
    }
    
    public ExecutionNode(final Runnable task, final Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
