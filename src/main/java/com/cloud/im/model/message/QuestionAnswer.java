/*
 * One selectable answer of a scripted question, with its id and text.
 */
package com.cloud.im.model.message;

import java.io.Serializable;

public class QuestionAnswer implements Serializable {
    public String answerId;
    public String scriptMessageId;
    public String text;
}
