package com.cloud.im.model.message;

import java.util.List;

/**
 * A scripted question with answers to pick from; answered once the user picked one.
 */
public class QuestionExtension extends ExtensionData {
    public String questionId;
    public List<QuestionAnswer> answers;
    public boolean isAnswered;
}
