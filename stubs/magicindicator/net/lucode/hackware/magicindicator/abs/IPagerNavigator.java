// Stand-in for MagicIndicator (not served here): what a MagicIndicator shows and feeds the pager's
// scroll events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    /**
     * Called when a MagicIndicator starts showing this navigator: it builds its views now.
     */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
