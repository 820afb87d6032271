/*
 * Holds a fixed bank of fill-in-the-blank English questions, each with four choices and one
 * correct answer, and hands them out by position. The three arrays are parallel: question i,
 * choice row i and answer i form one item, so each array holds 25 entries here. Any edit must
 * insert or remove at the same position in all three, or later items show the wrong choices and
 * answer. The getters only index into these arrays and check nothing, so a caller picks one index
 * from 0 to 24 and reads the question, the four choices and the answer with that same index.
 */
package com.rendadex.primaryfifthexams.ExamClassSem2;

public class P5EnglishUnit11Part1ExamSem2Class {

    /**
     * Static, so every instance shares one question array, while the choices and answers below
     * belong to each instance. Each text marks its blank with a run of dots.
     */
    public static String[] mQuestions = {
            "We can’t travel to a different country without a …………….",
            "We go on different rides in the …………….",
            "I ……………. an email from my aunt yesterday.",
            "My ……………. is heavy because there are a lot of clothes in it.",
            "The ……………. Help tourists know about our history and culture.",
            "A ……………. Is a book in which you write down things that happen to you each day.",
            "We will visit the Abu Jaber Museum and ……………. the history of As-Salt.",
            "Many people ……………. through the streets in Khan El-Khalili.",
            "Noha was feeling a bit ……………., because she couldn’t go on vacation.",
            "We can sit on ……………. in the park.",
            "Lunch is our main ……………. of the day.",
            "The children play football in the …………….",
            "When we travel, we put our clothes in a …………….",
            "……………. and passports are things we take on vacation.",
            "I ……………. An email from my friend Noha about her vacation.",
            "Many tourists like ……………. to enjoy coral reefs.",
            "We need a ……………. to travel by plane.",
            "We put our clothes in the ……………. When we travel to another country.",
            "The ……………. Help tourists know more information about Egypt.",
            "A ……………. Is a place where we can stay in on vacation.",
            "We should have ……………. to travel to London.",
            "She packed a small ……………. for the weekend.",
            "I always take my ……………., so I can take photos.",
            "We go to the park ……………. Fridays.",
            "Reem’s birthday is ……………. December 4th."

    };


    /**
     * Each row has exactly four entries, which getChoice1 to getChoice4 read as columns 0 to 3.
     * The correct word's column is not fixed: "received" is column 1 in row 2 but column 2 in row
     * 14.
     */
    public String[][] mChoices = {
            {"camera", "passport", "phone", "computer"},
            {"swimming pool", "theme park", "sandcastles", "playground"},
            {"packed", "received", "wrote", "sent"},
            {"camera", "ticket", "suitcase", "bottle"},
            {"farmers", "tour guides", "dentists", "vets"},
            {"story", "dairy", "diary", "poem"},
            {"discover", "carry", "head", "drive"},
            {"jump", "wander", "run", "fly"},
            {"high", "low", "tall", "short"},
            {"playgrounds", "flowers", "trees", "benches"},
            {"ticket", "diary", "flight", "meal"},
            {"hospital", "restaurant", "library", "playground"},
            {"passport", "ticket", "suitcase", "camera"},
            {"Cameras", "Beaches", "Cities", "Museums"},
            {"explored", "enjoyed", "received", "studied"},
            {"jumping", "climbing", "snorkeling", "walking"},
            {"passport", "password", "home", "library"},
            {"suitcase", "pencil case", "pot", "book"},
            {"doctors", "farmers", "teachers", "tour guides"},
            {"bank", "hospital", "hotel", "school"},
            {"candies", "tickets", "ice cream", "games"},
            {"suitcase", "roof", "floor", "garden"},
            {"camera", "sunglasses", "ticket", "bottle"},
            {"at", "on", "in", "under"},
            {"by", "on", "in", "at"},
    };


    /**
     * Each entry is spelled and cased exactly like one entry of the matching choice row, for
     * example "Cameras" at index 13 with a capital C, so the right choice can be found by
     * comparing strings.
     */
    public String[] mCorrectAnswers = {


            "passport",
            "theme park",
            "received",
            "suitcase",
            "tour guides",
            "diary",
            "discover",
            "wander",
            "low",
            "benches",
            "meal",
            "playground",
            "suitcase",
            "Cameras",
            "received",
            "snorkeling",
            "passport",
            "suitcase",
            "tour guides",
            "hotel",
            "tickets",
            "suitcase",
            "camera",
            "on",
            "on"
    };


    /**
     * An index outside 0 to 24 throws ArrayIndexOutOfBoundsException instead of returning null,
     * and the same holds for every getter in this class.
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
