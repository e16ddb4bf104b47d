/*
 * Maps the checked radio button to a background color and a custom color flag on the owner's
 * state, then refreshes the owner's preview.
 */
package app.theme.feed

import android.widget.RadioGroup

class ThemeSettingsCheckListener(val owner: ThemeSettingsFragment) : RadioGroup.OnCheckedChangeListener {
    // Each radio button selects a background color; unknown ids leave the state unchanged
    override fun onCheckedChanged(radioGroup: RadioGroup?, checkId: Int) {
        if (checkId == 2131363132) {
            // state is force-unwrapped, so a null state throws NullPointerException for any
            // matched id.
            owner.state!!.bgColor = 0
            owner.state!!.customBgColor = false
            owner.updatePreview()
        } else if (checkId == 2131364150) {
            owner.state!!.bgColor = -1996488705
            owner.state!!.customBgColor = false
            owner.updatePreview()
        } else if (checkId == 2131363901) {
            owner.state!!.bgColor = -1
            owner.state!!.customBgColor = false
            owner.updatePreview()
        } else if (checkId == 2131363899) {
            // Only this option sets customBgColor to true; the other three clear it.
            owner.state!!.bgColor = 267461462
            owner.state!!.customBgColor = true
            owner.updatePreview()
        }
    }
}
