/*
 * Holds touch state, a gesture callback, a dragging flag and a pointer-input handler; the
 * constructor creates a state owned by this controller with kind Unknown.
 */
package app.core;

public final class TouchController implements Modifier2 {
    
    
    public final ResultValue touchState;
    
    
    public TouchCallback gestureDetector;
    
    
    public boolean dragging;
    
    
    public ViewActionHandler touchHandler;


    public TouchController() {
        final ResultValue state = new ResultValue();

        state.owner = this;
        state.kind = TouchKind.Unknown;

        this.touchState = state;
    }
        
    
    /**
     * touchHandler must be assigned before this call. Otherwise throwLateinit is called with the
     * name onTouchEvent, and the throw null that follows ensures the method cannot return
     * normally.
     */
    public final UnaryFunction getPointerInput() {
        final ViewActionHandler touchHandler = this.touchHandler;
        if (touchHandler != null) return touchHandler;
        
        LayoutHelper.throwLateinit("onTouchEvent");
        throw null;
    }
}
