package com.prisatec.android.network.model;

import java.io.Serializable;

public class TaskListResponse implements Serializable {

    public static class Task implements Serializable {
    }
}
