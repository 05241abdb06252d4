/*
 * Runs one of several fixed user actions, chosen by a byte id: starting sign-in, opening web
 * pages, dialing, writing an email, clearing announcements or finishing the activity's affinity
 * group. Every branch returns Unit except ids 1 and 2, which return a datastore File after its
 * parent directory has been prepared.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.aether.ui.account.SignInActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import kotlin.Unit;

public final class SupportActionHandler implements ClickAction {
    public final byte actionId;
    public final Context context;

    public SupportActionHandler(Context context, byte actionId) {
        this.actionId = actionId;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        byte id = this.actionId;
        Activity activity;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (id) {
            case 0:
                SignInActivity.Companion.getClass();
                context.startActivity(SignInIntents.createSignInIntent(context));
                return unit;
            case 1:
                // Ids 1 and 2 return the File itself instead of Unit, and its parent directory is
                // prepared first so that later writes to that path can succeed.
                File sessionsDir = AppUtils2.datastoreFile(context, "firebaseSessions/sessionConfigsDataStore.data");
                PreferencesCodec.ensureParentDirectory(sessionsDir);
                return sessionsDir;
            case 2:
                File sessionDataDir = AppUtils2.datastoreFile(context, "firebaseSessions/sessionDataStore.data");
                PreferencesCodec.ensureParentDirectory(sessionDataDir);
                return sessionDataDir;
            case 3:
                NotificationStore.INSTANCE.getClass();
                // Reads the current announcement list once and collects each item's id; duplicate
                // ids collapse into one when the list becomes a set.
                Iterable announcements = (Iterable) NotificationStore.announcementsFlow.getValue();
                ArrayList ids = new ArrayList<>(CollectionUtils.listSize(announcements, 10));
                Iterator it = announcements.iterator();
                while (it.hasNext()) {
                    ids.add(((AnnouncementItem) it.next()).id);
                }
                Set idSet = ListUtils.toSet(ids);
                // An empty set skips the dismissal, but the job below is launched either way.
                if (!idSet.isEmpty()) {
                    NotificationStore.dismissNotices(context, idSet);
                }
                CollectionUtils.launch(NotificationStore.scope, null, new ContextCheckJob(context, null, (byte) 0), 3);
                return unit;
            case 4:
                // Ids 4 to 11 each open a fixed web address through the system view action; if no
                // app can handle it, the failure goes back to the caller.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://site.example")));
                return unit;
            case 5:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://site.example")));
                return unit;
            case 6:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://site.example/privacy")));
                return unit;
            case 7:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://site.example/terms")));
                return unit;
            case 8:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://site.example/dmca")));
                return unit;
            case 9:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://site.example/delete-data")));
                return unit;
            case 10:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://site.example/dac")));
                return unit;
            case 11:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://site.example/support")));
                return unit;
            case 12:
                // Opens the dialer with the number filled in; the DIAL action does not place the
                // call by itself.
                context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:+15555550100")));
                return unit;
            case 13:
                // SENDTO with a mailto data URI limits the chooser to email apps, and the subject
                // arrives already filled in.
                Intent emailIntent = new Intent("android.intent.action.SENDTO");
                emailIntent.setData(Uri.parse("mailto:support@mail.example"));
                emailIntent.putExtra("android.intent.extra.SUBJECT", "Aether Support Inquiry");
                context.startActivity(Intent.createChooser(emailIntent, "Send Email"));
                return unit;
            case 14:
                SignInActivity.Companion.getClass();
                context.startActivity(SignInIntents.createSignInIntent(context));
                return unit;
            case 15:
                // finishAffinity needs an Activity, so from any other context this branch does
                // nothing but return Unit.
                activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    activity.finishAffinity();
                }
                return unit;
            case 16:
                // Unlike ids 4 to 11, any failure to start this page is swallowed, so this action
                // always returns Unit.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://site.example")));
                } catch (Throwable t) {
                }
                return unit;
            default:
                // Any id outside 0 to 16 behaves the same as id 15.
                activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    activity.finishAffinity();
                }
                return unit;
        }
    }
}
