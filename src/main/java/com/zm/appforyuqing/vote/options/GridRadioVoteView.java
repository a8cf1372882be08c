/*
 * Single-choice question shown as a two-column grid of image cards with radio buttons. Each
 * button's tag holds its adapter position. A click stores that position in RadioIndex and the
 * matching option in mSelectedOption, both inherited from RadioVoteView. The click then redraws
 * the whole list, so only the card at RadioIndex stays checked.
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
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.zm.appforyuqing.R;
import com.zm.appforyuqing.net.NetConstant;
import com.zm.appforyuqing.utils.GridSpacingItemDecoration;
import com.zm.appforyuqing.vote.options.adapter.OptionAdapter;

public class GridRadioVoteView extends RadioVoteView {


    public GridRadioVoteView(Context context, @Nullable ViewGroup container) {
        super(context, container);
    }

    /**
     * Uses the same non-scrolling, auto-measured two-column grid and 13 dp / 23 dp spacing as
     * GridCheckVoteView, set up without calling super.
     */
    @Override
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
        });
        mVoteListView.setAdapter(getOptionAdapter());
        mVoteListView.addItemDecoration(new GridSpacingItemDecoration(2, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13, mContext.getResources().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23, mContext.getResources().getDisplayMetrics()), true, true));

    }

    @Override
    protected OptionAdapter createOptionAdapter() {
        return new OptionAdapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View inflate = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.vote_item_grid_radio, parent, false);
                RadioButton radioButton = (RadioButton) inflate.findViewById(R.id.option_radio);
                // A click listener is used instead of a change listener, so setChecked during
                // binding does not change the selection.
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RadioButton radioButton1 = (RadioButton) v;
                        if (radioButton1.isChecked()) {
                            // The tag is the position set in onBindViewHolder, read back as text
                            // and parsed; for example, tapping the third card gives RadioIndex 2.
                            RadioIndex = Integer.parseInt(radioButton1.getTag().toString());
                            mSelectedOption = getOption(RadioIndex);
                            // The full refresh unchecks the previously selected card, because
                            // radio buttons in separate rows are not grouped with each other.
                            notifyDataSetChanged();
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
                String iva = NetConstant.WEB_IMAGE_URL + getOption(position).imageUrl;

                Glide.with(mContext).load(iva).into(imageView);

                RadioButton radioButton = (RadioButton) view.findViewById(R.id.option_radio);

                // The position tag is refreshed on every bind because holders are reused for other
                // positions.
                radioButton.setTag(position);
                radioButton.setChecked(position == RadioIndex);
                radioButton.setText(getOption(position).title);

            }
        };
    }
}
