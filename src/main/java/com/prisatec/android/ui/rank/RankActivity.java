/*
 * Builds its screen entirely in code: a RecyclerView whose inline adapter shows each entry of
 * users as a numbered text row. onCreate starts one request for the first 50 entries of the daily
 * ranking. onRank adds them to users on the main thread and refreshes the adapter. onDestroy
 * disposes the request, and a tapped row opens DetailsActivity for that user's uin.
 */
package com.prisatec.android.ui.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisatec.android.R;
import com.prisatec.android.network.ApiClient;
import com.prisatec.android.network.model.ApiResponse;

import com.prisatec.android.ui.details.DetailsActivity;
import com.prisatec.android.ui.rank.model.RankList;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Today's ranking of hosts; a row opens the host's profile.
 */
public class RankActivity extends AppCompatActivity {

    /**
     * Backs the adapter; only onRank adds to it, on the main thread.
     */
    private final List<RankList.RankUser> users = new ArrayList<>();
    private Disposable rankRequest;

    public static void start(Context context) {
        Intent intent = new Intent(context, RankActivity.class);
        // Starting an activity from a non-Activity context needs NEW_TASK, so the flag is added
        // only then.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Padding is in raw pixels, not dp.
                row.setPadding(32, 24, 32, 24);
                row.setTextColor(getColor(R.color.chat_text));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                RankList.RankUser user = users.get(position);
                ((TextView) holder.itemView).setText(getString(R.string.rank_row, position + 1, user.getNickname()));
                holder.itemView.setOnClickListener(v -> DetailsActivity.start(RankActivity.this, user.getUin(), position, 1000));
            }

            @Override
            public int getItemCount() {
                return users.size();
            }
        });
        setContentView(list);
        // Page 1 and size 50 come before the request id and timestamp here. Errors are only
        // printed, and the list stays empty.
        rankRequest = ApiClient.getApi().getCharmersDaily(1, 50, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onRank(response, list), Throwable::printStackTrace);
    }

    @Override
    protected void onDestroy() {
        if (rankRequest != null) {
            rankRequest.dispose();
        }
        super.onDestroy();
    }

    private void onRank(ApiResponse<RankList> response, RecyclerView list) {
        // Null data or a null list leaves the screen empty.
        if (response.getData() != null && response.getData().getList() != null) {
            users.addAll(response.getData().getList());
            // A full refresh is needed because the added rows have no tracked positions.
            list.getAdapter().notifyDataSetChanged();
        }
    }
}
