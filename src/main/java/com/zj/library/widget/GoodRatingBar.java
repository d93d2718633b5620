package com.zj.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Read-only row of five stars showing a score from 0 to 5, in half-star steps.
 */
public class GoodRatingBar extends RatingBar {
    private static final int STAR_COUNT = 5;

    public GoodRatingBar(Context context) {
        this(context, null);
    }

    public GoodRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyleSmall);
    }

    public GoodRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIsIndicator(true);
        setNumStars(STAR_COUNT);
        setStepSize(0.5f);
    }

    /**
     * Shows the score; values outside 0..5 are clamped, e.g. 3.6 shows three and a half stars.
     */
    public void setStarProgress(float score) {
        setRating(Math.max(0f, Math.min(STAR_COUNT, score)));
    }
}
