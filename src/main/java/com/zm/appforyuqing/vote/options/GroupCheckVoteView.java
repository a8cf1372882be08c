/*
 * Matrix-style question. A header row lists the column choices from getTitleList, and each
 * following row shows one option's title with one check box per column. Chosen cells are kept in
 * reqOptions as entries whose id is the row option's id and whose horizontalOptions are the chosen
 * columns. Binding reads these entries to restore checks, clicks add or remove cells, updateResult
 * loads saved entries and getResult copies them out. Row positions are offset by one from option
 * indexes to leave room for the header row.
 */
package com.zm.appforyuqing.vote.options;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.vote.options.adapter.OptionAdapter;
import com.zm.appforyuqing.vote.vo.VoteOptionRes;
import com.zm.appforyuqing.vote.vo.VoteRes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GroupCheckVoteView extends BaseListVoteView {
    private final String TAG = "GroupCheckVoteView";


    public GroupCheckVoteView(Context context, @Nullable ViewGroup container) {
        super(context, container);
    }

    @Override
    protected OptionAdapter createOptionAdapter() {
        return new OptionAdapter() {

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Log.d(TAG, "onCreateViewHolder() returned: ");
                View inflateview;
                // view type 2 is the header row with the column titles
                if (viewType == 2) {
                    inflateview = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.vote_item_grid_title, parent, false);

                } else
                    inflateview = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.vote_item_group_checkbox, parent, false);
                return new RecyclerView.ViewHolder(inflateview) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);

                View itmeView = holder.itemView;

                // The column labels are rebuilt on each bind and cleared first, so a reused header
                // row does not pile up labels. Each TextView gets weight 1, so the columns share
                // the width equally.
                if (holder.getItemViewType() == 2) {       //title条目处理
                    LinearLayout linearLayout = (LinearLayout) itmeView.findViewById(R.id.horizontal_title);
                    linearLayout.removeAllViews();
                    for (VoteOptionRes voteOptionRes : getTitleList()
                            ) {

                        TextView textView = new TextView(mContext);
                        textView.setText(voteOptionRes.title);
                        linearLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));

                    }

                } else {        //list CheckBox 条目处理
                    TextView optionTitleView = (TextView) itmeView.findViewById(R.id.option_title);
                    // Position 1 shows option 0, position 2 shows option 1, and so on.
                    optionTitleView.setText(getOption(position - 1).title);
                    LinearLayout linearLayout = (LinearLayout) itmeView.findViewById(R.id.optionsidtem);
                    // The cells are rebuilt on each bind, and removing the old ones first keeps
                    // one check box per column.
                    linearLayout.removeAllViews();

                    for (VoteOptionRes voteOptionRes : getTitleList()
                            ) {

                        // Each cell carries two tags: key1 holds the row option and key2 holds the
                        // column option, and the click listener reads both back.
                        CheckBox radioButton = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.vote_item_check, null);
                        radioButton.setText("");
                        linearLayout.addView(radioButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                        radioButton.setTag(R.id.key1, getOption(position - 1));
                        radioButton.setTag(R.id.key2, voteOptionRes);
                        // A cell is checked when an entry with the row's id lists the column's id
                        // among its horizontalOptions. Otherwise setChecked is not called.
                        if (!reqOptions.isEmpty()) {
                            for (VoteOptionRes v1 : reqOptions
                                    ) {
                                if (v1.id.equals(getOption(position - 1).id)) {
                                    for (VoteOptionRes child : v1.horizontalOptions
                                            ) {
                                        if (child.id.equals(voteOptionRes.id)) {
                                            radioButton.setChecked(true);
                                        }
                                    }
                                }


                            }
                        }

                        // A click listener is used, so the setChecked call during binding records
                        // nothing.
                        radioButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CheckBox checkBox = (CheckBox) v;
                                if (checkBox.isChecked()) {
                                    VoteOptionRes answerOption = (VoteOptionRes) checkBox.getTag(R.id.key2);
                                    VoteOptionRes questionOption = (VoteOptionRes) checkBox.getTag(R.id.key1);

                                    // On check, the row's existing chosen-column list is reused if
                                    // an entry with that id exists, with the last match winning;
                                    // otherwise a new list is started. The column is appended, and
                                    // a new entry wrapping that list is added to reqOptions. For
                                    // example, checking B in a row that already has A gives a new
                                    // entry whose list is [A, B] and is shared with the earlier
                                    // entry.
                                    List<VoteOptionRes> answers = new ArrayList<>();
                                    for (VoteOptionRes v1 : reqOptions
                                            ) {
                                        if (v1.id.equals(questionOption.id)) {
                                            answers = v1.horizontalOptions;
                                        }
                                    }
                                    answers.add(answerOption);
                                    VoteOptionRes voteOptionRes1 = new VoteOptionRes();
                                    voteOptionRes1.horizontalOptions = answers;
                                    voteOptionRes1.id = questionOption.id;
                                    reqOptions.add(voteOptionRes1);
                                } else {

                                    // On uncheck, the column is removed from every entry with the
                                    // row's id. Entries whose list becomes empty stay in the set.
                                    for (VoteOptionRes v1 : reqOptions
                                            ) {
                                        if (v1.id.equals(((VoteOptionRes) checkBox.getTag(R.id.key1)).id)) {

                                            v1.horizontalOptions.remove(checkBox.getTag(R.id.key2));
                                        }
                                    }

                                }

                            }
                        });
                    }
                }

            }
        };
    }

    /**
     * Initialised after the base constructor has run; the adapter reads it only later, when rows
     * are bound.
     */
    Set<VoteOptionRes> reqOptions = new HashSet<>();

    @Override
    public void getResult(VoteRes resultMap) {
        super.getResult(resultMap);
        // Entries are written in set iteration order, including any whose horizontalOptions have
        // become empty.
        List<VoteOptionRes> options = new ArrayList<>();
        for (VoteOptionRes v : reqOptions
                ) {

            options.add(v);

        }

        resultMap.options = options;


    }

    @Override
    public void updateResult(VoteRes resultMap) {
        super.updateResult(resultMap);
        // Saved entries are added as they are, without matching ids against the current options. A
        // null or empty list adds nothing.
        if (resultMap.options != null && !resultMap.options.isEmpty())
            for (VoteOptionRes v : resultMap.options
                    ) {
                reqOptions.add(v);
            }

    }


}
