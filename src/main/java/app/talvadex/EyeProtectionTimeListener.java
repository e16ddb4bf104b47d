/*
 * Handles a picked start time by formatting it, showing it in the activity's start-time text and
 * storing it under pref_protection_start_time. It then reapplies the schedule and turns the
 * controller on only when isInSchedule returns true and the config is enabled.
 */
package app.talvadex;

import android.app.TimePickerDialog;
import android.preference.PreferenceManager;
import android.widget.TimePicker;

import com.welrovan.sidebar.EyeProtectionActivity;

public final class EyeProtectionTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final EyeProtectionActivity activity;

    public EyeProtectionTimeListener(EyeProtectionActivity eyeProtectionActivity) {
        this.activity = eyeProtectionActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {

        String text;
        // Single-digit minutes are padded by hand, all others go through the resource format
        if (minute < 0 || minute > 9) {
            text = String.format(this.activity.getResources().getString(2131952150), hour, minute);
        } else {
            // For example, hour 8 and minute 5 give "8:05". Any minute outside 0–9, negatives
            // included, takes the resource-format branch.
            text = hour + ":0" + minute;
        }
        this.activity.binding.startTimeText.setText(text);
        PreferenceManager.getDefaultSharedPreferences(this.activity).edit().putString("pref_protection_start_time", text).commit();
        this.activity.applySchedule();
        if (this.activity.isInSchedule() && this.activity.config.enabled) {
            this.activity.controller.setActive(true);
        }
    }
}
