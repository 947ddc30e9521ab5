// Stand-in for CardScaleHelper (com.view.jameson.library, demo-project code): a snapping card carousel that tracks the current card.
package com.view.jameson.library;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CardScaleHelper {

    private static final float SIDE_SCALE = 0.9f;

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private RecyclerView recyclerView;
    private int currentItemPos;
    private boolean centred;

    public void setCurrentItemPos(int currentItemPos) {
        this.currentItemPos = currentItemPos;
    }

    public int getCurrentItemPos() {
        if (centred) {
            updateCurrentItemPos();
        }
        return currentItemPos;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateCurrentItemPos();
                }
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scaleCards();
            }
        });
        recyclerView.scrollToPosition(currentItemPos);
        // After the first layout, move the start card to the centre, where the snap helper keeps cards.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager lm = CardScaleHelper.this.recyclerView.getLayoutManager();
                View card = lm == null ? null : lm.findViewByPosition(currentItemPos);
                if (card != null) {
                    int[] distance = snapHelper.calculateDistanceToFinalSnap(lm, card);
                    CardScaleHelper.this.recyclerView.scrollBy(distance[0], distance[1]);
                }
                centred = true;
                scaleCards();
            }
        });
    }

    private void updateCurrentItemPos() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        View card = lm == null ? null : snapHelper.findSnapView(lm);
        if (card != null) {
            currentItemPos = lm.getPosition(card);
        }
    }

    private void scaleCards() {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null) {
            return;
        }
        boolean horizontal = lm.canScrollHorizontally();
        float centre = (horizontal ? recyclerView.getWidth() : recyclerView.getHeight()) / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View card = recyclerView.getChildAt(i);
            float size = horizontal ? card.getWidth() : card.getHeight();
            if (size <= 0) {
                continue;
            }
            float cardCentre = horizontal ? (card.getLeft() + card.getRight()) / 2f : (card.getTop() + card.getBottom()) / 2f;
            float offset = Math.min(1f, Math.abs(cardCentre - centre) / size);
            float scale = 1f - (1f - SIDE_SCALE) * offset;
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }
}
