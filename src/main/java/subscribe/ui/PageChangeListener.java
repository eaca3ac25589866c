/*
 * Converts ViewPager2 scroll events into item indices: the raw page position is reduced modulo the
 * adapter's item count and passed on to a BannerPageScroller together with the scroll offset.
 */
package subscribe.ui;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback{
    public final BannerAdapter dataSource;
    public final BannerPageScroller listener;

    public PageChangeListener(BannerAdapter dataSource, BannerPageScroller listener) {
        this.dataSource = dataSource;
        this.listener = listener;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // With 4 items, position 10 gives index 2; an empty list yields 0 instead of dividing by
        // zero. dataSource must be an ImageBannerAdapter for the cast to succeed.
        final int index = ((ImageBannerAdapter) dataSource).items.size() == 0 ? 0 : position % ((ImageBannerAdapter) dataSource).items.size();
        listener.onPageScrolled(positionOffset, index);
    }


}
