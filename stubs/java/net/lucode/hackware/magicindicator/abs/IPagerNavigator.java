// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): the navigator contract.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows; usually a View, which the indicator then holds. It hears of the pager's moves. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The indicator now holds this navigator. */
    void onAttachToMagicIndicator();

    /** The indicator let this navigator go. */
    void onDetachFromMagicIndicator();

    /** The page count or the navigator's settings changed: rebuild what it shows. */
    void notifyDataSetChanged();
}
