/*
 * Groups tasks into two separate lists, newbie and daily, each holding TaskBean entries. The
 * getters return the stored lists themselves, so a caller that edits a returned list changes this
 * bean.
 */
package com.bean;

import java.util.List;

/** Newbie and daily task lists. */
public class TaskListBean {
    private List<TaskBean> taskNewbieList;
    private List<TaskBean> taskDailyList;

    public List<TaskBean> getTaskNewbieList() {
        return taskNewbieList;
    }

    public List<TaskBean> getTaskDailyList() {
        return taskDailyList;
    }

    /** One task: its code, state and award. */
    public static class TaskBean {
        private int id;
        private String taskCode;
        private String taskName;
        /**
         * status is a string and completed is a separate boolean. The class reads both as they
         * were filled and derives neither from the other.
         */
        private String status;
        /**
         * award is a plain int amount, kept as filled and never computed here.
         */
        private int award;
        private boolean completed;

        public int getId() {
            return id;
        }

        public String getTaskCode() {
            return taskCode;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getStatus() {
            return status;
        }

        public int getAward() {
            return award;
        }

        public boolean isCompleted() {
            return completed;
        }
    }
}
