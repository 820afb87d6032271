/*
 * Holds gap-fill English questions about homes, health and animals, with four options per sentence
 * and the expected answer, in three arrays that share one index. Callers pass the same index to
 * getQuestion, the four getChoice methods and getCorrectAnswer to assemble one question. None of
 * these methods checks the index or computes anything. Keeping the arrays in step is the one rule
 * the code depends on.
 */
package com.rendadex.primaryfifthexams.ExamClassSem2;

public class P5EnglishFinalPart2ExamSem2Class {

    /**
     * Public and static, so all instances share these texts and they can be read without one. For
     * example, index 4, "The trees give us ……………. and shade.", has the options milk, shelter,
     * meat, spoons and the answer "shelter".
     */
    public static String mQuestions[] = {"The honey that ……………. Use is a special honey.",
            "You can mix honey with milk to make your ……………. better.",
            "A ……………. lives in Australia. It jumps on two legs.",
            "You should have a ……………. diet.",
            "The trees give us ……………. and shade.",
            "I have a headache. My ……………. hurts.",
            "The ……………. is on the top of the house.",
            "This new house is ……………., it is good for the environment.",
            "My mom uses the ……………. to bake a cake.",
            "We sit together and watch TV in the …………….",
            "We need a ……………. to travel to another country.",
            "Doctors wear medical ……………. at the hospital.",
            "There is a big oven in the …………….",
            "The ……………. helps the players practice well at the club.",
            "People in Ancient Egypt used mud ……………. to build their houses.",
            "You should take medicine to ……………. your wounds.",
            "She went to the dentist because she has a/ an …………….",
            "I went to the wildlife ……………. and saw many animals.",
            "The ……………. is a medical care to help you get better.",
            "Playing sport at school is a good way to …………….",
            "We have dinner at the …………….",
            "A ……………. can’t fly, but it can swim.",
            "It’s important to eat ……………. foods.",
            "We can do lots of things to ……………. our health.",
            "You should do some ……………. every day.",
            "It’s important to keep your body …………….",
            "This bag is a ……………. from my aunt.",
            "A ……………. is a little wind.",
            "We can see a great view from our …………….",
            "I ……………. a bedroom with my sister.",
            "A ……………. from a hospital in India turn the corridors into classrooms.",
            "The family members become the ……………. in this hospital.",
            "This idea helps the families to care for their …………….",
            "The families can ……………. a bandage.",
            "Adel is very ……………. He helps his friends.",
            "We sleep in a …………….",
            "My head hurts. I have a ……………."};

    /**
     * Four options per row, read from columns 0 to 3; blank lines between rows add no entries.
     * Options can be phrases, such as "look after" at index 23 or "living room" at index 6.
     */
    public String[][] mChoices = {{"architects", "farmers", "doctors", "actors"},
            {"fever", "stomachache", "headache", "cough"},
            {"kangaroo", "lion", "snail", "bat"},
            {"fat", "fast", "salty", "balanced"},
            {"milk", "shelter", "meat", "spoons"},
            {"ear", "tooth", "foot", "head"},
            {"living room", "roof", "kitchen", "cushion"},
            {"boring", "dangerous", "frightening", "ecological"},
            {"oven", "shower", "closet", "book"},
            {"closet", "bathroom", "living room", "balcony"},
            {"passport", "password", "home", "library"},
            {"sunscreen", "gloves", "soap", "scissors"},
            {"kitchen", "bathroom", "living room", "bedroom"},
            {"dentist", "coach", "vet", "farmer"},
            {"mats", "bricks", "fridge", "baskets"},
            {"heat", "heal", "head", "meet"},
            {"backache", "earache", "toothache", "cough"},
            {"home", "hospital", "school", "park"},
            {"wound", "treatment", "cut", "sunburn"},
            {"sleep", "look", "bake", "exercise"},
            {"bank", "museum", "hospital", "restaurant"},
            {"bat", "bird", "parrot", "penguin"},
            {"fast", "healthy", "sweet", "expensive"},
            {"exercise", "make", "look after", "eat"},
            {"friends", "research", "cookies", "exercise"},
            {"moving", "relaxing", "sleeping", "running"},
            {"toy", "room", "gift", "closet"},
            {"sky", "breeze", "sun", "cloud"},
            {"oven", "closet", "balcony", "ball"},
            {"do", "share", "give", "work"},
            {"team", "staff", "family", "group"},

            {"teachers", "traders", "students", "guides"},

            {"relatives", "teachers", "doctors", "neighbors"},

            {"make", "check", "break", "change"},
            {"ugly", "friendly", "lazy", "angry"},
            {"kitchen", "bathroom", "living room", "bedroom"},
            {"headache", "stomachache", "backache", "earache"}};

    /**
     * Each answer must match one option's text exactly, including spaces, as in "look after" and
     * "living room". "exercise" occurs at indexes 19 and 24 because answers belong to positions
     * and need not be unique.
     */
    public String mCorrectAnswers [] = {"doctors", "cough", "kangaroo", "balanced", "shelter", "head", "roof",
            "ecological", "oven", "living room","passport", "gloves", "kitchen", "coach", "bricks", "heal",
            "toothache", "park", "treatment", "exercise", "restaurant", "penguin", "healthy", "look after", "exercise",
            "relaxing", "gift", "breeze", "balcony", "share", "staff", "teachers", "relatives", "change",
            "friendly", "bedroom", "headache"};


    /**
     * Returns the question text with no bounds check, so an index past the last entry throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getQuestion (int index)
    {
        return mQuestions[index];
    }

    /**
     * Returns column 0; for index 2 this is "kangaroo", which is also the correct answer.
     */
    public String getChoice1 (int index)
    {
        return mChoices[index][0];
    }


    /**
     * Returns column 1; for index 4 it returns "shelter", matching getCorrectAnswer(4).
     */
    public String getChoice2 (int index)
    {
        return mChoices[index][1];
    }

    /**
     * Returns column 2; for index 23 it returns "look after", a two-word option.
     */
    public String getChoice3 (int index)
    {
        return mChoices[index][2];
    }

    /**
     * Returns column 3; for index 3 this is "balanced", the answer to the diet question.
     */
    public String getChoice4 (int index)
    {
        return mChoices[index][3];
    }

    /**
     * Returns the answer text, which is stored apart from mChoices and agrees with an option only
     * while both arrays keep the same order.
     */
    public String getCorrectAnswer (int index)
    {
        return mCorrectAnswers[index];
    }


}
