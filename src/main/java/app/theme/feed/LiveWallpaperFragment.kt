/*
 * Builds a page that holds a single live wallpaper feed. It inflates the feed layout, adds one tab
 * at index 0 and links the tab bar to the view pager. It then starts the feed's data load, gives
 * the pager an adapter over that one view, and hides the header.
 */
package app.theme.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.welrovan.theme.store.view.LiveWallpaperFeedView
import databinding.FeedLayoutBinding
import store.ViewListAdapter

class LiveWallpaperFragment : BaseTabFragment() {

    /**
     * Both fields are lateinit and set only in onCreateView, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FeedLayoutBinding
    lateinit var liveWallpaperFeed: LiveWallpaperFeedView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        this.binding = DataBindingUtil.inflate(
            inflater,
            2131558788,
            container,
            false
        )

        liveWallpaperFeed = LiveWallpaperFeedView(requireContext(), null)
        binding.tabBar.addTab(0, getString(2131953542), WallpaperPageCallback())
        binding.tabBar.setCurrentTab(0)
        binding.tabBar.setupWithViewPager(binding.viewPager)
        liveWallpaperFeed.loadData()
        val views = arrayListOf<View>().apply { add(liveWallpaperFeed) }
        binding.viewPager.adapter = ViewListAdapter(views)
        binding.header.visibility = View.GONE

        return binding.root
    }

}
