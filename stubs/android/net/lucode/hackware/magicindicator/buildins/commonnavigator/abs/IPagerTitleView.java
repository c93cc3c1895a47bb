// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served by any registry): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of the strip (a View). index is the title's page, totalCount the number of titles.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager has moved leavePercent (0 to 1) of the way away from this title's page. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The pager has moved enterPercent (0 to 1) of the way onto this title's page. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
