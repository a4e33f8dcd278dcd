package com.prisatec.android.base;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * The MVP pair that every screen contract extends. A view tells its context under one of several
 * names; each default asks the next, the last one answers for an activity or fragment itself.
 */
public interface BaseContract {

    interface BasePresenter<V> {

        void attachView(V view);

        void detachView();
    }

    interface BaseView {

        default Context getViewContext() {
            return getHostContext();
        }

        default Context getHostContext() {
            return getActivityContext();
        }

        default Context getActivityContext() {
            return getPayContext();
        }

        default Context getPayContext() {
            return getContext();
        }

        default Context getContext() {
            if (this instanceof Fragment) {
                return ((Fragment) this).getContext();
            }
            return this instanceof Context ? (Context) this : null;
        }
    }
}
