package app.aether.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.core.ValuePair;
import app.core.WidgetState;

import com.android.internal.appwidget.IAppWidgetService;

import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

/**
 * The home screen's part: places the app's square and wide widgets through the widget manager, as a
 * launcher does, prints what their RemoteViews show, and presses their buttons and body, whose clicks send the
 * PendingIntents the app's widget code set.
 */
final class Launcher {
    private final AppWidgetManager manager;
    private final String[] names = {"square", "wide"};

    private Launcher(AppWidgetManager manager) {
        this.manager = manager;
    }

    /** Binds one widget of each provider (ids 1 and 2) and sends each provider its APPWIDGET_UPDATE, as the system does. */
    static Launcher place(Application app) {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Robolectric's manager drops partial updates; the system's service applies them to the widget's views.
        ReflectionHelpers.setField(manager, "mService", Proxy.newProxyInstance(IAppWidgetService.class.getClassLoader(),
                new Class<?>[] {IAppWidgetService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("partiallyUpdateAppWidgetIds")) {
                        for (int id : (int[]) args[1]) {
                            View shown = shadowOf(manager).getViewFor(id);
                            if (shown == null) {
                                manager.updateAppWidget(id, (RemoteViews) args[2]);
                            } else {
                                ((RemoteViews) args[2]).reapply(app, shown);
                            }
                        }
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? 0 : null;
                }));
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        for (int id = 1; id <= WidgetState.PROVIDERS.size(); id++) {
            ComponentName provider = new ComponentName(app, (Class<?>) ((ValuePair) WidgetState.PROVIDERS.get(id - 1)).first);
            manager.bindAppWidgetIdIfAllowed(id, provider);
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {id}));
        }
        return new Launcher(manager);
    }

    /** Each widget under its heading: its texts, and its buttons in brackets. */
    String screen() {
        StringBuilder sb = new StringBuilder();
        for (int id = 1; id <= names.length; id++) {
            sb.append("== widget ").append(names[id - 1]).append(" ==\n");
            dump(shadowOf(manager).getViewFor(id), sb);
        }
        return sb.toString();
    }

    /**
     * Presses a widget's control by its text or description ("square "/"wide " picks the widget); a text that is
     * no button (the title) presses the body around it.
     */
    boolean press(String text) {
        for (int id = 1; id <= names.length; id++) {
            String target = text.toLowerCase().startsWith(names[id - 1] + " ") ? text.substring(names[id - 1].length() + 1) : text;
            View view = find(shadowOf(manager).getViewFor(id), target);
            while (view != null && !view.isClickable()) {
                view = (View) view.getParent();
            }
            if (view != null && view.performClick()) {
                return true;
            }
        }
        return false;
    }

    private static void dump(View view, StringBuilder sb) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        CharSequence label = label(view);
        if (label != null) {
            sb.append("  ").append(view.isClickable() ? "[" + label + "]" : label).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            dump(((ViewGroup) view).getChildAt(i), sb);
        }
    }

    private static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        CharSequence label = label(view);
        if (label != null && label.toString().trim().equalsIgnoreCase(text.trim())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** What a person reads on the view: its text, its description, or for an unlabelled button its icon (widget_next: Next). */
    private static CharSequence label(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText();
        }
        if (view.getContentDescription() != null) {
            return view.getContentDescription();
        }
        if (view instanceof ImageView && view.isClickable()) {
            String icon = view.getResources().getResourceEntryName(view.getId()).substring("widget_".length());
            return Character.toUpperCase(icon.charAt(0)) + icon.substring(1);
        }
        return null;
    }
}
