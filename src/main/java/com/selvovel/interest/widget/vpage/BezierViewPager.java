package com.selvovel.interest.widget.vpage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Card pager: with a CardAdapter the card in front is raised to the adapter's largest elevation
 * and slightly enlarged, and the neighbours sink back to half of it as the pages move.
 */
public class BezierViewPager extends ViewPager {
    /**
     * The front card grows by at most this share: a scale of 1.1 when fully in front.
     */
    private static final float SCALE_FACTOR = 0.1f;

    public BezierViewPager(Context context) {
        this(context, null);
    }

    public BezierViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                transform(position, positionOffset);
            }
        });
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Posted so the resting state is applied after the pager has laid out its first pages,
        // before any swipe has reported a scroll.
        post(() -> transform(getCurrentItem(), 0));
    }

    private void transform(int position, float positionOffset) {
        // With any other adapter the pager behaves as a plain ViewPager.
        if (!(getAdapter() instanceof CardAdapter)) return;
        CardAdapter adapter = (CardAdapter) getAdapter();
        int base = adapter.getMaxElevationFactor();
        for (int i = 0; i < adapter.getCount(); i++) {
            CardView card = adapter.getCardViewAt(i);
            // A card not yet created is skipped; the next scroll sets it.
            if (card == null) continue;
            // 1 for the card in front, falling to 0 one page away.
            float front = 0;
            if (i == position) front = 1 - positionOffset;
            else if (i == position + 1) front = positionOffset;
            // Example: at position 2 with offset 0.3, card 2 gets elevation base*0.85 and scale
            // 1.07, card 3 gets base*0.65 and 1.03, and all others base*0.5 and 1.
            card.setCardElevation(base * (0.5f + 0.5f * front));
            card.setScaleX(1 + SCALE_FACTOR * front);
            card.setScaleY(1 + SCALE_FACTOR * front);
        }
    }
}
