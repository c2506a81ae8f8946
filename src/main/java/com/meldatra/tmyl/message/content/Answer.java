package com.meldatra.tmyl.message.content;

import java.io.Serializable;

/**
 * One of a question message's answers.
 */
public class Answer implements Serializable {
}
