/*
 * Dispatches one click to a screen-specific action chosen by the type code, casting the untyped
 * target to the activity or fragment that action needs. Codes 0 through 9 are matched explicitly
 * and any other code runs the theme-search behavior. Three of the actions toggle a theme's liked
 * state: each swaps the like icon, records the change through a storage helper, adjusts the count
 * and refreshes the counter text, but the order of those steps differs per screen. The clicked
 * view is never read.
 */
package app.clicks

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.example.feedback_client.FeedbackFAQActivity
import com.welrovan.theme.ThemeUtils
import com.welrovan.theme.store.ThemeDetailActivity
import com.welrovan.theme.store.ThemePreviewActivity
import com.welrovan.theme.store.ThemeSearchMainActivity
import com.model.creative.launcher.Launcher
import com.model.creative.launcher.folder.FolderSuperConfigActivity
import com.model.creative.launcher.guide.SetDefaultLauncherActivity
import com.model.creative.widget.clock.ClockSettingActivity
import com.videoclip.MainActivity
import app.theme.feed.ThemeItemFragment
import app.theme.feed.ThemeSettingsFragment
import model.ThemeInfo
import storage.ThemeStorage

/**
 * Click listener whose action is chosen by [type].
 */
class ActionClickListener(val target: Any?, val type: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(type){
            // The target must be a Launcher; it is cast through Context first, and search opens
            // with no initial query and no app search data.
            0 -> {
                (target as Context as Launcher).startSearch(null, false, null, true)
            }
            1 -> {
                val fragment: Fragment = target as ThemeSettingsFragment
                // requireActivity throws when the fragment is detached, so this click must arrive
                // while it is attached.
                fragment.requireActivity().onBackPressed()
            }
            2 -> {
                // Toggles the like state and updates the like counter.
                val themeItemFragment = target as ThemeItemFragment;
                val info: ThemeInfo
                val count: Int
                // The branch reads the old liked state. For example, liked with 10 likes sets the
                // first icon, calls removeLike and setLiked false, and computes 9; then isLiked
                // becomes false and the text shows 9.
                if (themeItemFragment.themeInfo().isLiked) {
                    themeItemFragment.binding().likeIcon.setImageResource(2131231862)
                    ThemeStorage.removeLike(
                        themeItemFragment.context,
                        themeItemFragment.themeInfo()
                    )
                    ThemeStorage.setLiked(
                        themeItemFragment.context,
                        themeItemFragment.themeInfo().themeKey, false
                    )
                    info = themeItemFragment.themeInfo()
                    count = info.likeCount - 1
                } else {
                    themeItemFragment.binding().likeIcon.setImageResource(2131231863)
                    ThemeStorage.addLike(
                        themeItemFragment.context,
                        themeItemFragment.themeInfo()
                    )
                    ThemeStorage.setLiked(
                        themeItemFragment.context,
                        themeItemFragment.themeInfo().themeKey,
                        true
                    )
                    info = themeItemFragment.themeInfo()
                    count = info.likeCount + 1
                }
                // The count is written before isLiked flips, and this branch does not call a save
                // for the count.
                info.likeCount = count
                themeItemFragment.themeInfo().isLiked =
                    !themeItemFragment.themeInfo().isLiked
                themeItemFragment.binding().likeCountText.setText(themeItemFragment.themeInfo().likeCount.toString() + "")
            }
            3 -> {
                val main = target as MainActivity;
                main.openPicker(1001)
            }
            4 -> {
                val main: Context = target as com.example.feedback_client.MainActivity;
                // The feedback main activity serves as the Context that launches the FAQ screen.
                main.startActivity(Intent(main, FeedbackFAQActivity::class.java));
            }
            // The static applyConfig receives the activity itself.
            5 -> FolderSuperConfigActivity.applyConfig(target as FolderSuperConfigActivity);
            6 -> (target as SetDefaultLauncherActivity).finish();
            7 -> (target as ClockSettingActivity).finish();
            8 -> {
                val detail = target as ThemeDetailActivity;
                // The liked state is read first and flipped last, so every step between sees the
                // old value. For example, unliked with 5 likes gives a count of 6, addLike,
                // setLiked true, a save of 6 and text 6, and then liked becomes true.
                if (detail.themeData().liked) {
                    detail.themeData().likeCount--;
                    detail.binding().likeIcon.setImageResource(2131231862)
                    ThemeUtils.removeLike(detail, detail.themeData())
                    ThemeUtils.setLiked(detail, detail.themeData().themeId, false)
                } else {
                    detail.themeData().likeCount++;
                    detail.binding().likeIcon.setImageResource(2131231863)
                    ThemeUtils.addLike(detail,detail.themeData())
                    ThemeUtils.setLiked(detail,detail.themeData().themeId,true)
                }
                val themeId = detail.themeData().themeId
                // Unlike the ThemeItemFragment branch, the new count is stored through
                // saveLikeCount.
                ThemeUtils.saveLikeCount(
                    detail,
                    detail.themeData().likeCount, themeId
                )
                detail.binding().likeCountText.text = detail.themeData().likeCount.toString() + ""
                detail.themeData().liked = !detail.themeData().liked
            }
            9 -> {
                val preview = target as ThemePreviewActivity;
                // Here the flag flips first, so the branch tests the new state and setLiked later
                // stores that new value. For example, liked with 3 likes: liked becomes false, the
                // count 2, removeLike runs, 2 is saved, setLiked false, and the text shows 2.
                preview.themeData().liked = !preview.themeData().liked
                if (preview.themeData().liked) {
                    preview.themeData().likeCount++
                    preview.binding().likeIcon.setImageResource(2131231863);
                    ThemeUtils.addLike(preview,preview.themeData())
                } else {
                    preview.themeData().likeCount--
                    preview.binding().likeIcon.setImageResource(2131231862)
                    ThemeUtils.removeLike(preview,preview.themeData())
                }
                val themeId = preview.themeData().themeId
                ThemeUtils.saveLikeCount(
                    preview,
                    preview.themeData().likeCount, themeId
                )
                ThemeUtils.setLiked(
                    preview,
                    preview.themeData().themeId, preview.themeData().liked
                )
                preview.binding().likeCountText.text = preview.themeData().likeCount.toString() + ""
            }
            else -> {
                // Clears a non-empty query, otherwise closes the search screen.
                val themeSearch = target as ThemeSearchMainActivity;
                // A non-empty query is cleared and the default view replaces the results. Only an
                // empty field closes the screen, so after typing it takes two presses to leave.
                if (themeSearch.binding().searchInput.text.isNotEmpty()) {
                    themeSearch.binding().searchInput.setText("");
                    themeSearch.binding().searchResultView.visibility = View.GONE;
                    themeSearch.binding().defaultView.visibility = View.VISIBLE
                } else {
                    themeSearch.finish()
                }
            }
        }
    }
}
