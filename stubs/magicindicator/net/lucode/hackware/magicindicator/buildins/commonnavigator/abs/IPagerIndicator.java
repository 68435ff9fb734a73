// Stand-in for MagicIndicator (not served here): the mark a CommonNavigator draws under its titles (a
// View laid over the whole title row).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.RectF;

import java.util.List;

public interface IPagerIndicator {

    /**
     * Moves the mark between the titles of position and position + 1.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * The bounds of each title's text, in this view's coordinates, after the titles are laid out.
     */
    void onPositionDataProvide(List<RectF> contentPositions);
}
