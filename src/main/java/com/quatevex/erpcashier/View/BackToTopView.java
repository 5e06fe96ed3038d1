/*
 * Provides an image button that appears once a CommonRecyclerView comes to rest scrolled past a
 * set item position and hides otherwise. setRecyclerView stores the list and threshold and
 * attaches the scroll listener. Tapping the button jumps the list to position 0 and hides the
 * button again.
 */
package com.quatevex.erpcashier.View;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.quatevex.common.View.CommonRecyclerView;

public class BackToTopView extends AppCompatImageView{

    private View mScrollView;
    private int mVisiblePosition;

    public int getmVisiblePosition() {
        return mVisiblePosition;
    }

    public BackToTopView(Context context) {
        super(context);
    }

    public BackToTopView(Context context, @Nullable AttributeSet attrs) {
        // Only this constructor, the one Android uses when inflating from XML, registers the click
        // handler.
        super(context, attrs);
        //点击列表滚动到顶部
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mScrollView instanceof CommonRecyclerView){
                    ((CommonRecyclerView)mScrollView).scrollToPosition(0);
                }else if(mScrollView instanceof ListView){
                    ((ListView)mScrollView).setSelection(0);
                }

                // Hides the button right away, without waiting for a scroll-state change.
                setVisibility(GONE);
            }
        });
    }

    /**
     * mVisiblePosition is the first-visible index that must be exceeded before the button shows.
     */
    public void setRecyclerView(CommonRecyclerView view, int mVisiblePosition) {
        this.mScrollView = view;
        this.mVisiblePosition = mVisiblePosition;
        view.addOnScrollListener(onRecyclerViewScrollListener);
    }

    private RecyclerView.OnScrollListener onRecyclerViewScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // State 0 is RecyclerView.SCROLL_STATE_IDLE, so visibility is decided only when
            // scrolling stops. Example: with threshold 5, first visible item 6 shows the button
            // and 5 hides it.
            if(newState == 0){
                // The cast requires a LinearLayoutManager; any other layout manager throws
                // ClassCastException.
                int fistVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if(fistVisibleItemPosition > mVisiblePosition){
                    setVisibility(VISIBLE);
                }else{
                    setVisibility(GONE);
                }
            }
        }
    };

}
