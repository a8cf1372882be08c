package com.zm.appforyuqing.vote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the question views of UserVoteActivity stacked on each other, so that VoteManager can slide
 * the next one in over the current one.
 */
public class VoteLayout extends FrameLayout {

    public VoteLayout(Context context) {
        super(context);
    }

    public VoteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
