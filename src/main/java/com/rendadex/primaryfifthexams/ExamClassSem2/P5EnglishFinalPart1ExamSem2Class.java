/*
 * Stores an English exam of gap-fill questions, each with four options and one correct answer, in
 * three arrays aligned by index. A caller chooses a position and reads that question's text,
 * options and answer through the getters, each a direct array read with no checking. Reordering,
 * adding or removing an entry in one array without doing the same in the other two misaligns every
 * later question.
 */
package com.rendadex.primaryfifthexams.ExamClassSem2;

public class P5EnglishFinalPart1ExamSem2Class {

    /**
     * Static, so every instance sees the same texts. For example, index 0, "Houses were made from
     * ……………. in Ancient Egypt.", pairs with straw, reed mats, plastic, mud bricks and the answer
     * "mud bricks".
     */
    public static String mQuestions [] = {"Houses were made from ……………. in Ancient Egypt.",
            "The blankets are in the …………….",
            "There are two bedrooms in our new …………….",
            "Take the cake out of the …………….",
            "It’s a wonderful view from my …………….",
            "There’s a lot of smoke which makes him …………….",
            "The doctor gave her a/ an ……………. so she is getting better. ",
            "The ……………. Will check my teeth." ,
            "My town is ……………. There are too many people.",
            "The trees give us ……………. and shade.",
            "He was ……………. because he didn’t thank his teachers.",
            "She ate some …………….",
            "I’m good at playing …………….",
            "Ali makes fun of his friend so he wants to …………….",
            "During his summer ……………., he visited Russia.",
            "I saw many ……………. in the museum.",
            "A lot of ……………. visit Egypt from all over the world.",
            "We put our clothes in a ……………. when we travel.",
            "When you travel abroad, you usually need a …………….",
            "I write daily in my …………….",
            "Each summer, millions of ……………. visit the museum.",
            "He was very ……………. because he missed the bus." ,
            "His grandma ……………. to Aswan last year." ,
            "My friends didn’t ……………. me last Monday" ,
            "Do you ……………. an earache?" ,
            "He ……………. a headache." ,
            "I don’t ……………. a toothache.",
            "Don’t ……………. the ball." ,
            "……………. to a doctor when you feel ill." ,
            "……………. Is the station, please?" ,
            "Go straight, ……………. left at the end of the road and the office is on your right." ,
            "……………. run on roads. It’s dangerous." ,
            "We are going cycling ……………. the weekend.",
            "Is your birthday ……………. Friday?",
            "The lion is very …………….",
            "Some types of honey contain things that can help to ……………. bacteria",
            "Honey helps wounds to heal more ……………."};

    /**
     * The blank lines between some rows add no entries; each row still holds exactly four options,
     * read from columns 0 to 3.
     */
    public String [][] mChoices = {{"straw", "reed mats", "plastic", "mud bricks"},
            {"elevator", "closet", "armchair", "oven"},
            {"school", "apartment", "village", "kitchen"},
            {"closet", "shower", "television", "oven"},
            {"elevator", "balcony", "armchair", "oven"},
            {"heal", "cough", "sell", "play"},
            {"television", "oven", "corridor", "injection"},
            {"vet", "dentist", "engineer", "mechanic"},
            {"free", "crowded", "empty", "quiet"},
            {"milk", "shelter", "spoons", "meat"},

            {"brave", "lazy", "ungrateful", "comfortable"},

            {"shelter", "books", "nuts", "branches"},
            
            {"grass", "land", "cheese", "chess"},
            {"recognize", "apologize", "encourage", "describe"},
            {"station", "vacation", "transportation", "information"},
            {"toys", "cars", "monuments", "doctors"},
            {"towns", "tourists", "squares", "factories"},
            {"suitcase", "passport", "hotel", "bench"},
            {"passport", "race", "stall", "sand"},
            {"diary", "dairy", "passport", "ticket"},
            {"stalls", "tickets", "tourists", "parks"},
            {"lucky", "unlucky", "luck", "luckily"},
            {"going", "go", "goes", "went"},
            {"visited", "visit", "visits", "visiting"},
            {"has", "have", "had", "having"},
            {"having", "have", "has", "is"},
            {"has", "have", "hasn’t", "haven’t"},
            {"throwing", "threw", "throws", "throw"},
            {"Go", "Went", "Going", "Goes"},
            {"While", "Where", "Who", "When"},
            {"turn", "turns", "turned", "turning"},
            {"Do", "Did", "Don’t", "Didn’t"},
            {"on", "in", "with", "to"},
            {"at", "in", "on", "to"},
            {"dangerous", "danger", "dangerously", "dangers"},
            {"increase", "kill", "help", "grow"},
            {"quickly", "happily", "quietly", "slowly"}};

    /**
     * Answers copy the option text character for character, including the curly apostrophe in
     * "Don’t" at index 31, so a string comparison with getChoice3(31) matches only while both keep
     * that same character. "tourists" appears at both 16 and 20 because each position stands
     * alone.
     */
    public String mCorrectAnswers [] = { "mud bricks", "closet", "apartment", "oven",
            "balcony", "cough", "injection", "dentist", "crowded", "shelter", "ungrateful", "nuts", "chess", "apologize",
            "vacation", "monuments", "tourists", "suitcase", "passport", "diary", "tourists", "unlucky", "went", "visit",
             "have", "has", "have", "throw", "Go", "Where", "turn", "Don’t", "on", "on", "dangerous", "kill", "quickly"};


    /**
     * Returns the question text; indexes outside 0 to mQuestions.length - 1 throw
     * ArrayIndexOutOfBoundsException.
     */
    public String getQuestion (int index)
    {
        return mQuestions[index];
    }

    /**
     * Returns column 0 of the row; for index 0 this is "straw".
     */
    public String getChoice1 (int index)
    {
        return mChoices[index][0];
    }


    /**
     * Returns column 1; for index 1 it is "closet", which is also that question's answer.
     */
    public String getChoice2 (int index)
    {
        return mChoices[index][1];
    }

    /**
     * Returns column 2; for index 2 it is "village", while the answer there is "apartment" in
     * column 1.
     */
    public String getChoice3 (int index)
    {
        return mChoices[index][2];
    }

    /**
     * Returns column 3; for index 0 it returns "mud bricks", the correct answer, so the right
     * option can sit in the last column.
     */
    public String getChoice4 (int index)
    {
        return mChoices[index][3];
    }

    /**
     * Returns the stored answer text, which is kept apart from mChoices and matches an option only
     * while both arrays list that question at the same position.
     */
    public String getCorrectAnswer (int index)
    {
        return mCorrectAnswers[index];
    }

}
