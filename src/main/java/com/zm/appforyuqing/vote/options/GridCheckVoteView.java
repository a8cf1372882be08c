/*
 * Multiple-choice question laid out as a two-column grid of image cards, each with a check box. It
 * reuses CheckVoteView's mCheckedList, validation and result handling. It changes only the layout
 * manager, the spacing and the row binding. Each card loads its image from the web image base URL
 * plus the option's imageUrl and restores its check state from the set.
 */
package com.zm.appforyuqing.vote.options;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zm.appforyuqing.R;
import com.zm.appforyuqing.net.NetConstant;
import com.zm.appforyuqing.utils.GridSpacingItemDecoration;
import com.zm.appforyuqing.vote.options.adapter.OptionAdapter;
import com.zm.appforyuqing.vote.vo.VoteOptionRes;

public class GridCheckVoteView extends CheckVoteView {


    public GridCheckVoteView(Context context, @Nullable ViewGroup container) {
        super(context, container);
    }

    /**
     * Replaces the list setup without calling super, so no divider is added. The grid does not
     * scroll and auto-measures, so it sizes itself to its rows.
     */
    @Override//网格显示
    protected void initListView() {
        mVoteListView.setLayoutManager(new GridLayoutManager(mContext,
                2,
                GridLayoutManager.VERTICAL, false) {

            {
                setAutoMeasureEnabled(true);
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });//网格布局
        mVoteListView.setAdapter(getOptionAdapter());

        // The spacing for 2 columns is converted from 13 dp and 23 dp to pixels; at display
        // density 3 that gives 39 px and 69 px. The two boolean flags are passed to
        // GridSpacingItemDecoration unchanged.
        mVoteListView.addItemDecoration(new GridSpacingItemDecoration(2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, mContext.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23, mContext.getResources().getDisplayMetrics()), true, true));

    }

    @Override
    protected OptionAdapter createOptionAdapter() {
        return new OptionAdapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View inflate = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.vote_item_grid_check, parent, false);
                // Only the check box listens. It reads the option from its own tag, so a tap
                // updates mCheckedList for the option the card is bound to.
                CheckBox radioButton = (CheckBox) inflate.findViewById(R.id.option_check);
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        VoteOptionRes voteOptionRes = (VoteOptionRes) buttonView.getTag();
                        if (voteOptionRes != null) {
                            if (isChecked) {
                                mCheckedList.add(voteOptionRes);
                            } else {
                                mCheckedList.remove(voteOptionRes);
                            }
                        }

                    }
                });
                return new RecyclerView.ViewHolder(inflate) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                View view = holder.itemView;
                ImageView imageView = (ImageView) view.findViewById(R.id.option_image);

                // The image address is the base URL concatenated with imageUrl, and Glide loads it
                // into the card asynchronously.
                String iva = NetConstant.WEB_IMAGE_URL + getOption(position).imageUrl;
                Glide.with(mContext).load(iva).into(imageView);


                CheckBox radioButton = (CheckBox) view.findViewById(R.id.option_check);

                radioButton.setText(getOption(position).title);
                // The tag is set before setChecked, so the listener that setChecked fires sees
                // this card's option.
                radioButton.setTag(getOption(position));

                if (mCheckedList.contains(getOption(position))) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }

            }

        };
    }
}
