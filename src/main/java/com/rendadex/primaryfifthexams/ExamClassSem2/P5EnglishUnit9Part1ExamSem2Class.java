/*
 * Holds a fixed bank of 53 fill-in-the-blank English questions, each with four answer choices and
 * one correct answer, kept in three parallel arrays. One index picks an entry: the same position
 * gives the question text, the choices row, and the answer. Callers read entries only through
 * index-based getters, which read the arrays directly with no bounds check or copying. The arrays
 * are public and can be changed in place, so any edit must keep all three the same length and in
 * the same order.
 */
package com.rendadex.primaryfifthexams.ExamClassSem2;

public class P5EnglishUnit9Part1ExamSem2Class {


    /**
     * Each sentence marks its gap with a run of dots that the getters return unchanged. The array
     * is static, so all instances share one question list, while the choices and answers below are
     * separate copies for each instance. Some sentences appear twice with different wording, for
     * example "Parrots can" at index 8 and again at index 40; each copy has its own row of
     * choices.
     */
    public static String[] mQuestions = {"The ……………. Is a very dangerous animal.",

            "The snails have hard ……………. and no legs.",

            "Adel is very ……………., he helps all his friends.",

            "We keep our food in the ……………. to be cool.",

            "The ……………. Has a hard shell. It doesn’t have legs.",

            "……………. are black and white. They eat bamboo.",

            "……………. can't fly, but they can swim.",

            "I had a wonderful day in the ……………. park, I saw a lot of animals and birds.",

            "Parrots can …………….",

            "She ……………. Drive a car, She takes the bus.",

            "My brother ……………. Count to 10 when he was two.",

            "Last year, we ……………. travel to Africa.",

            "I couldn’t say anything in German last year, but now I …………….",

            "Last year, he ……………. Run very quickly, but now he can.",

            "……………. you play the piano when you were a child?",

            "Sorry, I ……………. help you with your homework, I’m busy.",

            "Trees help clean the …………….", "Trees give us …………….",

            "People and animals need oxygen to …………….",

            "Many animals make their ……………. in trees.",

            "When it’s hot, we should stay in the …………….", "The tree has many …………….", "A ……………. Is a little wind.",

            "A meeting point is somewhere where people …………….", "My favorite ……………. Is Miss Walaa. She’s very friendly.",

            "My sister was ……………., so she went to bed to sleep.", "The story is very ……………. I will read it again.", "My cousin is a very good ……………. He reads about 20 books a year.", "The dugong is a ……………. animal.",

            "The dugong lives all his life in …………….", "It eats grass from the ……………. ", "The dugong’s nickname is the sea …………….",

            "There are many clever players in our football …………….", "I’m really tired, so I’ll go to …………….", "The dugong has a ……………. Friendly face and it’s very cute.",

            "Eagles, wolves and ……………. are animals that live on grasslands.", "The ……………. can sleep upside down.", "The ……………. lives on ice and snow.",

            "This boy is ……………., he never thanks anyone for doing something good.", "There were many ……………. On the train.",

            "Parrots can …………….", "A “meeting point” is somewhere people …………….", "Trees give us ……………. and shade.", "Last year, we couldn’t ……………. to Cairo.", "When I was five, I ……………. swim.",

            "The snail has a …………….", "……………. can fly.", "This chair is nice to sit on. It’s very …………….",

            "I ……………. play basketball very well now.", "Take the cake out of the ……………. after 10 minutes.",

            "I went to the ……………. to treat my teeth.", "……………. helps us get better.",

            "When something is ……………., it’s nice to sit on or wear."};

    /**
     * Each row holds exactly four strings, because getChoice1 to getChoice4 read columns 0 to 3
     * and a shorter row would throw. Row i belongs to the question at index i, so inserting or
     * removing a question means changing this array at the same position.
     */
    public String[][] mChoices = {{"rabbit", "lion", "monkey", "parrot"},

            {"arms", "tails", "shells", "hair"},

            {"ugly", "friendly", "lazy", "angry"},

            {"oven", "television", "fridge", "closet"},

            {"lion", "snake", "parrot", "snail"},

            {"Lions", "Pandas", "Parrots", "Bats"},

            {"Parrots", "Bats", "Penguins", "Lions"},

            {"school", "water", "wildlife", "rock"},

            {"flying", "fly", "flies", "to fly"},

            {"can", "can’t", "couldn’t", "are"},

            {"can", "couldn’t", "can’t", "isn’t"},

            {"can", "can’t", "could", "were"},

            {"can", "can’t", "could", "couldn’t"},

            {"can’t", "could", "couldn’t", "can"},

            {"Can", "Could", "Do", "Are"},

            {"can", "can’t", "could", "couldn’t"},

            {"farm", "floor", "wall", "air"},

            {"carbon dioxide", "oxygen", "water", "energy"},

            {"cook", "write", "breathe", "paint"},

            {"feathers", "homes", "wings", "beaks"},

            {"rain", "moon", "shade", "sun"},

            {"trunks", "branches", "chickens", "ideas"},

            {"fable", "shelter", "land", "breeze"},

            {"cook", "move", "meet", "walk"},

            {"teacher", "farmer", "vet", "doctor"},

            {"proud", "interested", "tired", "hungry"},

            {"interesting", "boring", "ugly", "foolish"},

            {"driver", "reader", "diver", "climber"},

            {"land", "desert", "marine", "rock"},

            {"water", "sand", "air", "trees"},

            {"trees", "land", "sea bed", "forest"},

            {"bird", "cow", "fish", "plant"},

            {"hospital", "team", "week", "house"},

            {"bed", "cow", "road", "star"},

            {"ugly", "rude", "bad", "lovely"},

            {"fish", "bisons", "dolphins", "sharks"},

            {"parrot", "kangaroo", "dolphin", "bat"},

            {"penguin", "kangaroo", "bird", "lion"},

            {"polite", "friendly", "calm", "ungrateful"},

            {"streets", "films", "travelers", "schools"},

            {"fly", "swim", "cook", "study"},

            {"meet", "leave", "sleep", "eat"},

            {"milk", "spoons", "shelter", "meat"},

            {"meet", "read", "need", "travel"},

            {"can", "could", "can’t", "am not"},

            {"shell", "leg", "arm", "hand"},

            {"Cats", "Penguins", "Bats", "Kangaroos"},

            {"useless", "comfortable", "ungrateful", "unhappy"},

            {"can", "couldn’t", "could", "was"},

            {"armchair", "elevator", "oven", "closet"},

            {"vet", "dentist", "teacher", "trader"},

            {"Bakers", "Farmers", "Teachers", "Doctors"},

            {"ungrateful", "comfortable", "useless", "unusual"}};

    /**
     * Position i is the answer to question i. Each entry matches one of the four strings in row i
     * character for character, including capital letters and the curly apostrophe. For example,
     * index 9 is "can’t", which is the second item of row 9, {"can", "can’t", "couldn’t", "are"}.
     * A straight apostrophe or a change in case would break that match.
     */
    public String[] mCorrectAnswers = {

            "lion", "shells", "friendly", "fridge", "snail", "Pandas", "Penguins",

            "wildlife", "fly", "can’t", "couldn’t", "could", "can", "couldn’t",

            "Could", "can’t", "air", "oxygen", "breathe", "homes", "shade",

            "branches", "breeze", "meet", "teacher", "tired", "interesting", "reader",

            "marine", "water", "sea bed", "cow", "team", "bed", "lovely",

            "bisons", "bat", "penguin", "ungrateful", "travelers", "fly",

            "meet", "shelter", "travel", "could", "shell", "Bats", "comfortable",

            "can", "oven", "dentist", "Doctors", "comfortable"

    };

    /**
     * Valid indexes run from 0 to 52. Any other value throws ArrayIndexOutOfBoundsException,
     * because no range check is done here or in the other getters.
     */
    public String getQuestion(int index) {
        return mQuestions[index];
    }

    /**
     * getChoice1 to getChoice4 are numbered from one but read columns 0 to 3, so getChoice1(4)
     * returns "lion", the first item of the fifth row.
     */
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

    /**
     * Returns the answer text itself, not its position in the row. A caller finds the correct
     * choice by comparing strings against the four getChoice values. For example, index 17 returns
     * "oxygen", which equals getChoice2(17).
     */
    public String getCorrectAnswer(int index) {
        return mCorrectAnswers[index];
    }
}
