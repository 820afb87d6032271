/*
 * Holds a short five-item quiz on a reading passage, in the same three-array layout as the other
 * question banks. Position i of the question, option and key arrays forms one item, and the
 * getters read those positions directly.
 */
package com.rendadex.primaryfifthexams.ExamClassSem2;

public class P5EnglishStoryExamSem2Class {

    /**
     * Five items, indexes 0 to 4. The blank line and the comma after the last sentence add no
     * element.
     */
    public static String mQuestions [] = {

            "The group of ……………. found the skeleton.",
            "The archaeologists’ job helps us ……………. about the past.",
            "Dad shows the photos and Ramy shows him the …………….",
            "The bones that Ramy saw were a type of ancient …………….",
            "It’s important to look around us …………….",

    };

    public String mChoices [][] = {
            {"architects", "archaeologists", "vets", "doctors"},
            {"learn", "play", "say", "sell"},
            {"map", "food", "ball", "book"},
            {"lion", "tiger", "bear", "ibex"},
            {"badly", "carefully", "slowly", "fast"},


    };
    /**
     * Keys are option text, and each matches one string in the corresponding row. Index 3, "ibex",
     * is the fourth option of its row.
     */
    public String mCorrectAnswers[] = {
            "archaeologists", //0
            "learn",             //1
            "map",               //2
            "ibex",              //3
            "carefully"         //4

    };

    /**
     * Any index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    public String getQuestion(int index) {
        return mQuestions[index];
    }

    public String getChoice1(int index) {
        return mChoices[index][0];
    }

    public String getChoice2(int index) {
        return mChoices[index][1];
    }

    public String getChoice3(int index) {
        return mChoices[index][2];
    }

    public String getChoice4(int index) {
        return mChoices[index][3];
    }

    public String getCorrectAnswer(int index) {
        return mCorrectAnswers[index];
    }
}
