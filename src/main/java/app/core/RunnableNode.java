package app.core;

import java.util.concurrent.Executor;

/**
 * A node of a singly linked list pairing a runnable with its executor.
 */
public final class RunnableNode {

  /**
   * Shared instance with null runnable and executor. next is not final, so nodes can be relinked
   * after construction.
   */
  public static final RunnableNode EMPTY = new RunnableNode();

  /** Runnable for this node. */
  public final Runnable runnable;

  /** Executor for runnable. */
  public final Executor executor;

  /** The next node in the linked list. */
  public RunnableNode next;

  // constructor for EMPTY
  public RunnableNode() {
    this.runnable = null;
    this.executor = null;
  }

  public RunnableNode(Runnable runnable, Executor executor) {
    this.runnable = runnable;
    this.executor = executor;
  }
}
