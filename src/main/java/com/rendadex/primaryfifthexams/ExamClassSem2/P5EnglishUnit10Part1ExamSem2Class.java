/*
 * Provides the largest of these question banks: 48 fill-in-the-blank sentences, each with four
 * options and a key given as the exact text of the right option. The three arrays are aligned by
 * position, so item i is the sentence at i, the option row at i and the key at i. The getters read
 * those positions without checks or transformation. Inserting or removing an item therefore means
 * editing all three arrays at the same index.
 */
package com.rendadex.primaryfifthexams.ExamClassSem2;

public class P5EnglishUnit10Part1ExamSem2Class {

    /**
     * 48 sentences, indexes 0 to 47. Indexes 39 to 41 repeat the sentences at 0 to 2, and each
     * copy has its own option row. For example, index 0 offers "stone", "rock", "mint", "salt",
     * while index 39 offers "stones", "rocks", "mint", "oil"; both are keyed "mint".
     */
    public static String mQuestions [] = {
            "I like to drink tea with …………….",
            "We had lunch at an Italian ……………. yesterday.",
            "I usually go to ……………. to read my favorite books.",
            "Molokhia and rice are from the local Egyptian …………….",
            "I went to the ……………. to borrow some books.",
            "The Pyramids are one of the amazing ……………. In Egypt.",
            "We went to the ……………. and saw how cotton is turned into clothes.",
            "My father always drinks his tea with ……………. In the balcony.",
            "Keep the environment …………….",
            "Put the trash in the trash …………….",
            "Don’t ……………. up flowers.",
            "Maps help us to know the …………….",
            "The ……………. helps me find books in the library.",
            "Don’t run in the hospital. Walk …………….",
            "Putting trash cans everywhere helps us keep the ……………. clean.",
            "Old people can use ……………. to go upstairs.",
            "He is a foolish boy. He speaks …………….",
            "Be honest and ……………. the truth.",
            "I saw a strange ……………. It has three eyes.",
            "I should ……………. Because I made a mistake.",
            "One day, a villager wanted to sell his ……………. in the market.",
            "The villager needed ……………. Because he couldn’t walk far.",
            "His ……………. Offered to help him.",
            "The camel took the ……………. of beans to the market for his owner.",
            "The ……………. could fly high above the land.",
            "The ……………. has no legs.",
            "This creature is strange, we couldn’t ……………. it.",
            "The ……………. go to the market to sell their goods.",
            "We had a/ an ……………. in a large park last weekend.",
            "I like to buy ……………. vegetables and fruits.",
            "There are ……………. In the museum.",
            "When we add ……………. to the tea, it gives a good taste.",
            "I love visiting Alexandria because it …………….  me of my grandparents. ",
            "This restaurant ……………. very delicious food.",
            "The boy spoke rudely to his teacher, so he should …………….",
            "My grandfather usually tells us funny stories to ……………. us.",
            "Her parents were angry because she wasn’t telling the …………….",
            "I saw many ……………. In the museum.",
            "I went to the train ……………. to catch the train.",
            "I like to drink tea with …………….",
            "We had lunch at an Italian ……………. yesterday.",
            "I usually go to the ……………. to read my favorite books.",
            "……………. Right and go over the hospital.",
            "……………. Can I get to the museum? – By bus.",
            "Keep the environment …………….",
            "Pandas eat …………….",
            "Bats live in ……………. places. They don’t like sunlight.",
            "I can see lots of animals in the ……………. park.",

    };


    /**
     * Rows always hold four options in the order the getters expose them. A few rows are grammar
     * items whose options differ only in form, such as "Turning", "Turn", "Turns", "Turned" at
     * index 42.
     */
    public String mChoices [][] = {
            {"stone", "rock", "mint", "salt"},
            {"museum", "store", "market", "restaurant"},
            {"hospital", "library", "bank", "market"},
            {"cuisine", "places", "monuments", "books"},
            {"station", "factory", "bank", "library"},
            {"foods", "monuments", "festivals", "homes"},
            {"library", "school", "factory", "shopping mall"},
            {"garlic", "oil", "mint", "salt"},
            {"ugly", "boring", "dirty", "clean"},
            {"packet", "can", "slice", "bar"},
            {"pick", "plant", "help", "eat"},
            {"homework", "directions", "food", "elevators"},
            {"architect", "librarian", "dentist", "scientist"},
            {"loudly", "quietly", "quickly", "heavily"},
            {"environment", "walls", "baskets", "holes"},
            {"fans", "cushions", "ovens", "elevators"},
            {"nicely", "politely", "rudely", "quietly"},
            {"play", "tell", "drink", "watch"},
            {"bike", "car", "table", "creature"},
            {"recognize", "apologize", "pretend", "offer"},
            {"beans", "house", "chairs", "fish"},
            {"water", "help", "food", "medicine"},
            {"dog", "cow", "camel", "bird"},
            {"bottles", "sacks", "packets", "bars"},
            {"camel", "jerboa", "ibis", "snake"},
            {"snake", "bird", "panda", "penguin"},
            {"recognize", "apologize", "begin", "behave"},
            {"scientists", "traders", "vets", "teachers"},
            {"lesson", "exam", "picnic", "exercise"},
            {"old", "dirty", "ugly", "fresh"},
            {"treasures", "traffic", "bridges", "rivers"},
            {"salt", "mint", "juice", "oil"},
            {"chats", "visits", "reminds", "spends"},
            {"reminds", "serves", "mixes", "borrows"},
            {"entertain", "celebrate", "apologize", "recognize"},
            {"catch", "worry", "entertain", "annoy"},
            {"truth", "jokes", "time", "news"},
            {"animals", "monuments", "toys", "cars"},
            {"bank", "station", "factory", "mall"},
            {"stones", "rocks", "mint", "oil"},
            {"museum", "store", "restaurant", "library"},
            {"hospital", "library", "bank", "restaurant"},
            {"Turning", "Turn", "Turns", "Turned"},
            {"What", "Where", "How", "When"},
            {"ugly", "boring", "dirty", "clean"},
            {"meat", "fish", "bamboo", "pizza"},
            {"dark", "sunny", "colorful", "bright"},
            {"museum", "school", "house", "wildlife"}

    };

    /**
     * Each key is written exactly as one option in its row, so matching is by exact,
     * case-sensitive text. This matters for the capitalised keys "Turn" (42) and "How" (43). For
     * example, index 9 is keyed "can", the second option, so getChoice2(9) returns the key. The
     * final entry, "wildlife", has no index comment but is index 47, which lines up with the last
     * option row.
     */
    public String mCorrectAnswers[] = {
            "mint", //0
            "restaurant", //1
            "library", //2
            "cuisine", //3
            "library", //4
            "monuments", //5
            "factory", //6
            "mint", //7
            "clean", //8
            "can", //9
            "pick", //10
            "directions", //11
            "librarian", //12
            "quietly", //13
            "environment", //14
            "elevators", //15
            "rudely", //16
            "tell", //17
            "creature", //18
            "apologize", //19
            "beans", //20
            "help", //21
            "camel", //22
            "sacks", //23
            "ibis", //24
            "snake", //25
            "recognize", //26
            "traders", //27
            "picnic", //28
            "fresh", //29
            "treasures", //30
            "mint", //31
            "reminds", //32
            "serves", //33
            "apologize", //34
            "entertain", //35
            "truth", //36
            "monuments", //37
            "station", //38
            "mint", //39
            "restaurant", //40
            "library", //41
            "Turn", //42
            "How", //43
            "clean", //44
            "bamboo", //45
            "dark", //46
            "wildlife"


    };

    /**
     * Reads the static sentence array. Indexes outside 0 to 47 throw
     * ArrayIndexOutOfBoundsException.
     */
    public String getQuestion(int index){
        return mQuestions[index];
    }
    /**
     * getChoice1 to getChoice4 read row positions 0 to 3, so a row must keep exactly four entries
     * for all four calls to succeed.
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
     * Returns the key text for the index. It pairs with the getChoice results for that same index
     * and with no other row.
     */
    public String getCorrectAnswer(int index){
        return mCorrectAnswers[index];
    }
}
