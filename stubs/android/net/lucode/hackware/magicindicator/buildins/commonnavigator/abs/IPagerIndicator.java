// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served by any registry): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The mark under the selected title (a View laid over the titles, same origin as they have).
 */
public interface IPagerIndicator {

    /** The pager shows positionOffset (0 to 1) of the way from the page of titles[position] to the next. */
    void onPageScrolled(List<View> titles, int position, float positionOffset);
}
