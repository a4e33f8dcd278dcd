/*
 * Lists reward tasks. Each row's text and icon are found by resource names built from the task id,
 * and the status sets the action button and the completed mark. Both lookups keep the row's
 * existing value when the name matches no resource.
 */
package com.prisatec.android.ui.signin;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisatec.android.SocialApplication;
import com.prisatec.android.base.recyclerview.BaseViewHolder;
import com.prisatec.android.binding.ItemTaskBinding;
import com.prisatec.android.network.model.RewardTaskData;
import com.prisatec.android.util.ResourceUtils;

/**
 * Rows for RewardTaskData.Task items, each bound through TaskViewHolder.bindTask.
 */
public class TaskAdapter
    extends com.d.a.a.a.b_2 {

  public TaskAdapter() {
    super(null);
  }

  /**
   * Both overrides only forward with casts; any other item or holder type throws
   * ClassCastException.
   */
  @Override protected com.d.a.a.a.c_2 a(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override protected void a(com.d.a.a.a.c_2 holder, Object item) {
    bindItem((TaskViewHolder) holder, (RewardTaskData.Task) item);
  }

  protected TaskViewHolder createHolder(ViewGroup parent, int viewType) {
    return new TaskViewHolder(
        ItemTaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  protected void bindItem(TaskViewHolder holder, RewardTaskData.Task item) {
    holder.bindTask(item);
  }

  public class TaskViewHolder extends BaseViewHolder<ItemTaskBinding, Object> {

    public TaskViewHolder(ItemTaskBinding binding) {
      super(binding);
    }

    @Override public void bind(Object item) {
      bindTask((RewardTaskData.Task) item);
    }

    public void bindTask(RewardTaskData.Task task) {
      super.bind(task);
      int action = 0;
      // For id 7 the name is "tv_task_content_7". With no such string, getIdentifier returns 0 and
      // getString(0) throws NotFoundException. The catch then keeps the server's content text.
      String index = "tv_task_content_" + task.getId();
      String contentText = task.getContent();

      try {
        int key = ResourceUtils.getResources().getIdentifier(index, "string", SocialApplication.getAppContext().getPackageName());
        contentText = ResourceUtils.getResources().getString(key);
      } catch (Resources.NotFoundException e) {
        e.printStackTrace();
      }

      binding.contentTv.setText(contentText);
      binding.actionTv.setText(String.valueOf(task.getReward()));

      // 1 shows a disabled button, 2 an enabled one, and 3 the completed mark instead. Any other
      // status leaves visibilities as they were, which may be from a previous bind.
      switch (task.getStatus()) {
        case 1:
          binding.actionTv.setEnabled(false);
          binding.actionTv.setVisibility(View.VISIBLE);
          binding.completedIv.setVisibility(View.INVISIBLE);
          break;
        case 2:
          binding.actionTv.setEnabled(true);
          binding.actionTv.setVisibility(View.VISIBLE);
          binding.completedIv.setVisibility(View.INVISIBLE);
          break;
        case 3:
          binding.actionTv.setEnabled(false);
          binding.actionTv.setVisibility(View.INVISIBLE);
          binding.completedIv.setVisibility(View.VISIBLE);
          break;
        default:
          break;
      }

      String iconTag = "img_task_" + task.getId();
      try {
        // getIdentifier returns 0 when no drawable is named "img_task_<id>", so action > 0 means a
        // match; otherwise the current icon stays.
        action =
            ResourceUtils.getResources().getIdentifier(iconTag, "drawable", SocialApplication.getAppContext().getPackageName());
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (action > 0) {
        binding.iconIv.setImageResource(action);
      }
      c(binding.actionTv.getId());
    }
  }
}
