/*
 * Turns a numeric action code for an app entry into a broadcast, a package launch, an uninstall
 * request or a toast. The three-argument constructor stores a ShortcutHolder, an AppItem and a
 * Context in untyped fields, and onAction casts them back to those types. The int constructor
 * fills the same fields with a default type, an empty list and a key built from a random UUID
 * instead.
 */
package app.core2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.example.search.SearchActivity;

import action.ActionCallback;
import app.dispatch.IntentStarter;
import codec.KeyFactory;
import model.AppItem;
import shortcut.ShortcutHolder;
import tools.AppLauncher;

import java.util.ArrayList;
import java.util.UUID;

public final class ActionHandler implements ActionCallback {

    /**
     * Typed as Object so the two constructors can store different kinds of values here; onAction
     * casts it to ShortcutHolder.
     */
    public Object holder;

    public Object item;

    public Object context;

    public ActionHandler(ShortcutHolder shortcutHolder, AppItem appItem, Context context) {
        this.holder = shortcutHolder;
        this.item = appItem;
        this.context = context;
    }

    @Override
    public void onAction(int action) {
        Toast toast;
        // Only codes 100 to 103 do anything; any other code returns at the default branch without
        // showing a toast.
        AppItem appItem = (AppItem) this.item;
        String str = appItem.packageName;
        switch (action) {
            case 100:
                ComponentName componentName = appItem.intent.getComponent();
                if (componentName != null) {
                    Intent intent = new Intent();
                    Object obj = this.context;
                    // The action string is this context's package name plus a fixed suffix, so
                    // only receivers registered for that exact string get the broadcast.
                    intent.setAction(((Context) obj).getPackageName() + ".ACTION_SEND_TO_DESKTOP");
                    // The component travels as its string form in this case; the package set on
                    // this line is replaced by the one set on the next line.
                    intent.putExtra("componentName", componentName.toString()).setPackage(((ShortcutHolder) this.holder).context.getPackageName());
                    intent.setPackage(((Context) obj).getPackageName());
                    ((Context) obj).sendBroadcast(intent);
                    // Created here but shown after the switch, which is why this branch breaks
                    // instead of returning.
                    toast = Toast.makeText(((ShortcutHolder) this.holder).context, 2131953364, Toast.LENGTH_SHORT);
                    break;
                } else {
                    // Without a component there is nothing to send, so neither a broadcast nor a
                    // toast happens.
                    return;
                }
            case 101:
                if (str != null) {
                    AppLauncher.openPackage((Context) this.context, str);
                    return;
                }
                return;
            case 102:
                if (str != null) {
                    // For a package name "a.b" this gives the URI "package:a.b", which the DELETE
                    // intent carries as its data.
                    Uri parse = Uri.parse("package:".concat(str));
                    IntentStarter.start((Context) this.context, new Intent("android.intent.action.DELETE", parse));
                    return;
                }
                return;
            case 103:
                ComponentName componentName2 = appItem.intent.getComponent();
                Object obj2 = this.context;
                // The context must be a SearchActivity so it can be finished after the broadcast;
                // otherwise the error toast below is shown.
                if (componentName2 != null && (obj2 instanceof SearchActivity)) {
                    Intent intent2 = new Intent();
                    intent2.setAction(((Context) obj2).getPackageName() + ".ACTION_PISITIONING");
                    // Unlike code 100, the ComponentName object itself is put in the extra rather
                    // than its string form.
                    intent2.putExtra("componentName", componentName2).setPackage(((ShortcutHolder) this.holder).context.getPackageName());
                    intent2.setPackage(((Context) obj2).getPackageName());
                    ((Context) obj2).sendBroadcast(intent2);
                    ((SearchActivity) obj2).finish();
                    return;
                }
                // Reached when the component is null or the context is not a SearchActivity.
                toast = Toast.makeText((Context) obj2, "Error", Toast.LENGTH_SHORT);
                break;
            default:
                return;
        }
        toast.show();
    }

    public ActionHandler(int kind) {
        switch (kind) {
            case 1:
                // Kind 1 leaves all three fields null.
                return;
            default:
                // random boundary key, a default type and an empty list of parts
                String uuid = UUID.randomUUID().toString();
                this.context = Defaults.DEFAULT_TYPE;
                this.holder = new ArrayList();
                this.item = KeyFactory.fromString(uuid);
                return;
        }
    }
}
