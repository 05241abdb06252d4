/*
 * Adapts one ServiceController to the ServiceHook and KeyboardControl interfaces, sending release
 * and stop calls to the controller's scheduler.
 */
package app.core;

public final class ServiceBinding implements ServiceHook, KeyboardControl {
    public final ServiceController controller;

    public ServiceBinding(ServiceController serviceController) {
        this.controller = serviceController;
    }

    public final void releaseService() {
        this.controller.scheduler.release();
    }

    /** releaseService under the name SwitchTask's kind 26 hides the keyboard by. */
    public final void release() {
        releaseService();
    }

    public final void stopIfAttached() {
        ServiceController serviceController = this.controller;
        // stop reaches the scheduler only while stateHolder holds a value; when it holds null,
        // nothing happens.
        if (serviceController.stateHolder.get() != null) {
            serviceController.scheduler.stop();
        }
    }
}
