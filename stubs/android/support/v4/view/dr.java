// Stand-in for the support library's ViewPager.OnPageChangeListener under its obfuscated name:
// a real ViewPager.OnPageChangeListener that hands each event to the one-letter callbacks.
package android.support.v4.view;

public interface dr extends ViewPager.OnPageChangeListener {
    /** onPageSelected */
    void a(int position);

    /** onPageScrollStateChanged */
    void b(int state);

    /** onPageScrolled */
    void a(int position, float positionOffset, int positionOffsetPixels);

    @Override
    default void onPageSelected(int position) {
        a(position);
    }

    @Override
    default void onPageScrollStateChanged(int state) {
        b(state);
    }

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        a(position, positionOffset, positionOffsetPixels);
    }
}
