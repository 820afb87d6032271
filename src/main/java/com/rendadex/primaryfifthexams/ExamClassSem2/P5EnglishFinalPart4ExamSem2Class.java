/*
 * Supplies a second bank of multiple-choice sentence-completion items, mostly vocabulary with a
 * few grammar items such as verb forms and prepositions. Items are stored as three
 * position-aligned arrays: question text, a four-option row, and the key written as the exact
 * option string. The getters take one index and read the matching entry, so all three arrays must
 * keep the same length and order.
 */
package com.rendadex.primaryfifthexams.ExamClassSem2;

public class P5EnglishFinalPart4ExamSem2Class {

    /**
     * There are 38 sentences here, indexes 0 to 37. The array is static and shared by all
     * instances, while the options and keys are per-instance copies of the same literals.
     */
    public static String mQuestions [] = {
            "He is doing a ……………. about animals in the wildlife park.",
            "Many people ……………. through the streets in Khan El-Khalili.",
            "The nurses know how to ……………. bandages.",
            "In Ancient Egypt, there were ……………. mats to sit and sleep on.",
            "Beds, chairs and tables are …………….",
            "Farmers grew a o lot of …………….",
            "Can I have some milk and honey for my …………….?",
            "The Ancient Egyptian used ……………. to make bricks.",
            "There is a ……………. in the bathroom.",
            "My friends are ill so I’m ……………. about them.",
            "The ibis is a beautiful …………….",
            "We need some milk and ……………. for our cough.",
            "There’s a comfortable ……………. on the armchair.",
            "I play football in the …………….",
            "The tree has many …………….",
            "All went to the dentist because he had a/ an …………….",
            "In my village, there are many ……………. where people live happily.",
            "The clown works in the circus to ……………. the children.",
            "When we travel, we put our clothes in a …………….",
            "There was a party, so the club was …………….",
            "The trees and flowers made the ……………. very beautiful.",
            "He didn’t recognize the road because he was …………….",
            "You can see amazing Egyptian ……………. in the museum.",
            "You can’t travel to other countries without your …………….",
            "Many tourists like visiting Egypt because of the ……………. places in it.",
            "I can’t hear well, I have a/an …………….",
            "This boy is ……………. he never thanks anyone for doing something good.",
            "He lost the match last week, so he was …………….",
            "Two of my friends ……………. a headache.",
            "Bots live in ……………. places, they don’t like sunlight.",
            "We catch the train at the …………….",
            "I ……………. Mr Khaled yesterday.",
            "I don’t recognize the road because I was …………….",
            "……………. your ride a bike when you were five?",
            "My friend has a/ an ……………., his tooth hurts.",
            "There are a lot of ……………. in the museum.",
            "A ……………. eats bamboo and it’s black and white.",
            "He drives the car early ……………. the morning."

    };

    /**
     * Each row has four options, read by getChoice1 to getChoice4 at positions 0 to 3. Some rows
     * test grammar rather than vocabulary, for example index 28 offers "has", "having", "have" and
     * "is having" for the subject "Two of my friends".
     */
    public String mChoices [][] = {
            {"sandwich", "snack", "noise", "project"},
            {"jump", "wander", "run", "fly"},
            {"change", "kill", "damage", "focus"},
            {"wood", "metal", "plastic", "reed"},
            {"fruits", "furniture", "vegetables", "subjects"},
            {"baskets", "books", "boxes", "crops"},
            {"homework", "cough", "game", "car"},
            {"wool", "cotton", "mud", "papyrus"},
            {"closet", "balcony", "shower", "television"},
            {"angry", "worried", "happy", "unfair"},
            {"trader", "crowed", "creature", "sack"},
            {"meat", "honey", "cola", "cheese"},
            {"cushion", "oven", "elevator", "bed"},
            {"class", "school", "playground", "library"},
            {"teeth", "branches", "chickens", "ideas"},
            {"earache", "toothache", "cold", "cough"},
            {"factories", "blogs", "farmhouses", "parks"},
            {"entertain", "recognize", "read", "walk"},
            {"passport", "ticket", "suitcase", "camera"},
            {"near", "unwell", "sick", "crowded"},
            {"landscape", "sky", "oven", "cloud"},
            {"funny", "clever", "lost", "helpful"},
            {"treasures", "factories", "games", "branches"},
            {"book", "notebook", "keyboard", "passport"},
            {"brilliant", "awful", "bad", "boring"},
            {"cold", "backache", "earache", "cough"},
            {"polite", "friendly", "calm", "ungrateful"},
            {"lucky", "nice", "unhappy", "pleased"},
            {"has", "having", "have", "is having"},
            {"dark", "cold", "colorful", "bright"},
            {"station", "factory", "library", "post office"},
            {"meet", "meets", "met", "meeting"},
            {"last", "lose", "lost", "lots"},
            {"Can", "Is", "Are", "Could"},
            {"toothache", "headache", "earache", "cold"},
            {"treasures", "bridges", "rivers", "lakes"},
            {"panda", "kangaroo", "bat", "lion"},
            {"on", "at", "in", "for"}

    };

    /**
     * Each key repeats one option from its row character for character, including capitals (index
     * 33 is "Could"). The same key can appear more than once ("lost" at 21 and 32, "toothache" at
     * 15 and 34, "treasures" at 22 and 35). This causes no clash, because a key is only compared
     * with the options of its own row. The last entry, "in", has no index comment but sits at
     * index 37.
     */
    public String mCorrectAnswers[] = {
            "project", //0
            "wander", //1
            "change", //2
            "reed", //3
            "furniture", //4
            "crops", //5
            "cough",  //6
            "mud", //7
            "shower", //8
            "worried",  //9
            "creature", //10
            "honey", //11
            "cushion", //12
            "playground", //13
            "branches", //14
            "toothache",  //15
            "farmhouses", //16
            "entertain", //17
            "suitcase", //18
            "crowded",  //19
            "landscape",  //20
            "lost", //21
            "treasures",  //22
            "passport", //23
            "brilliant",  //24
            "earache", //25
            "ungrateful",  //26
            "unhappy",  //27
            "have", //28
            "dark", //29
            "station", //30
            "met", //31
            "lost", //32
            "Could", //33
            "toothache", //34
            "treasures", //35
            "panda", //36
            "in"

    };

    /**
     * Returns the sentence at the index. Any index below 0 or above 37 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getQuestion(int index){
        return mQuestions[index];
    }
    /**
     * Each getChoice method returns one fixed position of the row. For index 0, getChoice4 returns
     * "project", which is also the key.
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
     * The result is option text, not a number from 1 to 4, so a caller checks an answer by
     * comparing strings.
     */
    public String getCorrectAnswer(int index){
        return mCorrectAnswers[index];
    }
}
