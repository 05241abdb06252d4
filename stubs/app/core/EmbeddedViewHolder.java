package app.core;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's AndroidViewHolder as ViewActionHandler drives it: the view group that holds an Android
// view inside the node tree; touch and generic motion events are handed to it, and it is emptied when its node
// leaves its host. callback is the function its handler's kind 0 hands it; view is the Android view it holds, and
// isDrawing is set while SuspendLambda3 kind 0 draws that view into the node's canvas.
public class EmbeddedViewHolder extends ViewGroup {
    public Function1 callback;
    public android.view.View view;
    public boolean isDrawing;

    public EmbeddedViewHolder(Context context) {
        super(context);
    }

    @Override
    public void removeAllViewsInLayout() {
        super.removeAllViewsInLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }
}
