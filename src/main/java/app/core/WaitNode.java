package app.core;

/** A waiter queued for a resume (the node a ResumeWrapper was queued as). */
public class WaitNode {
}
