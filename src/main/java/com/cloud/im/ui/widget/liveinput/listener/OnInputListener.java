package com.cloud.im.ui.widget.liveinput.listener;

import com.cloud.im.model.input.InputItem;

import java.util.List;

/**
 * What the live input dialog reports: a sent text, a text change, the panel opening or closing.
 */
public interface OnInputListener {
    void onSend(String text, List<InputItem> items);

    void onTextChanged(String text);

    void onPanelToggle(boolean show);
}
