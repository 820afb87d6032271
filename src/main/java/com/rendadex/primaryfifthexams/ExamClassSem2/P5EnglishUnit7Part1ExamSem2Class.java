/*
 * Supplies a bank of 56 fill-in-the-blank English questions, mostly about homes and furniture,
 * each paired with four choices and one correct answer, all looked up by a shared position. The
 * question, choice and answer arrays run in parallel, so index i in each describes the same item.
 * Adding, removing or reordering an item means changing all three arrays at the same position, or
 * later items show the wrong choices and answer. Callers choose an index from 0 to 55, then read
 * the question, the four choices and the correct answer with that same index. No getter changes
 * any state, so calls can come in any order.
 */
package com.rendadex.primaryfifthexams.ExamClassSem2;

/**
 * Instances carry only the choice and answer arrays. The question array is static, so two
 * instances share their questions even if one of them has its choices or answers replaced.
 */
public class P5EnglishUnit7Part1ExamSem2Class {

    /**
     * Some texts repeat: index 20 and index 47 ask the same sentence, so a question can be
     * identified only by its index, not by its text.
     */
    public static String[] mQuestions = {
            "There is no ……………. in the building, so it’s difficult to go up to the 10th floor.",
            "We can see a great view from our …………….",
            "The ……………. helps my mom bake fresh bread every day.",
            "My sister helped me put my clothes in the …………….",
            "You can see an amazing view from the …………….",
            "We have a big bedroom, so I ……………. it with my sister.",
            "There is a/ an ……………. in the bathroom.",
            "We watch great movies on …………….",
            "There’s a comfortable ……………. On the armchair.",
            "She’s very ……………. She never smiles or tries to make friends.",
            "She was ……………. When she didn’t get her birthday present.",
            "You can find the box ……………. the right next to the table.",
            "There’s a table ……………. the middle of my room.",
            "There’s a poster ……………. the wall.",
            "My grandma doesn’t like sitting on this chair. It’s …………….",
            "It’s ……………. to climb the mountains.",
            "He found howler monkeys in the ……………. on trees.",
            "His cat died last week. He was very …………….",
            "Life in the ……………. is quiet and the air is clear.",
            "Beds, chairs and tables are …………….",
            "We use water for washing, cooking and …………….",
            "We have a nice ……………. on the top of the house.",
            "Farmers grow a lot of …………….",
            "Ancient Egyptians wanted to keep their homes …………….",
            "The ……………. bricks helped to keep their homes cool.",
            "Some people painted their homes ……………. To make them cooler.",
            "Ancient Egyptian homes all had flat …………….",
            "We closed the windows to keep ……………. outside.",
            "Ancient Egyptians used ……………. to make very strong walls.",
            "I can ……………. In my bedroom, so it’s my favorite.",
            "The ……………. to the garden was closed, so we couldn’t get in.",
            "My uncle is a/ an ……………., he is interested in unusual buildings.",
            "She likes ……………. about cooking online.",
            "……………. means related to living things and their environments. ",
            "In my village, there are many ……………. where people live happily.",
            "Many tourists like visiting Egypt because of the ……………. places in it.",
            "Her father is a famous ……………., he designs many important buildings.",
            "We can use air, water and sun to ……………. clean energy.",
            "The trees and flowers made the ……………. very beautiful.",
            "The ……………. in Ancient Egyptian homes was very different from today.",
            "There were reed ……………. to sit and sleep on.",
            "They used papyrus to cover the ……………. and doors.",
            "In every home, there were large ……………. for storing crops.",
            "This bed is ……………., I don’t like sleeping on it.",
            "My dad likes the view from the …………….",
            "The blankets are in the …………….",
            "We watch TV in our …………….",
            "We use water for washing, cooking and …………….",
            "There are two bedrooms in our new …………….",
            "There is a big oven in the …………….",
            "People in Ancient Egypt used ……………. to build their houses.",
            "This armchair is ……………. It isn’t nice to sit on it.",
            "In Ancient Egypt, there were ……………. to sit and sleep on.",
            "We ……………. to Luxor two years ago.",
            "Last year, we ……………. to visit our aunt in Alexandria.",
            "There is a ……………. in my bedroom. I put my clothes in it."
    };


    /**
     * Four entries per row, which getChoice1 to getChoice4 read as columns 0 to 3. A repeated item
     * can put its answer in a different column: for the washing, cooking and drinking question,
     * "drinking" is column 2 in row 20 but column 3 in row 47.
     */
    public String[][] mChoices = {
            {"cushion", "kitchen", "elevator", "oven"},
            {"balcony", "oven", "shower", "closet"},
            {"oven", "television", "bedroom", "armchair"},
            {"shower", "kitchen", "cushion", "closet"},
            {"closet", "elevator", "television", "balcony"},
            {"cook", "get", "describe", "share"},
            {"cushion", "shower", "elevator", "bed"},
            {"television", "closet", "armchair ", "elevator"},
            {"cushion", "balcony", "shower", "television"},
            {"friendly", "unfriendly", "friend", "friendship"},
            {"unsafe", "unhappy", "safe", "happy"},
            {"in", "on", "next", "under"},
            {"in", "at", "next", "out"},
            {"under", "on", "in", "of"},
            {"comfortable", "uncomfortable", "unlucky", "friendly"},
            {"safe", "unsafe", "fair", "lucky"},
            {"sea", "jungle", "desert", "garbage"},
            {"unfair", "unhappy", "lucky", "safe"},
            {"factory", "city", "countryside", "Nile"},
            {"fruits", "furniture", "vegetables", "subjects"},
            {"reading", "writing", "drinking", "talking"},
            {"living room", "roof", "kitchen", "cushion"},
            {"baskets", "books", "boxes", "crops"},
            {"snowy", "hot", "cool", "warm"},
            {"mud", "clay", "pen", "wood"},
            {"green", "white", "black", "yellow"},
            {"rooms", "floors", "walls", "roofs"},
            {"children", "insects", "crops", "furniture"},
            {"wooden baskets", "reed mats", "plastic", "mud bricks"},
            {"store", "grow", "join", "relax"},
            {"wood", "ground", "gate", "wool"},
            {"doctor", "vet", "architect", "farmer"},
            {"playing", "blogging", "growing", "drinking"},
            {"Ecological", "Brilliant", "Interesting", "Friendly"},
            {"floods", "blogs", "farmhouses", "spoons"},
            {"brilliant", "awful", "bad", "boring"},
            {"sailor", "teacher", "architect", "vet"},
            {"buy", "point", "make", "ask"},
            {"landscape", "sky", "oven", "cloud"},
            {"glass", "furniture", "box", "wood"},
            {"walls", "houses", "crops", "mats"},
            {"beds", "walls", "windows", "holes"},
            {"forks", "knives", "spoons", "pots"},
            {"comfortable", "uncomfortable", "fair", "unlucky"},
            {"closet", "oven", "balcony", "elevator"},
            {"elevator", "oven", "shower", "closet"},
            {"bathroom", "kitchen", "living room", "elevator"},
            {"reading", "writing", "talking", "drinking"},
            {"school", "apartment", "village", "kitchen"},
            {"kitchen", "bathroom", "living room", "bedroom"},
            {"papyrus", "mud bricks", "reed mats", "baskets"},
            {"unlucky", "unhappy", "uncomfortable", "unfair"},
            {"ovens", "reed mats", "elevators", "closets"},
            {"went", "go", "are going", "goes"},
            {"traveled", "traveling", "travel", "travels"},
            {"bathroom", "balcony", "closet", "kitchen"},
    };


    /**
     * The answer is stored as text, not as a column number, so telling which of the four choices
     * is right takes a string comparison with the row. Each entry matches one entry of its row
     * exactly; for example, index 0 "elevator" equals getChoice3(0). Answers such as "mud bricks"
     * and "reed mats" contain a space, so the whole string has to match.
     */
    public String[] mCorrectAnswers = {


            "elevator",
            "balcony",
            "oven",
            "closet",
            "balcony",
            "share",
            "shower",
            "television",
            "cushion",
            "unfriendly",
            "unhappy",
            "on",
            "in",
            "on",
            "uncomfortable",
            "unsafe",
            "jungle",
            "unhappy",
            "countryside",
            "furniture",
            "drinking",
            "roof",
            "crops",
            "cool",
            "mud",
            "white",
            "roofs",
            "insects",
            "mud bricks",
            "relax",
            "gate",
            "architect",
            "blogging",
            "Ecological",
            "farmhouses",
            "brilliant",
            "architect",
            "make",
            "landscape",
            "furniture",
            "mats",
            "windows",
            "pots",
            "uncomfortable",
            "balcony",
            "closet",
            "living room",
            "drinking",
            "apartment",
            "kitchen",
            "mud bricks",
            "uncomfortable",
            "reed mats",
            "went",
            "traveled",
            "closet"
    };


    /**
     * Returns the text at that index straight from the static array. An index below 0 or above 55
     * throws ArrayIndexOutOfBoundsException.
     */
    public String getQuestion(int index) {
        return mQuestions[index];
    }

    /**
     * Column 0 of the row at that index. For index 53 this is "went", which is also that item's
     * answer.
     */
    public String getChoice1(int index) {
        return mChoices[index][0];
    }

    /**
     * Column 1 of the row. For index 9 this is "unfriendly", which is the correct answer there.
     */
    public String getChoice2(int index) {
        return mChoices[index][1];
    }

    /**
     * Column 2 of the row. The row is looked up first, so a bad index fails before any column is
     * read.
     */
    public String getChoice3(int index) {
        return mChoices[index][2];
    }

    /**
     * Column 3, the last one. Every row in this class has four entries, so a valid index never
     * runs past the end of a row.
     */
    public String getChoice4(int index) {
        return mChoices[index][3];
    }

    /**
     * Returns the answer text for the item. Index 40 gives "mats", which is column 3 of the row
     * {"walls", "houses", "crops", "mats"}.
     */
    public String getCorrectAnswer(int index) {
        return mCorrectAnswers[index];
    }

}
