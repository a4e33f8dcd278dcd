/*
 * Pages through task levels, one page per TaskLevelItem, each showing three tasks (report
 * duration, invite count, anchor time) with their text and their finished or unfinished images.
 * Progress values come from the single TaskLevelData and each level's thresholds from its item; a
 * task counts as finished when progress is at least the threshold. taskCount sets how many levels
 * are reached, and pages beyond it are drawn all unfinished. Reached pages are drawn all finished
 * at position 0 or when every task is met, and task by task otherwise.
 */
package com.prisatec.android.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.prisatec.android.R;
import com.prisatec.android.network.model.TaskLevelData;
import com.prisatec.android.network.model.TaskLevelItem;

import java.util.List;

public class TaskBannerAdapter extends PagerAdapter {

    /**
     * Taken from levelData at construction; the page count follows its size.
     */
    private List<TaskLevelItem> tasks;

    private TaskLevelData levelData;

    private Context context;

    /**
     * Highest reached level index; it is compared inclusively with page positions.
     */
    private int taskCount;


    public TaskBannerAdapter(TaskLevelData info, int taskCount, Context context) {
        this.levelData = info;
        this.tasks = info.getLevels();
        this.context = context;
        this.taskCount = taskCount;
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.adapter_item_task_banner, container, false);

        TaskLevelItem info = tasks.get(position);
        // Each task line is formatted from the level's threshold and the overall progress;
        // live_task_3 also takes the anchor count.
        String task01 = String.format(context.getResources().getString(R.string.live_task_1), String.valueOf(info.getReportDuration()), String.valueOf(levelData.getReportDuration()), String.valueOf(info.getReportDuration()));
        String task02 = String.format(context.getResources().getString(R.string.live_task_2), String.valueOf(info.getInviteCount()), String.valueOf(levelData.getInviteCount()), String.valueOf(info.getInviteCount()));
        String task03 = String.format(context.getResources().getString(R.string.live_task_3), String.valueOf(info.getAnchorTime()), String.valueOf(info.getAnchorCount()), String.valueOf(levelData.getAnchorTime()), String.valueOf(info.getAnchorTime()));
        TextView report_task01_tv = view.findViewById(R.id.report_task1_tv);
        TextView report_task02_tv = view.findViewById(R.id.report_task2_tv);
        TextView report_task03_tv = view.findViewById(R.id.report_task3_tv);
        // Text views and task names do not share numbers: view 1 shows invites, view 2 anchor time
        // and view 3 report duration. This matches the image ids used in setTaskImages.
        report_task01_tv.setText(task02);
        report_task02_tv.setText(task03);
        report_task03_tv.setText(task01);

        int reportDuration = levelData.getReportDuration();
        int inviteCount = levelData.getInviteCount();
        int anchorTime = levelData.getAnchorTime();
        // All three must hold. For example, thresholds 60, 5, 30 against progress 60, 4, 30 give
        // false because invites fall short by one.
        boolean done = reportDuration >= info.getReportDuration() && inviteCount >= info.getInviteCount() && anchorTime >= info.getAnchorTime();
        // Example: taskCount 2 makes pages 0 to 2 reached and page 3 unreached.
        if (taskCount >= position) {//已到达的等级
            // Page 0 is always drawn finished once reached, whatever the progress.
            if (position == 0 || done) {//第一个等级或条件全部满足
                setAllTasksFinished(view);
            }else{
                setTaskImages(view, info, reportDuration, inviteCount, anchorTime);
            }
        } else {//未到达的等级
             setAllTasksUnfinished(view);
        }
        // The page is added to the container here and removed in destroyItem; isViewFromObject
        // relies on the returned object being this same view.
        container.addView(view);

        return view;
    }

    /**
     * Each task is checked on its own, so a page can mix finished and unfinished images. Report
     * duration maps to the task3 images, invites to task1 and anchor time to task2.
     */
    private void setTaskImages(View view, TaskLevelItem item, int reportDuration, int inviteCount, int anchorTime) {
        if (reportDuration >= item.getReportDuration()) {
            ((ImageView) view.findViewById(R.id.report_task3_iv)).setImageResource(R.drawable.ic_report_task3_finish);
            ((ImageView) view.findViewById(R.id.report_task3_flag_iv)).setImageResource(R.drawable.ic_report_task_finish);
        } else {
            ((ImageView) view.findViewById(R.id.report_task3_iv)).setImageResource(R.drawable.ic_report_task3);
            ((ImageView) view.findViewById(R.id.report_task3_flag_iv)).setImageResource(R.drawable.ic_report_task_unfinish);
        }
        if (inviteCount >= item.getInviteCount()) {
            ((ImageView) view.findViewById(R.id.report_task1_iv)).setImageResource(R.drawable.ic_report_task1_finish);
            ((ImageView) view.findViewById(R.id.report_task1_flag_iv)).setImageResource(R.drawable.ic_report_task_finish);
        } else {
            ((ImageView) view.findViewById(R.id.report_task1_iv)).setImageResource(R.drawable.ic_report_task1);
            ((ImageView) view.findViewById(R.id.report_task1_flag_iv)).setImageResource(R.drawable.ic_report_task_unfinish);
        }
        if (anchorTime >= item.getAnchorTime()) {
            ((ImageView) view.findViewById(R.id.report_task2_iv)).setImageResource(R.drawable.ic_report_task2_finish);
            ((ImageView) view.findViewById(R.id.report_task2_flag_iv)).setImageResource(R.drawable.ic_report_task_finish);
        } else {
            ((ImageView) view.findViewById(R.id.report_task2_iv)).setImageResource(R.drawable.ic_report_task2);
            ((ImageView) view.findViewById(R.id.report_task2_flag_iv)).setImageResource(R.drawable.ic_report_task_unfinish);
        }
    }


    /**
     * Sets both the task image and its flag image for all three tasks, with no progress check.
     */
    private void setAllTasksFinished(View view) {
        ((ImageView) view.findViewById(R.id.report_task3_iv)).setImageResource(R.drawable.ic_report_task3_finish);
        ((ImageView) view.findViewById(R.id.report_task3_flag_iv)).setImageResource(R.drawable.ic_report_task_finish);

        ((ImageView) view.findViewById(R.id.report_task1_iv)).setImageResource(R.drawable.ic_report_task1_finish);
        ((ImageView) view.findViewById(R.id.report_task1_flag_iv)).setImageResource(R.drawable.ic_report_task_finish);

        ((ImageView) view.findViewById(R.id.report_task2_iv)).setImageResource(R.drawable.ic_report_task2_finish);
        ((ImageView) view.findViewById(R.id.report_task2_flag_iv)).setImageResource(R.drawable.ic_report_task_finish);
    }

    /**
     * Same image pairs as setAllTasksFinished, all in their unfinished form.
     */
    private void setAllTasksUnfinished(View view) {
        ((ImageView) view.findViewById(R.id.report_task1_iv)).setImageResource(R.drawable.ic_report_task1);
        ((ImageView) view.findViewById(R.id.report_task1_flag_iv)).setImageResource(R.drawable.ic_report_task_unfinish);

        ((ImageView) view.findViewById(R.id.report_task2_iv)).setImageResource(R.drawable.ic_report_task2);
        ((ImageView) view.findViewById(R.id.report_task2_flag_iv)).setImageResource(R.drawable.ic_report_task_unfinish);

        ((ImageView) view.findViewById(R.id.report_task3_iv)).setImageResource(R.drawable.ic_report_task3);
        ((ImageView) view.findViewById(R.id.report_task3_flag_iv)).setImageResource(R.drawable.ic_report_task_unfinish);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

}
