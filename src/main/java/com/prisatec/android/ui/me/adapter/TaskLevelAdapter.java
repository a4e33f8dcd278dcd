/*
 * Draws each task level as one cell of a horizontal timeline: a level label, a dot, a background
 * bar and a progress bar. The progress bar fills in thirds, one third for each of the next level's
 * three requirements met by the user's counts. All widths derive from the screen width passed to
 * the constructor and from dpToPx sizes. The adapter position is compared with currentLevel to
 * pick the dot size, dot image and label color. Cell padding is mirrored for right-to-left
 * layouts, and setSelectedPosition enlarges one label.
 */
package com.prisatec.android.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.d.a.a.a.b_2;
import com.d.a.a.a.c_2;
import com.prisatec.android.R;
import com.prisatec.android.network.model.TaskLevelData;
import com.prisatec.android.network.model.TaskLevelItem;
import com.prisatec.android.util.DeviceUtils;

import java.util.List;

public class TaskLevelAdapter extends b_2<TaskLevelItem, c_2> {

    private int points, finishedTasks, totalTasks, pendingTasks;
    private List<TaskLevelItem> levels;
    private int currentLevel;
    private int lineOffset;
    private int selectedPosition;
    private int screenWidth;


    public TaskLevelAdapter(TaskLevelData data, int level, int width) {
        super(R.layout.adapter_item_task_level);
        points = data.getPoints();
        finishedTasks = data.getFinishedTasks();
        totalTasks = data.getTotalTasks();
        pendingTasks = data.getPendingTasks();
        levels = data.getLevels();
        currentLevel = level;
        screenWidth = width;
        // Distance from a dot's center to the next one, half the screen minus a tenth; for a width
        // of 1080 px this is 540 - 108 = 432.
        lineOffset = screenWidth / 2 - (int) (screenWidth * 0.1);
    }


    @Override
    protected void a(c_2 helper, TaskLevelItem item) {

        int level = item.getLevel();
        int position = helper.getAdapterPosition();

        // The dot at the current level is 20dp wide; every other dot is 12dp.
        int dotSpacing = getDotSpacing(position);
        int segmentWidth = getSegmentWidth(helper);
        // The bar spans the gap between this dot's edge and the next one's. For example, with
        // lineOffset 432, dotSpacing 40 px and segmentWidth 24 px, the result is 432 - 20 - 12 =
        // 400.
        int progressWidth = lineOffset - dotSpacing / 2 - segmentWidth / 2;


        // The first cell is padded so its dot starts at the screen center. The last cell keeps a
        // tenth of the screen plus half a dot on its far side and hides both bars, since no level
        // follows. RTL swaps left and right padding.
        if (DeviceUtils.isRtlLayout()) {
            if (position == 0) {
                helper.d(R.id.task_level_root).setPadding(0, 0, screenWidth / 2 - dotSpacing / 2, 0);
                helper.d(R.id.time_line_progress).setVisibility(View.VISIBLE);
                helper.d(R.id.time_line_progress_bg).setVisibility(View.VISIBLE);
            } else if (position == getItemCount() - 1) {
                helper.d(R.id.task_level_root).setPadding((int) (screenWidth * 0.1) + dotSpacing / 2, 0, 0, 0);
                helper.d(R.id.time_line_progress).setVisibility(View.INVISIBLE);
                helper.d(R.id.time_line_progress_bg).setVisibility(View.INVISIBLE);
            } else {
                helper.d(R.id.task_level_root).setPadding(0, 0, 0, 0);
                helper.d(R.id.time_line_progress).setVisibility(View.VISIBLE);
                helper.d(R.id.time_line_progress_bg).setVisibility(View.VISIBLE);
            }
        } else {
            if (position == 0) {
                helper.d(R.id.task_level_root).setPadding(screenWidth / 2 - dotSpacing / 2, 0, 0, 0);
                helper.d(R.id.time_line_progress).setVisibility(View.VISIBLE);
                helper.d(R.id.time_line_progress_bg).setVisibility(View.VISIBLE);
            } else if (position == getItemCount() - 1) {
                helper.d(R.id.task_level_root).setPadding(0, 0, (int) (screenWidth * 0.1) + dotSpacing / 2, 0);
                helper.d(R.id.time_line_progress).setVisibility(View.INVISIBLE);
                helper.d(R.id.time_line_progress_bg).setVisibility(View.INVISIBLE);
            } else {
                helper.d(R.id.task_level_root).setPadding(0, 0, 0, 0);
                helper.d(R.id.time_line_progress).setVisibility(View.VISIBLE);
                helper.d(R.id.time_line_progress_bg).setVisibility(View.VISIBLE);
            }
        }


        String levelStr = String.format(b.getResources().getString(R.string.live_report_task_level), String.valueOf(level));
        ((TextView) helper.d(R.id.time_line_right_level_tv)).setText(levelStr);


        // The selected cell's label is 16sp; all others are 12sp.
        if (selectedPosition == position) {
            ((TextView) helper.d(R.id.time_line_right_level_tv)).setTextSize(16);
        } else {
            ((TextView) helper.d(R.id.time_line_right_level_tv)).setTextSize(12);
        }


        ConstraintLayout.LayoutParams dotPara = (ConstraintLayout.LayoutParams) helper.d(R.id.time_line_dot_center).getLayoutParams();
        dotPara.width = dotSpacing;
        helper.d(R.id.time_line_dot_center).setLayoutParams(dotPara);


        ConstraintLayout.LayoutParams bgProgress = (ConstraintLayout.LayoutParams) helper.d(R.id.time_line_progress_bg).getLayoutParams();
        bgProgress.width = progressWidth;
        helper.d(R.id.time_line_progress_bg).setLayoutParams(bgProgress);


        // Cells at or before the current position get the finished color. Later cells get the
        // unfinished color and also hide the progress bar, overriding the visibility set above.
        if (currentLevel > position) {
            ((TextView) helper.d(R.id.time_line_right_level_tv)).setTextColor(b.getResources().getColor(R.color.live_report_level_finish));
        } else if (currentLevel == position) {
            ((TextView) helper.d(R.id.time_line_right_level_tv)).setTextColor(b.getResources().getColor(R.color.live_report_level_finish));
        } else {
            helper.d(R.id.time_line_progress).setVisibility(View.INVISIBLE);
            ((TextView) helper.d(R.id.time_line_right_level_tv)).setTextColor(b.getResources().getColor(R.color.live_report_level_unfinish));
        }


        updateDotImage(helper, position);


        ConstraintLayout.LayoutParams progressPara = (ConstraintLayout.LayoutParams) helper.d(R.id.time_line_progress).getLayoutParams();

        // Only a cell with a following level gets a non-zero progress bar; the last cell's bar is
        // set to zero width.
        if (position + 1 < levels.size()) {
            TaskLevelItem nextLevel = levels.get(position + 1);

            // The bar fills only when points reach at least one less than the next level's number;
            // otherwise it stays empty.
            if (points >= nextLevel.getLevel() - 1) {
                // Count how many of the next level's three requirements are already met
                int percent = 0;
                if (pendingTasks >= nextLevel.getRequiredPendingTasks()) {
                    percent += 1;
                }

                if (finishedTasks >= nextLevel.getRequiredFinishedTasks()) {
                    percent += 1;
                }

                if (totalTasks >= nextLevel.getRequiredTotalTasks()) {
                    percent += 1;
                }

                // Each met requirement fills a third; for example, two of three over a 400 px bar
                // gives (int)(400 * 2/3) = 266 px.
                progressPara.width = (int) ((double) progressWidth * (percent * 1.0f / 3));
                helper.d(R.id.time_line_progress).setLayoutParams(progressPara);
            } else {
                progressPara.width = 0;
                helper.d(R.id.time_line_progress).setLayoutParams(progressPara);
            }
        } else {
            progressPara.width = 0;
            helper.d(R.id.time_line_progress).setLayoutParams(progressPara);
        }

    }


    /**
     * The three-way branch yields 20dp only when position equals currentLevel, and 12dp for both
     * before and after.
     */
    private int getDotSpacing(int position) {
        int value;
        if (currentLevel > position) {
            value = DeviceUtils.dpToPx(12);
        } else if (currentLevel == position) {
            value = DeviceUtils.dpToPx(20);
        } else {
            value = DeviceUtils.dpToPx(12);
        }
        return value;
    }


    /**
     * Unlike the dot, this compares points with the next level's number, not the position with
     * currentLevel; it gives 20dp only on an exact match and 12dp for the last cell.
     */
    private int getSegmentWidth(c_2 helper) {
        int segmentWidth;
        if (helper.getAdapterPosition() + 1 < levels.size()) {
            int level = levels.get(helper.getAdapterPosition() + 1).getLevel();
            if (points > level) {
                segmentWidth = DeviceUtils.dpToPx(12);
            } else if (points == level) {
                segmentWidth = DeviceUtils.dpToPx(20);
            } else {
                segmentWidth = DeviceUtils.dpToPx(12);
            }
        } else {
            segmentWidth = DeviceUtils.dpToPx(12);
        }
        return segmentWidth;
    }


    private void updateDotImage(c_2 helper, int position) {
        if (currentLevel > position) {
            ((ImageView) helper.d(R.id.time_line_dot_center)).setImageResource(R.drawable.bg_time_line_dot);
        } else if (currentLevel == position) {
            TaskLevelItem currentItem = levels.get(position);
            // The current level counts as complete only when all three counts reach its own
            // requirements, which picks between the two current-dot images.
            boolean complete = pendingTasks >= currentItem.getRequiredPendingTasks() && finishedTasks >= currentItem.getRequiredFinishedTasks() && totalTasks >= currentItem.getRequiredTotalTasks();


            if (complete) {
                ((ImageView) helper.d(R.id.time_line_dot_center)).setImageResource(R.drawable.ic_time_line_current_undot);
            } else {
                ((ImageView) helper.d(R.id.time_line_dot_center)).setImageResource(R.drawable.ic_time_line_current_dot);
            }
        } else {
            ((ImageView) helper.d(R.id.time_line_dot_center)).setImageResource(R.drawable.bg_time_line_dot_white);
        }
    }


    /**
     * A full redraw is needed because both the old and the new selected labels change size.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
