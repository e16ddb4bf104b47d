/*
 * Receives broadcasts and runs the handler picked by the type fixed at construction. target holds
 * the object that handler reads and updates. Type 0 refreshes network availability and tells
 * listeners, 1 repaints a Bluetooth toggle and rebroadcasts its state, and 2 keeps the control
 * center panel's sliders, mute switch and visibility in step. Type 3 sends package events to
 * AppTracker callbacks, 4 repaints a toggle tile, 5 and 6 refresh theme screens when a theme is
 * installed or uninstalled, and any other type reapplies a border setting. Types 1 and 4 react to
 * any broadcast, while the others check the action first.
 */
package app.dispatch;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.theme.ThemeUtils;
import com.welrovan.theme.store.ThemeEachCategoryActivity;
import com.welrovan.theme.store.ThemeLoadTimeout;
import com.welrovan.theme.store.ThemeTabActivity;

import app.ads.ArrayUtils;
import apps.AppCallback;
import apps.AppEvents;
import apps.AppTracker;
import border.BorderController;
import device.DeviceSettings;
import model.BorderInfo;
import quick.BluetoothToggle;
import tiles.ToggleTile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class SystemEventReceiver extends BroadcastReceiver {
    /**
     * Picks the branch in onReceive. Values 0 to 6 have their own handlers, and every other value
     * falls to the border handler.
     */
    public final int type;
    /**
     * Its expected class depends on type. For type 1 it is a WeakReference, so the receiver does
     * not keep the toggle reachable.
     */
    public final Object target;

    /**
     * Builds a type 1 receiver around a weak reference. Once the toggle is collected, broadcasts
     * are ignored.
     */
    public SystemEventReceiver(BluetoothToggle toggle) {
        this.type = 1;
        this.target = new WeakReference<>(toggle);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                // A type 0 receiver ignores every other action.
                if (TextUtils.equals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                    if (connectivityManager != null) {
                        // A null active network counts as unavailable, so availability is reset
                        // rather than left at its old value.
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        NetworkMonitor monitor = (NetworkMonitor) target;
                        if (networkInfo != null) {
                            monitor.available = networkInfo.isAvailable();
                        } else {
                            monitor.available = false;
                        }

                        // Listeners are walked by index and null entries are skipped. Every
                        // listener hears each connectivity broadcast, even when availability did
                        // not change.
                        for (int i = 0; i < ((ArrayList) monitor.listeners).size(); i++) {
                            NetworkListener listener = (NetworkListener) ((ArrayList) monitor.listeners).get(i);
                            if (listener != null) {
                                listener.onChange();
                            }
                        }
                    }
                }

                return;
            case 1: {
                BluetoothToggle toggle = (BluetoothToggle) ((WeakReference) target).get();
                if (toggle != null) {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    // A device with no adapter counts as off. State 0 then shows icons[0], and
                    // state 1 needs icons to hold at least two entries.
                    int state = 0;
                    if (adapter != null) {
                        state = adapter.isEnabled() ? 1 : 0;
                    }

                    toggle.iconView.setImageResource(toggle.icons[state]);
                    StringBuilder builder = new StringBuilder();
                    Context toggleContext = (Context) toggle.context;
                    String action = ArrayUtils.join(toggleContext, builder, ".state_change");
                    Intent stateIntent = new Intent(action);
                    stateIntent.putExtra("type", "bluetooth");
                    stateIntent.putExtra("state", state);
                    // setPackage keeps the broadcast inside this app. Type 2 receivers match the
                    // package name plus ".state_change" and read the same type and state extras.
                    stateIntent.setPackage(toggleContext.getPackageName());
                    toggleContext.sendBroadcast(stateIntent);
                }

                return;
            }
            case 2: {
                String action = intent.getAction();
                String reason = intent.getStringExtra("reason");
                // Two actions update the mute switch. VOLUME_CHANGE first refreshes every slider
                // and icon, and RINGER_MODE_CHANGED does not. Both then reach the same ringer
                // check.
                boolean volumeChanged = TextUtils.equals(action, "VOLUME_CHANGE");
                ControlCenterPanel panel = (ControlCenterPanel) target;
                if (volumeChanged) {
                    NotificationManager notificationManager = (NotificationManager) panel.appContext.getSystemService("notification");
                    AudioManager audioManager = (AudioManager) panel.appContext.getSystemService("audio");
                    // Levels are scaled to percent by integer division, so a reading of 128 gives
                    // 128*100/255 = 50. Argument 4 feeds the alarm controls, 3 the music controls
                    // and 5 the notification controls.
                    panel.alarmVolumeView.setLevel(DeviceSettings.getVolumeLevel(panel.getContext(), 4) * 100 / 255);
                    panel.brightnessBar.setProgress(DeviceSettings.getBrightnessLevel(panel.getContext()));
                    panel.alarmVolumeBar.setLevel(DeviceSettings.getVolumeLevel(panel.getContext(), 4) * 100 / 255);
                    int alarmLevel = DeviceSettings.getVolumeLevel(panel.getContext(), 4) * 100 / 255;
                    panel.updateVolumeIcon(panel.alarmIcon, alarmLevel);
                    panel.musicVolumeBar.setLevel(DeviceSettings.getVolumeLevel(panel.getContext(), 3) * 100 / 255);
                    int musicLevel = DeviceSettings.getVolumeLevel(panel.getContext(), 3) * 100 / 255;
                    panel.updateVolumeIcon(panel.musicIcon, musicLevel);
                    panel.notificationVolumeBar.setLevel(DeviceSettings.getVolumeLevel(panel.getContext(), 5) * 100 / 255);
                    int notificationLevel = DeviceSettings.getVolumeLevel(panel.getContext(), 5) * 100 / 255;
                    panel.updateVolumeIcon(panel.notificationIcon, notificationLevel);
                    // The mute switch changes only on API 24 or later with notification policy
                    // access granted. Otherwise the handler returns and the switch keeps its
                    // state.
                    if (Build.VERSION.SDK_INT < 24 || !notificationManager.isNotificationPolicyAccessGranted()) {
                        return;
                    }

                    // Ringer mode 0 is silent. Any other mode unchecks the switch, while silent
                    // falls through to the setChecked(true) at the end of the case.
                    if (audioManager.getRingerMode() != 0) {
                        panel.muteSwitch.setChecked(false);
                        return;
                    }
                } else {
                    if (!TextUtils.equals(action, "android.media.RINGER_MODE_CHANGED")) {
                        if (TextUtils.equals(action, context.getPackageName() + ".close_control_center_panel")) {
                            // An exception from closePanel is caught, and the broadcast is dropped
                            // without further handling.
                            try {
                                Class panelClass = ControlCenterPanel.hostClass;
                                panel.closePanel();
                                return;
                            } catch (Exception e) {
                                return;
                            }
                        }

                        // Only the home key and recent apps reasons hide the panel. Other system
                        // dialog closes leave it showing.
                        if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(action) && ("homekey".equals(reason) || "recentapps".equals(reason))) {
                            Class panelClass = ControlCenterPanel.hostClass;
                            panel.hidePanel();
                            return;
                        }

                        if (TextUtils.equals(action, context.getPackageName() + ".state_change")) {
                            String stateType = intent.getStringExtra("type");
                            int state = intent.getIntExtra("state", 0);
                            int messageId;
                            // For each of lock, bluetooth and wifi, state 0 and a nonzero state
                            // pick different message ids. Any other type returns without showing a
                            // tip.
                            if (stateType.equals("lock")) {
                                if (state == 0) {
                                    messageId = 2131951619;
                                } else {
                                    messageId = 2131951618;
                                }
                            } else if (stateType.equals("bluetooth")) {
                                if (state == 0) {
                                    messageId = 2131951616;
                                } else {
                                    messageId = 2131951617;
                                }
                            } else {
                                if (!stateType.equals("wifi")) {
                                    return;
                                }

                                if (state == 0) {
                                    messageId = 2131951622;
                                } else {
                                    messageId = 2131951623;
                                }
                            }

                            Class panelClass = ControlCenterPanel.hostClass;
                            panel.showStateTip(messageId, true);
                            return;
                        }

                        // A background change is applied in place. Any other action ends here with
                        // no effect.
                        if (TextUtils.equals(action, "action_change_control_center_background")) {
                            panel.updateBackground();
                        }

                        return;
                    }

                    // The ringer mode broadcast skips the slider refresh and runs only the mute
                    // switch check.
                    NotificationManager notificationManager = (NotificationManager) panel.appContext.getSystemService("notification");
                    AudioManager audioManager = (AudioManager) panel.appContext.getSystemService("audio");
                    if (Build.VERSION.SDK_INT < 24 || !notificationManager.isNotificationPolicyAccessGranted()) {
                        return;
                    }

                    if (audioManager.getRingerMode() != 0) {
                        panel.muteSwitch.setChecked(false);
                        return;
                    }
                }

                // Reached only from either mute check when the ringer mode is 0.
                panel.muteSwitch.setChecked(true);
                return;
            }
            case 3: {
                String action = intent.getAction();
                // prepare runs before every action, including those this handler ignores.
                AppEvents.prepare();
                boolean changed = "android.intent.action.PACKAGE_CHANGED".equals(action);
                AppTracker tracker = (AppTracker) target;
                if (!changed && !"android.intent.action.PACKAGE_REMOVED".equals(action) && !"android.intent.action.PACKAGE_ADDED".equals(action)) {
                    if ("android.intent.action.EXTERNAL_APPLICATIONS_AVAILABLE".equals(action)) {
                        // For external apps becoming available, REPLACING defaults to the inverse
                        // of PlatformFlags.modernApi. The unavailable path below defaults to
                        // false.
                        boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", !PlatformFlags.modernApi);
                        String[] packages = intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                        Iterator iterator = tracker.getCallbacks().iterator();
                        while (iterator.hasNext()) {
                            ((AppCallback) iterator.next()).onPackagesAvailable(packages, replacing);
                        }
                    } else if ("android.intent.action.EXTERNAL_APPLICATIONS_UNAVAILABLE".equals(action)) {
                        boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                        String[] packages = intent.getStringArrayExtra("android.intent.extra.changed_package_list");
                        Iterator iterator = tracker.getCallbacks().iterator();
                        while (iterator.hasNext()) {
                            ((AppCallback) iterator.next()).onPackagesUnavailable(packages, replacing);
                        }
                    }

                    return;
                }

                // The package name is the scheme specific part of the data URI, so "package:a.b"
                // gives "a.b". An empty or null name skips all callbacks.
                String packageName = intent.getData().getSchemeSpecificPart();
                boolean replacing = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                if (packageName != null && packageName.length() != 0) {
                    if ("android.intent.action.PACKAGE_CHANGED".equals(action)) {
                        Iterator iterator = tracker.getCallbacks().iterator();
                        while (iterator.hasNext()) {
                            ((AppCallback) iterator.next()).onPackageChanged(packageName);
                        }
                    } else if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
                        // A removal that is part of an update is skipped here. The PACKAGE_ADDED
                        // that follows with REPLACING set reports it as onPackageReplaced instead.
                        if (!replacing) {
                            Iterator iterator = tracker.getCallbacks().iterator();
                            while (iterator.hasNext()) {
                                ((AppCallback) iterator.next()).onPackageRemoved(packageName);
                            }
                        }
                    } else if ("android.intent.action.PACKAGE_ADDED".equals(action)) {
                        Iterator iterator = tracker.getCallbacks().iterator();
                        if (replacing) {
                            while (iterator.hasNext()) {
                                ((AppCallback) iterator.next()).onPackageReplaced(packageName);
                            }
                        } else while (iterator.hasNext()) {
                            ((AppCallback) iterator.next()).onPackageAdded(packageName);
                        }
                    }
                }

                return;
            }
            case 4: {
                ToggleTile tile = (ToggleTile) target;
                // Only states 0 and 1 change the icon. Any other state leaves the current icon in
                // place.
                int state = tile.getState();
                if (state != 0) {
                    if (state != 1) {
                        return;
                    }

                    tile.iconView.setImageResource(tile.icons[1]);
                    return;
                }

                tile.iconView.setImageResource(tile.icons[0]);
                return;
            }
            case 5: {
                String action = intent.getAction();
                if (TextUtils.equals(action, "com.welrovan.themeaction_uninstalled_theme") || TextUtils.equals(action, "com.welrovan.themeaction_installed_theme")) {
                    ThemeEachCategoryActivity activity = (ThemeEachCategoryActivity) target;
                    Objects.requireNonNull(activity);
                    // A first load starts only when no dialog is up, no category data exists and
                    // the list is empty. Without a network, a toast is shown instead.
                    if (activity.progressDialog == null && activity.categoryData == null && activity.themes.size() == 0) {
                        if (!ThemeUtils.isNetworkAvailable(activity)) {
                            Toast.makeText(activity, "Network is not available, please check", Toast.LENGTH_SHORT).show();
                        } else {
                            (activity.progressDialog = new ProgressDialog(activity)).setMessage("Loading...");
                            activity.progressDialog.show();
                            // Posts a ThemeLoadTimeout to run 10000 ms later on the activity's
                            // handler.
                            activity.handler.postDelayed(new ThemeLoadTimeout(activity, 20), 10000L);
                        }
                    }

                    // The list is refreshed and the adapter notified even when a load has just
                    // started.
                    activity.refreshList();
                    BaseAdapter adapter = activity.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }

                    Dialog dialog = activity.progressDialog;
                    // The dialog is dismissed only once category data exists. While the data is
                    // still null, the dialog stays up for the pending load.
                    if (dialog != null && dialog.isShowing() && activity.categoryData != null) {
                        Dialog currentDialog = activity.progressDialog;
                        if (currentDialog != null) {
                            currentDialog.dismiss();
                        }
                    }
                }

                return;
            }
            case 6: {
                String action = intent.getAction();
                if (TextUtils.equals(action, "com.welrovan.themeaction_uninstalled_theme") || TextUtils.equals(action, "com.welrovan.themeaction_installed_theme")) {
                    ThemeTabActivity activity = (ThemeTabActivity) target;
                    // refreshing is true only while the local and then the online view reload, and
                    // false again afterwards.
                    activity.refreshing = true;
                    activity.localView.reload();
                    activity.onlineView.reload();
                    activity.refreshing = false;
                }

                return;
            }
            default:
                // A null intent is ignored. On the border update action, the controller's key is
                // looked up in its store, and the result is applied only when found.
                if (intent != null) {
                    String action = intent.getAction();
                    if (TextUtils.equals(action, "com.model.creative..rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT")) {
                        BorderController controller = (BorderController) target;
                        BorderInfo info = controller.store.find(controller.key);
                        if (info != null) {
                            controller.apply(info);
                        }
                    }
                }

                return;
        }
    }

    /**
     * General constructor. The target's class must match the branch for type (a WeakReference for
     * type 1), or onReceive throws a ClassCastException on the first broadcast.
     */
    public SystemEventReceiver(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
