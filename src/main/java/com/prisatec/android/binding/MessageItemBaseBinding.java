/*
 * Gives typed access to the views of a message row. These are a parent container, a timer text,
 * and three groups (image, voice, response), each made of an icon, a done icon and a progress
 * text. Subclasses pass every view in once through the constructor. It forwards the root and local
 * field count to ViewDataBinding, then stores the views in public final fields.
 */
package com.prisatec.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MessageItemBaseBinding extends ViewDataBinding {
    public final LinearLayout parent;
    public final ImageView image;
    public final ImageView imageDone;
    public final TextView imageProgress;
    public final ImageView response;
    public final ImageView responseDone;
    public final TextView responseProgress;
    public final TextView timer;
    public final ImageView voice;
    public final ImageView voiceDone;
    public final TextView voiceProgress;

    /**
     * Eleven views follow localFieldCount. Callers must keep this order, because swapping two
     * arguments of the same type (ImageView or TextView) would still compile.
     */
    protected MessageItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout parent
        , ImageView image
        , ImageView imageDone
        , TextView imageProgress
        , ImageView response
        , ImageView responseDone
        , TextView responseProgress
        , TextView timer
        , ImageView voice
        , ImageView voiceDone
        , TextView voiceProgress
    ) {
        super(bindingComponent, root, localFieldCount);
        this.parent = parent;
        this.image = image;
        this.imageDone = imageDone;
        this.imageProgress = imageProgress;
        this.response = response;
        this.responseDone = responseDone;
        this.responseProgress = responseProgress;
        this.timer = timer;
        this.voice = voice;
        this.voiceDone = voiceDone;
        this.voiceProgress = voiceProgress;
    }

}
