package com.cloud.im.model.input;

/**
 * A piece of what the live input produced besides text (an emoji or a mention).
 */
public class InputItem {
}
