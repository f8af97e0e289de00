// Stand-in for the Instabug SDK's survey model (the SDK is not used: the files that carry its parts
// call internals of one build that no published artifact matches), written from the calls in
// survey/ and app/survey/.
package com.instabug.survey.models;

import java.io.Serializable;
import java.util.ArrayList;

import questions.Question;

/**
 * A survey: its kind, its questions (which carry the answers) and whether the user may close it.
 */
public class Survey implements Serializable {
    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_NPS = 1;
    public static final int TYPE_STORE_RATING = 2;

    private final int type;
    private final boolean dismissible;
    private final ArrayList<Question> questions;

    public Survey(int type, boolean dismissible, ArrayList<Question> questions) {
        this.type = type;
        this.dismissible = dismissible;
        this.questions = questions;
    }

    public int getType() {
        return type;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public boolean isNPSSurvey() {
        return type == TYPE_NPS;
    }

    public boolean isStoreRatingSurvey() {
        return type == TYPE_STORE_RATING;
    }

    public boolean isDismissible() {
        return dismissible;
    }
}
