/*
 * Abstract Fragment base that adds no members of its own.
 */
package app.theme.feed;
import androidx.fragment.app.Fragment;
public abstract class BaseTabFragment extends Fragment {}
