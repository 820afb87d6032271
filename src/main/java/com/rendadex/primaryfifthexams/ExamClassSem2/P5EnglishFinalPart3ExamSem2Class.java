/*
 * Holds a fixed bank of fill-in-the-blank English questions, each with four answer options and a
 * key, all reached through one zero-based index. Three parallel arrays carry the data: position i
 * in the question array, the options array and the key array all describe the same item. An edit
 * to one array must be made at the same position in the other two. Callers read items only through
 * the getters, which index straight into the arrays and compute nothing.
 */
package com.rendadex.primaryfifthexams.ExamClassSem2;

public class P5EnglishFinalPart3ExamSem2Class {

    /**
     * Static, so the question text is shared by every instance and its length (37) can be read
     * without creating an object. The option and key arrays below are per-instance, but they are
     * built from the same literals each time, so every instance sees the same items. The sentence
     * at index 9 is repeated at index 23, and each copy is paired with its own option row.
     */
    public static String mQuestions [] = {
            "A ……………. files at night. It sleeps upside down on trees.",
            "When we see a snake, we feel …………….",
            "His grandma is very kind, she always gives him …………….",
            "I love ……………. I play football every day.",
            "You are sick. Stay home and take this …………….",
            "The furniture in Ancient Egyptian homes was very ……………. from today.",
            "There were reed ……………. to sit and sleep on.",
            "They used papyrus to ……………. the windows and doors.",
            "There were large ……………. for storing crops in every home.",
            "The snails have hard ……………. and no legs.",
            "I cut my knee last week. My grandma put ……………. on it. ",
            "He slept in a lovely room in the …………….",
            "The ……………. lives on ice. It can swim, but it can’t fly.",
            "The dugong is a ……………. animal.",
            "The dugong lives all its life in …………….",
            "It eats ……………. from the sea bed.",
            "Its nickname is the …………….",
            "My uncle is a/ an ……………. He is interested in designing unusual buildings.",
            "……………. are my favorite animals. They are black and white.",
            "The ……………. helps tourists know more information about Egypt.",
            "I have a ……………., can you help me?",
            "My sister helped me put my clothes in the …………….",
            "People in Ancient Egypt used ……………. to build their houses.",
            "The snails have hard ……………. and no legs.",
            "She likes ……………. about cooking.",
            "There are many ……………. We should follow in the library.",
            "We shouldn’t eat in the …………….",
            "We shouldn’t use our ……………. there.",
            "We shouldn’t ……………. our books.",
            "I feel in hungry. My ……………. hurts.",
            "Nurses learned how to give …………….",
            "We keep our food in the ……………. to be cool.",
            "This ……………. serves delicious dishes.",
            "I should ……………. because I made a mistake.",
            "Ali had an accident and there were some ……………. on his body.",
            "My ……………. Is heavy because there are a lot of clothes in it.",
            "He is a foolish boy. He speaks ……………."
    };

    /**
     * Each inner row holds exactly four options in the order they are offered. The getters read
     * positions 0 to 3, so a row with fewer entries would throw when its later options are
     * requested. Java allows the comma after the last row and it adds no element, so there are
     * still 37 rows, one for each question.
     */
    public String mChoices [][] = {
            {"penguin", "parrot", "flamingo", "bat"},
            {"scared", "happy", "hungry", "sleepy"},
            {"homework", "gifts", "view", "balconies"},
            {"writing", "sports", "reading", "speaking"},
            {"problem", "coach", "medicine", "map"},
            {"bigger", "similar", "different", "cheaper"},
            {"beds", "sofas", "floors", "mats"},
            {"make", "cover", "cut", "paint"},
            {"pots", "balls", "pills", "holes"},
            {"tails", "skin", "arms", "shells"},
            {"a leaf", "a bandage", "pills", "soap"},
            {"hotel", "station", "airport", "museum"},
            {"snail", "parrot", "penguin", "lion"},
            {"small", "marine", "dangerous", "land"},
            {"holes", "mountains", "sand", "water"},
            {"grass", "fish", "coral reefs", "birds"},
            {"lion", "bear", "seal", "sea cow"},
            {"doctor", "vet", "architect", "farmer"},
            {"Lions", "Pandas", "Parrots", "Bats"},
            {"doctors", "tour guides", "teachers", "dentists"},
            {"prize", "meal", "problem", "club"},
            {"shower", "kitchen", "cushion", "closet"},
            {"papyrus", "mud bricks", "reed mats", "baskets"},
            {"hair", "arms", "tails", "shells"},
            {"playing", "blogging", "growing", "drinking"},
            {"phones", "walls", "books", "rules"},
            {"restaurant", "library", "park", "hotel"},
            {"books", "pens", "cell phones", "rules"},
            {"save", "read", "lose", "keep"},
            {"ear", "foot", "back", "stomach"},
            {"injections", "injuries", "wounds", "corridors"},
            {"oven", "television", "fridge", "closet"},
            {"hospital", "restaurant", "library", "bank"},
            {"recognize", "apologize", "pretend", "offer"},
            {"bees", "injuries", "pills", "bottles"},
            {"camera", "ticket", "suitcase", "bottle"},
            {"nicely", "politely", "rudely", "quietly"},
    };

    /**
     * Keys are stored as option text, not as a position, and each one equals one string in its row
     * exactly, case included (index 18 is "Pandas"). The key's position varies from row to row:
     * index 0 is "bat", the fourth option, so getChoice4(0) returns the same text as
     * getCorrectAnswer(0). The trailing index comments are the only visual link to the rows, so
     * renumber them when inserting items.
     */
    public String mCorrectAnswers [] = {
            "bat", //0
            "scared", //1
            "gifts", //2
            "sports", //3
            "medicine", //4
            "different", //5
            "mats", //6
            "cover", //7
            "pots", //8
            "shells", //9
            "a bandage", //10
            "hotel", //11
            "penguin", //12
            "marine", //13
            "water", //14
            "grass", //15
            "sea cow", //16
            "architect", //17
            "Pandas", //18
            "tour guides",  //19
            "problem", //20
            "closet", //21
            "mud bricks", //22
            "shells", //23
            "blogging",  //24
            "rules", //25
            "library",  //26
            "cell phones",  //27
            "lose", //28
            "stomach",  //29
            "injections", //30
            "fridge", //31
            "restaurant", //32
            "apologize", //33
            "injuries", //34
            "suitcase", //35
            "rudely" //36
    };

    /**
     * Valid indexes are 0 to 36. An index outside that range throws ArrayIndexOutOfBoundsException
     * rather than returning null.
     */
    public String getQuestion(int index){
        return mQuestions[index];
    }
    /**
     * The four getChoice methods map the numbers 1 to 4 onto row positions 0 to 3, so getChoice1
     * returns the first option in the row.
     */
    public String getChoice1(int index){
        return mChoices[index][0];
    }
    public String getChoice2(int index){
        return mChoices[index][1];
    }
    public String getChoice3(int index){
        return mChoices[index][2];
    }
    public String getChoice4(int index){
        return mChoices[index][3];
    }

    /**
     * Returns the key as text, to be matched by string content against the getChoice results for
     * the same index.
     */
    public String getCorrectAnswer(int index){
        return mCorrectAnswers[index];
    }
}
