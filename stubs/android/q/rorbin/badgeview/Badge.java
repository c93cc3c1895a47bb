// Stand-in for BadgeView (q.rorbin:badgeview, not served by any registry): only the members this app calls.
package q.rorbin.badgeview;

import android.view.View;

/**
 * A number badge drawn over the top end corner of a target view.
 */
public interface Badge {

    int getBadgeNumber();

    /** Shows number; 0 or less shows nothing. */
    Badge setBadgeNumber(int number);

    Badge setBadgeBackgroundColor(int color);

    /** Distance of the badge from the target's top end corner, in dp when isDpValue, else px. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** Puts the badge over target. Binding again to the same target changes nothing. */
    Badge bindTarget(View target);

    /** Hides the badge and sets its number to 0. No animation is played. */
    void hide(boolean animate);
}
