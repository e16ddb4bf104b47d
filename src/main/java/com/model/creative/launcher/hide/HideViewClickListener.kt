/*
 * Runs one of several unrelated click actions, picked by the integer type given at construction,
 * and casts target to the class that action needs. The actions touch the hidden-apps screen, a
 * digital clock, a color picker for theme settings, the sidebar editor, a framed-image save, the
 * search screen and a folder's launcher click. A type whose branch expects a different class than
 * target holds fails with ClassCastException when clicked, not when the listener is built.
 */
package com.model.creative.launcher.hide

import android.content.Intent
import android.os.Bundle
import android.view.View
import colorpicker.ColorPickerDialogFragment
import com.example.search.SearchActivity
import com.liveeffectlib.ui.ColorPickerPalette
import com.model.creative.launcher.Launcher
import com.model.creative.launcher.R
import com.model.creative.launcher.folder.FolderSuperLayout
import com.model.creative.slidingmenu.custom.SidebarEditActivity
import com.model.creative.slidingmenu.lib.SidebarLayoutCustom
import com.weather.widget.LiuDigtalClock
import com.widgetbox.lib.framewidget.AddImageView
import com.widgetbox.lib.framewidget.FrameEditActivity
import app.dispatch.AsyncTaskRunner
import folder.expand.TaskRunnable
import feed.ThemeColorListener
import app.theme.feed.ThemeSettingsFragment
import frame.PreviewImageView

class HideViewClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> HideAppsShowActivity.onHideAppsClick(target as HideAppsShowActivity)
            1 -> LiuDigtalClock.handlePrimaryClick(target as LiuDigtalClock, v)
            2 -> {
                val themeSettingsFragment = target as ThemeSettingsFragment
                // The dialog is configured only through its arguments Bundle: the title resource,
                // 4 palette columns and size 0.
                val colorPickerDialogFragment = ColorPickerDialogFragment()
                colorPickerDialogFragment.setStyle(2132018145, 2132018145)
                val argument = Bundle()
                argument.putInt("title_id", R.string.li_choose_shapes_color)
                argument.putInt("columns", 4)
                argument.putInt("size", 0)
                colorPickerDialogFragment.arguments = argument
                val colors = ColorPickerDialogFragment.defaultColors
                // Only redraw the palette when the colors or the selection change
                if (colorPickerDialogFragment.colors !== colors || colorPickerDialogFragment.selectedColor != -1) {
                    colorPickerDialogFragment.colors = colors
                    colorPickerDialogFragment.selectedColor = -1
                    // palette is null until the dialog has created its view; in that case only the
                    // colors and selectedColor fields are set.
                    val palette: ColorPickerPalette? = colorPickerDialogFragment.palette
                    palette?.updateColors(-1, colors)
                }
                colorPickerDialogFragment.show(
                    themeSettingsFragment.requireActivity().fragmentManager, "colorDialog"
                )
                // This is assigned after show(). show() commits a fragment transaction that runs
                // later, so the listener is in place before the user can pick a color.
                colorPickerDialogFragment.listener = ThemeColorListener(themeSettingsFragment)
            }
            3 -> {
                val context = (target as SidebarLayoutCustom).context
                val intent = Intent(context, SidebarEditActivity::class.java)
                // The editor always starts with isDark set to false and is launched from the
                // sidebar's own context.
                intent.putExtra("isDark", false)
                context.startActivity(intent)
            }
            4 -> {
                val activity = target as FrameEditActivity
                val imagePath = activity.getPreviewView().imagePath
                // Without an image path the click does nothing. Otherwise the saving overlay is
                // shown and the work is handed to a background task.
                if (imagePath != null) {
                    activity.getBinding().savingLayout.visibility = View.VISIBLE
                    activity.getBinding().savingText.text = "Saving"
                    val previewView = activity.getPreviewView()
                    val callback = app.widget.UiStepRunnable(8, activity, imagePath)
                    val list = ArrayList<AddImageView>()
                    PreviewImageView.collectImageViews(list, previewView)
                    // Edit mode is turned off on every collected AddImageView before the task is
                    // queued, so the task gets them out of edit mode.
                    for (i in list.indices) {
                        list[i].editMode = false
                    }
                    val view = previewView.findViewById<View>(2131363515)
                    AsyncTaskRunner.execute(TaskRunnable(previewView, view, callback, list))
                }
            }
            5 -> {
                val activity = target as SearchActivity
                // Clearing the query hides the results and shows the history and card layouts
                // again.
                activity.binding.searchEdit.setText("")
                activity.binding.historyLayout.visibility = View.VISIBLE
                activity.binding.cardLayout.visibility = View.VISIBLE
                activity.binding.resultLayout.visibility = View.GONE
            }
            else -> {
                val t = target as FolderSuperLayout
                // Any type other than 0 to 5 lands here. The parent view's click goes to
                // Launcher.onClick only when the layout's context is a Launcher; otherwise it is
                // dropped.
                if (t.context is Launcher) {
                    (t.context as Launcher).onClick(t.parent as View)
                }
            }
        }

    }
}
